/*
 * Puts the mini and full player views into one surface, passing both the same state.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PlayerContent(
    state: PlayerState,
    orientation: Orientation,
    modifier: Modifier = Modifier,
) {
    // The surface lays both children in the same box, so they overlap and PlayerFull is drawn over
    // PlayerMini.
    Surface(modifier = modifier) {
        PlayerMini(state)
        PlayerFull(state, orientation)
    }
}
