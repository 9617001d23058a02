/*
 * Renders the full-size player in a portrait or landscape layout that fades in and sizes itself
 * from the player state's expansion fraction. PlayerFull picks the layout from the given
 * orientation. It also hooks the system back button and navigation changes to PlayerState.open
 * while the player is expanded. Both layouts read the same PlayerState: percentFull drives
 * visibility and sizing, draggableState gates interaction, and currentItemFlow supplies the title,
 * artist and album shown in the header.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.gliv.ui.base.LocalNavigator

/**
 * Entry point. It takes no layout decisions of its own beyond choosing portrait for Vertical and
 * landscape for Horizontal.
 */
@Composable
fun PlayerFull(
    state: PlayerState,
    orientation: Orientation,
    modifier: Modifier = Modifier,
) {
    val navigator = LocalNavigator.current
    // Read once per composition, but the effect below keys only on state, so its listener compares
    // routes against the entry captured when the effect last started, not against later
    // recompositions.
    val backStackEntry = navigator?.navController?.currentBackStackEntry

    when (orientation) {
        Orientation.Vertical -> PlayerFullPortrait(state)
        Orientation.Horizontal -> PlayerFullLandscape(state)
    }

    // Back presses are intercepted only while state.isExpanded is true; otherwise they fall
    // through to normal navigation.
    BackHandler(enabled = state.isExpanded) {
        state.open()
    }

    DisposableEffect(state) {
        // Leaving the screen the player was opened on while it is expanded toggles the player
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (state.draggableState.currentValue == PlayerValue.Expanded
                && destination.route != backStackEntry?.destination?.route
            ) {
                state.open()
            }
        }
        // Both calls are skipped when there is no navigator or NavController, so no route watching
        // happens then.
        navigator?.navController?.addOnDestinationChangedListener(listener)

        // Removing the listener on dispose, or when state changes, stops a stale listener from
        // calling open() on a player no longer in composition.
        onDispose {
            navigator?.navController?.removeOnDestinationChangedListener(listener)
        }
    }
}

/**
 * Side-by-side layout: text and controls in the left half, a 1dp outline divider, then cover art
 * in the right half.
 */
@Composable
fun PlayerFullLandscape(
    state: PlayerState,
) {
    val percentFull = state.percentFull
    // Below 10% expansion nothing is drawn at all. For example, percentFull 0.05 returns early,
    // while 0.1 draws.
    if (percentFull < .1f) {
        return
    }
    // Controls receive false unless the drag state has settled on Expanded, so they stay
    // non-interactive while the player is partly open.
    val isInteractable = state.draggableState.currentValue == PlayerValue.Expanded
    // Collected with lifecycle awareness. A null current item hides only the header, not the
    // controls.
    val currentItemState = state.currentItemFlow.collectAsStateWithLifecycle()

    // Landscape keeps full opacity, unlike portrait, which fades with percentFull.
    Column(
        modifier = Modifier.alpha(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlayerAppBar(state)

        // Weight 1 gives this row all height left below the app bar.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(1f)
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                currentItemState.value?.let {
                    ItemHeader(
                        title = it.title,
                        subtitle = it.artist,
                        overline = it.album,
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PlayControls(state, isInteractable)
                    FullProgress(state, isInteractable)
                }
            }

            // Vertical divider between the two equally weighted halves.
            Spacer(
                Modifier
                    .width(1.dp)
                    .fillMaxHeight(1f)
                    .background(MaterialTheme.colorScheme.outline, RectangleShape)
            )

            // Cover art takes the percentFull fraction as widthFraction. At percentFull 0.5 it
            // gets 0.5.
            CoverArtFull(
                state = state,
                widthFraction = percentFull,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(1f),
            )
        }
    }
}

/**
 * Stacked layout: app bar, then cover art and header, then controls and progress, spaced evenly
 * down the remaining height.
 */
@Composable
fun PlayerFullPortrait(
    state: PlayerState,
) {
    val percentFull = state.percentFull
    // Same 10% cutoff as the landscape layout.
    if (percentFull < .1f) {
        return
    }
    val isInteractable = state.draggableState.currentValue == PlayerValue.Expanded
    val currentItemState = state.currentItemFlow.collectAsStateWithLifecycle()

    // Opacity follows expansion. At percentFull 0.4 the whole column draws at 40% alpha, reaching
    // full opacity at 1.
    Column(
        modifier = Modifier
            .alpha(percentFull)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlayerAppBar(state)

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Groups art and header so SpaceEvenly spaces them as one block against the controls
            // group.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CoverArtFull(
                    state = state,
                    widthFraction = percentFull,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                )

                currentItemState.value?.let {
                    ItemHeader(
                        title = it.title,
                        subtitle = it.artist,
                        overline = it.album,
                    )
                }
            }

            // Controls receive the same isInteractable flag as in landscape.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PlayControls(state, isInteractable)
                FullProgress(state, isInteractable)
            }
        }
    }
}
