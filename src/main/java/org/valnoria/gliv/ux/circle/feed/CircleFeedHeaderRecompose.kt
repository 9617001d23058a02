/*
 * Restart callback for CircleFeedHeader that holds only the feed state.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts CircleFeedHeader on recomposition
class CircleFeedHeaderRecompose(
    val state: CircleFeedState,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask passed on is always updateChangedFlags(1), with the lowest bit set,
        // whatever flags arrive.
        CircleFeedHeader(state, composer, updateChangedFlags)
    }
}
