/*
 * Provides skip-previous and skip-next icon composables for play controls, each labelled with a
 * localized content description for accessibility services.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Stored as a top-level value, so every call site shares this one lambda instance.
 */
val skipPreviousIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SkipPrevious, contentDescription = stringResource(R.string.audio_player_action_previous_acc))
}

val skipNextIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SkipNext, contentDescription = stringResource(R.string.audio_player_action_next_acc))
}
