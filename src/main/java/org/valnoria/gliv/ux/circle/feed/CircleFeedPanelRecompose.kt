/*
 * Restart callback for CircleFeedPanel that keeps the feed state, the modifier and the changed
 * mask captured when it was made.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts CircleFeedPanel on recomposition
class CircleFeedPanelRecompose(
    val state: CircleFeedState,
    val modifier: Modifier,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored mask is ORed with 1 so that its lowest bit is set, for example 6 becomes 7.
        // The flags argument is not read.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        CircleFeedPanel(state, modifier, composer, updateChangedFlags)
    }
}
