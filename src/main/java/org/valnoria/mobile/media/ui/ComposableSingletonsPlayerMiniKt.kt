/*
 * Defines stop, previous and next icon composables; each wraps a filled Material icon and reads
 * its content description from string resources during composition, so labels follow the current
 * locale.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Drawn as a close cross, but screen readers announce it as stop.
 */
val stopIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.audio_player_action_stop_acc))
}

val previousIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SkipPrevious, contentDescription = stringResource(R.string.audio_player_action_previous_acc))
}

val nextIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SkipNext, contentDescription = stringResource(R.string.audio_player_action_next_acc))
}
