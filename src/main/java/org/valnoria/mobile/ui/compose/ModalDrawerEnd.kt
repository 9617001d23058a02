/*
 * Draws an end-side modal drawer over screen content, driven by a DrawerEndState that the caller
 * may hoist or that is remembered across recreation. A swipeable modifier moves the state's offset
 * between two anchors: the full width when closed and zero when open. That offset sets both the
 * scrim's alpha and the drawer surface's horizontal position. A tap on the scrim launches close()
 * in a coroutine.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * A 256 ms tween, visible across the module.
 */
internal val AnimationSpec = TweenSpec<Float>(durationMillis = 256)

/**
 * Start gap beside the open drawer; the scrim shows there, and a tap on it closes the drawer.
 */
private val StartDrawerPadding = 56.dp

@Composable
fun rememberDrawerEndState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
): DrawerEndState = rememberSaveable(saver = DrawerEndState.Saver(confirmStateChange)) {
    // rememberSaveable restores the state through DrawerEndState.Saver, which is given
    // confirmStateChange as well.
    DrawerEndState(initialValue, confirmStateChange)
}

/**
 * A modal drawer that slides in from the end side over [content], with a scrim that closes it on a tap.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalDrawerEnd(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerEndState = rememberDrawerEndState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    scrimColor: Color = DrawerDefaults.scrimColor,
    content: @Composable () -> Unit,
) {
    // Tap callbacks are not coroutines, so the scrim launches close() in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Open rests at 0, closed one full width towards the end.
        val closedOffset = constraints.maxWidth.toFloat()
        // For a 1080 px wide box, a drag from 1080 towards 0 opens the drawer, and the 0.5
        // fractional threshold settles it open once it is released past 540.
        val anchors = mapOf(closedOffset to DrawerValue.Closed, 0f to DrawerValue.Open)
        Box(
            Modifier.swipeable(
                state = drawerState.swipeableState,
                anchors = anchors,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
                orientation = Orientation.Horizontal,
                enabled = gesturesEnabled,
                resistance = null,
            )
        ) {
            content()
            // Scrim alpha rises as the drawer comes in: an offset of 1080 in a 1080 px box gives
            // 0, and an offset of 270 gives 0.75; the guard keeps a zero-width box from dividing
            // by zero.
            val fraction = if (closedOffset == 0f) 0f else ((closedOffset - drawerState.offset.value) / closedOffset).coerceIn(0f, 1f)
            Canvas(
                Modifier
                    .fillMaxSize()
                    .then(
                        if (drawerState.isOpen) {
                            // Taps are caught only while the drawer is open, so the full-size
                            // scrim canvas does not take taps meant for the content while it is
                            // closed.
                            Modifier.pointerInput(Unit) { detectTapGestures { scope.launch { drawerState.close() } } }
                        } else {
                            Modifier
                        }
                    )
            ) {
                drawRect(scrimColor, alpha = fraction)
            }
            // Drawn after the scrim so it sits on top, and shifted by the same offset the swipe
            // moves.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(drawerState.offset.value.roundToInt(), 0) }
                    .padding(start = StartDrawerPadding),
                shape = drawerShape,
                color = drawerBackgroundColor,
                contentColor = drawerContentColor,
                elevation = drawerElevation,
            ) {
                Column(Modifier.fillMaxSize(), content = drawerContent)
            }
        }
    }
}
