/*
 * Draws the collapsed mini player bar as Compose UI: a drag handle, a close button, cover art, the
 * title and optional album, a progress line, and play/pause with optional skip buttons. PlayerMini
 * reads the current item, playing state and sheet position from PlayerState, then hands that state
 * down to CoverArtMini, DragBar, MiniProgress and MiniPlayerControls. The bar fades out as the
 * sheet expands and is skipped entirely when nearly hidden or when there is no current item. Its
 * measured width decides whether the skip buttons appear.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.outlined.Audiotrack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import org.valnoria.liv.R
import org.valnoria.mobile.media.Playable

@Composable
fun CoverArtMini(playable: Playable) {
    // One vector painter serves as both the loading placeholder and the error fallback, so the
    // artwork slot always shows an icon; it is remembered, so it is not rebuilt on every
    // recomposition.
    val painter = rememberVectorPainter(Icons.Outlined.Audiotrack)
    // Coil loads whatever imageRenditions holds, and the light gray background shows behind
    // transparent or missing art.
    AsyncImage(
        model = playable.imageRenditions,
        contentDescription = stringResource(R.string.audio_player_track_acc),
        modifier = Modifier
            .size(PlayerSheetDefaults.miniArtworkSize)
            .background(Color.LightGray, RectangleShape),
        placeholder = painter,
        error = painter,
    )
}

@Composable
fun DragBar(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    dragBarSize: DpSize = PlayerSheetDefaults.dragBarSize,
) {
    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(dragBarSize.height)) {
        // half the bar width on each side of the horizontal center
        val halfWidth = Offset((dragBarSize.width / 2).value * density, 0f)
        // The bar sits 3 dp above the canvas bottom, and dp values become pixels by multiplying by
        // density: with a height of 12 dp and a density of 2, y = (12 - 3) * 2 = 18 px.
        val barCenter = Offset(center.x, (dragBarSize.height.value - 3) * density)
        // Round caps add half the stroke width past each end, so the visible bar is slightly wider
        // than dragBarSize.width.
        drawLine(
            color,
            barCenter - halfWidth,
            barCenter + halfWidth,
            strokeWidth = 3 * density,
            cap = StrokeCap.Round
        )
    }
}

@Composable
fun MiniPlayerControls(
    state: PlayerState,
    open: Boolean,
    showExtra: Boolean,
) {
    // isPlaying picks both the icon and its spoken description, so the two always match.
    val isPlaying by state.isPlayingFlow.collectAsStateWithLifecycle()

    if (showExtra) {
        // The availability flow is collected only while showExtra is true, so toggling width
        // starts or stops that collection. The button needs an open sheet and a previous item.
        IconButton(onClick = state::onPreviousItem, enabled = open && state.hasPreviousItemFlow.collectAsStateWithLifecycle().value) {
            Icon(imageVector = Icons.Filled.SkipPrevious, contentDescription = null)
        }
    }

    // Play/pause is always present at a fixed 48 dp, but it only responds while the sheet is Open.
    IconButton(onClick = state::onPlayPause, modifier = Modifier.size(48.dp), enabled = open) {
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(if (isPlaying) R.string.audio_player_action_pause_acc else R.string.audio_player_action_play_acc),
        )
    }

    if (showExtra) {
        // Mirrors the previous button: enabled only when the sheet is open and a next item exists.
        IconButton(onClick = state::onNextItem, enabled = open && state.hasNextItemFlow.collectAsStateWithLifecycle().value) {
            Icon(imageVector = Icons.Filled.SkipNext, contentDescription = null)
        }
    }
}

@Composable
fun PlayerMini(
    state: PlayerState,
    modifier: Modifier = Modifier,
) {
    // The mini bar fades as the sheet fills. At percentFull 0.95, alpha is about 0.05, below 0.1,
    // so nothing is drawn.
    val miniAlpha = 1 - state.percentFull
    if (miniAlpha < .1f) return

    // Returning here means no layout is emitted while the current item is null.
    val episode = state.currentItemFlow.collectAsStateWithLifecycle().value ?: return

    // Compares the draggable's current value with Open; this flag gates the bar click and every
    // button.
    val isOpen = state.draggableState.currentValue == PlayerValue.Open
    val density = LocalDensity.current
    // Starts false, so the first frame shows only play/pause. onPlaced may then set it true, which
    // triggers another composition with the skip buttons.
    var showExtraControls by remember { mutableStateOf(false) }


    // Tapping the bar expands the sheet only while it is Open. The height is fixed by
    // miniPlayerHeight.
    Column(
        modifier = modifier
            .onPlaced {
                // The placed width arrives in pixels and is converted to dp so it can be compared
                // with the dp threshold.
                val widthDp = with(density) { it.size.width.toDp() }
                showExtraControls = widthDp >= PlayerSheetDefaults.miniExtraControlsWidth
            }
            .clickable(enabled = isOpen, onClick = state::expand)
            .alpha(miniAlpha)
            .fillMaxWidth()
            .height(PlayerSheetDefaults.miniPlayerHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider()

        DragBar()

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The close button stops playback through onStop.
            IconButton(onClick = state::onStop, enabled = isOpen) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

            CoverArtMini(episode)

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = episode.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
                // The album line is added only when album is non-null, so a single-line title
                // stays vertically centered.
                episode.album?.let { album ->
                    Text(
                        text = album,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The progress line sits under the texts, inside the weighted column that takes
                // the remaining row width.
                MiniProgress(state)
            }

            // The controls come last, after the text column, so they sit at the end of the row.
            MiniPlayerControls(state, isOpen, showExtraControls)
        }
    }
}
