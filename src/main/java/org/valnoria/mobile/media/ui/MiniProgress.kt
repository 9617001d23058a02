/*
 * Draws a compact playback bar: a thin progress line beside the total-time label, both read from
 * one progress state that the player state publishes as a flow. The row's modifier comes from the
 * caller, while the line stretches to whatever width the label and gap leave.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun MiniProgress(
    playerState: PlayerState,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so updates are only gathered while the owner is at least
    // started; each new value recomposes this row.
    val progressState by playerState.progressStateFlow.collectAsStateWithLifecycle()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val progress = progressState.progress
        // The weight of 1 gives the line all width left after the 6 dp gap and the label, so a
        // longer time text shrinks the line.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .weight(1f)
                .height(2.dp),
            trackColor = MaterialTheme.colorScheme.outlineVariant,
            strokeCap = StrokeCap.Round,
        )
        Spacer(Modifier.width(6.dp))
        // Shows the total time rather than the elapsed time; the current position is only visible
        // through the line.
        Text(
            text = progressState.timeTotal,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
        )
    }
}
