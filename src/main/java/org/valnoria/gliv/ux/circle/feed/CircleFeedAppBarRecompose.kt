/*
 * Restart callback for CircleFeedAppBar that keeps the feed state and both action lambdas. It
 * calls the composable again with the composer it is given.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts CircleFeedAppBar on recomposition
class CircleFeedAppBarRecompose(
    val state: CircleFeedState,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask passed on is always updateChangedFlags(1), with the lowest bit set; the
        // incoming flags argument is not read.
        CircleFeedAppBar(state, onFirstAction, onSecondAction, composer, updateChangedFlags)
    }
}
