/*
 * Restart callback for PostInput that holds the feed state and calls the input again with the
 * given composer.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts PostInput on recomposition
class PostInputRecompose(
    val state: CircleFeedState,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = updateChangedFlags(1)
        // The changed mask passed on is always updateChangedFlags(1), whatever flags arrive.
        PostInput(state, composer, updateChangedFlags)
    }
}
