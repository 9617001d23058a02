/*
 * Draws the player's top bar: a full-width row on the surface color with a down-arrow button at
 * the start and a cast button pushed to the far end. Tapping the arrow calls open on the shared
 * player state, so the bar changes nothing itself and the state decides what follows.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
internal fun PlayerAppBar(state: PlayerState) {
    // The background is painted with a rectangle shape, so the bar has square corners on the
    // surface color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, shape = RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(
            onClick = { state.open() },
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "",
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The flexible spacer takes up all free width between the arrow and the cast button,
        // pushing the cast button to the end.
        Spacer(Modifier.weight(1f))

        CastButton()
    }
}
