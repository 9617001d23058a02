/*
 * Lays out the media player as a sheet whose height follows an anchored drag state, with a
 * floating action button above it. The drag offset in pixels becomes the player's height. A
 * fraction from the state shifts the player right and up by that share of the navigation area's
 * size. Closed, mini and full-height anchors are written into the shared drag state whenever
 * either pixel height changes, so the sheet snaps between them.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.ext.getSafeOffset

@Composable
fun PlayerSheet(
    navSize: IntSize,
    modifier: Modifier,
    state: PlayerState,
    floatingActionButton: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val isActiveAudio by state.isActiveAudioFlow.collectAsStateWithLifecycle()

    val draggableState = state.draggableState

    BoxWithConstraints(modifier) {
        // Boxes shorter than the minimum portrait height get horizontal content layout, but the
        // drag itself stays vertical.
        val orientation = if (maxHeight >= PlayerSheetDefaults.minPortraitHeight) Orientation.Vertical else Orientation.Horizontal

        val navWidth = density.run { navSize.width.toDp() }
        val navHeight = density.run { navSize.height.toDp() }
        val miniHeightDp = PlayerSheetDefaults.miniPlayerHeight
        val miniHeightPx = density.run { miniHeightDp.toPx() }
        val fullHeightPx = density.run { maxHeight.toPx() }
        // Holds 1 minus the state's fraction: a state value of 0.25 gives 0.75, which turns an
        // 80dp navigation height into a 60dp offset.
        val percentFull = 1 - state.percentFull

        // The navigation area shrinks away as the player expands
        val portraitNavOffset = DpOffset(navWidth * percentFull, navHeight * percentFull)

        val portraitOffset = portraitNavOffset

        // Width loses the horizontal navigation offset so the player stays inside the box, and
        // height is the drag offset converted to dp.
        val portraitSize = DpSize(
            width = maxWidth - portraitOffset.x,
            height = density.run { draggableState.getSafeOffset().toDp() }
        )

        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // The button shows only when the sheet is not expanded and no taller than the mini
            // player, and it rises with the sheet's offset.
            AnimatedVisibility(
                visible = !state.isExpanded && portraitSize.height <= miniHeightDp,
                modifier = Modifier.Companion
                    .align(Alignment.End)
                    .offset(y = -portraitOffset.y)
                    .padding(16.dp)
            ) {
                floatingActionButton()
            }

            // Comparing with true hides the player when the flow value is false or null.
            if (isActiveAudio == true) {
                PlayerContent(
                    state = state,
                    orientation = orientation,
                    modifier = Modifier
                        .offset(x = portraitOffset.x, y = -portraitOffset.y)
                        .size(portraitSize.width, portraitSize.height)
                        .anchoredDraggable(draggableState, Orientation.Vertical)
                )
            }

            // Keyed on both pixel heights, so a resize or density change rebuilds the anchors.
            LaunchedEffect(fullHeightPx, miniHeightPx) {
                draggableState.updateAnchors(
                    DraggableAnchors {
                        PlayerValue.Closed at 0f
                        PlayerValue.Open at miniHeightPx
                        PlayerValue.Expanded at fullHeightPx
                    }
                )
            }
        }
    }
}
