/*
 * Draws a full-width row of five playback buttons (shuffle, previous, play/pause, next, repeat
 * album) from the flows on PlayerState. Each button calls the matching PlayerState handler. The
 * flows are collected with lifecycle awareness, so the row recomposes when playback, queue
 * position or the control flags change. The enabled argument gates every button, and the shuffle
 * and skip buttons also depend on whether a neighbouring item exists.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material.icons.outlined.RepeatOn
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material.icons.outlined.ShuffleOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.liv.R

@Composable
fun PlayControls(state: PlayerState, enabled: Boolean, modifier: Modifier = Modifier) {
    val isPlaying by state.isPlayingFlow.collectAsStateWithLifecycle()
    // Because of the short-circuit, this flow is not collected in a composition where enabled is
    // false, and hasPrevious is then simply false; the same holds for hasNext below.
    val hasPrevious = enabled && state.hasPreviousItemFlow.collectAsStateWithLifecycle().value
    val hasNext = enabled && state.hasNextItemFlow.collectAsStateWithLifecycle().value
    val controlState by state.controlStateFlow.collectAsStateWithLifecycle()

    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Shuffle needs at least one neighbour. With enabled=true, hasPrevious=false and
        // hasNext=true it is enabled. On a single-item queue both flags are false, so it is
        // disabled.
        IconButton(state::onShuffleToggle, enabled = hasPrevious || hasNext) {
            // The primary tint together with the "On" icon is the only visual sign that shuffle is
            // active.
            val (icon, tint) = when {
                controlState.shuffleTracks -> Icons.Outlined.ShuffleOn to MaterialTheme.colorScheme.primary
                else -> Icons.Outlined.Shuffle to MaterialTheme.colorScheme.onSurface
            }
            Icon(icon, stringResource(R.string.audio_player_action_shuffle_acc), tint = tint)
        }

        IconButton(state::onPreviousItem, enabled = hasPrevious) { Icon(Icons.Filled.SkipPrevious, stringResource(R.string.audio_player_action_skipPrevious_acc)) }

        // The icon and its accessibility label are chosen as a pair, so while playing the label
        // describes the pause a tap would perform.
        val (playPauseIcon, playPauseStringRes) = if (isPlaying) Icons.Filled.Pause to R.string.audio_player_action_pause_acc else Icons.Filled.PlayArrow to R.string.audio_player_action_play_acc
        // The button and its icon both get 48.dp, making play/pause larger than the neighbouring
        // controls.
        IconButton(state::onPlayPause, modifier = Modifier.size(48.dp), enabled = enabled) {
            Icon(playPauseIcon, stringResource(playPauseStringRes), modifier = Modifier.size(48.dp))
        }

        IconButton(state::onNextItem, enabled = hasNext) { Icon(Icons.Filled.SkipNext, stringResource(R.string.audio_player_action_skipNext_acc)) }

        // Unlike shuffle, repeat depends only on enabled, not on whether neighbouring items exist.
        IconButton(state::onRepeatAlbumToggle, enabled = enabled) {
            val (icon, tint) = when {
                controlState.repeatAlbum -> Icons.Outlined.RepeatOn to MaterialTheme.colorScheme.primary
                else -> Icons.Outlined.Repeat to MaterialTheme.colorScheme.onSurface
            }
            Icon(icon, stringResource(R.string.audio_player_action_repeat_album_acc), tint = tint)
        }
    }
}
