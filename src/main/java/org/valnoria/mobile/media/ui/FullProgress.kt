/*
 * Shows a seek slider with played and total time labels for the player. Both are read from
 * PlayerState's progress flow, and slider drags are sent back through onProgressChange.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
public fun FullProgress(
    state: PlayerState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val progressState by state.progressStateFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Slider's default range is 0f to 1f, so progress is read as a fraction; the thumb moves
        // only when the flow emits a new progress after onProgressChange.
        Slider(
            value = progressState.progress,
            onValueChange = { state.onProgressChange(it) },
            enabled = enabled,
        )
        // SpaceBetween pins the played time at the start edge and the total time at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(progressState.timePlayed, maxLines = 1)
            Text(progressState.timeTotal, maxLines = 1)
        }
    }
}
