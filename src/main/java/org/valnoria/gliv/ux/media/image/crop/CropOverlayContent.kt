/*
 * Draws the crop frame on a canvas and turns drag gestures into edits of the crop rectangle. Each
 * drag event is hit-tested against the current rect: near a corner it moves two edges, near a side
 * one edge, and elsewhere it moves the whole rect. The new rect is dropped if it is larger than
 * the canvas or smaller than the minimum size. Otherwise it is stored and then shifted back inside
 * the canvas. Gestures are handled only in Crop mode.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ui.ext.minus
import org.valnoria.gliv.ui.ext.plus
import kotlin.math.abs

/**
 * The modifier goes on the canvas and color is passed to the overlay drawing. The cropRectState
 * given here is used only for drawing.
 */
internal class CropOverlayContent(
    private val modifier: Modifier,
    private val state: ImageCropState,
    private val cropRectState: MutableState<Rect>,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        // mode is the pointerInput key, so the gesture coroutine is cancelled and restarted
        // whenever the mode changes between compositions.
        val mode = state.mode
        Canvas(
            modifier = modifier
                .pointerInput(mode) {
                    // Outside Crop mode the block returns at once, so no drag is handled until a
                    // mode change restarts it.
                    if (state.mode != PhotoMode.Crop) return@pointerInput

                    detectDragGestures { change, dragAmount ->
                        // dragging works on the state's own crop rect
                        val cropRectState = state.cropRectState
                        // The hit radius is converted to pixels on every event; at a density of 2
                        // it is 40 px.
                        val handleThreshold = 20.dp.toPx()

                        val rect = cropRectState.value
                        // The tests run in order and the first match wins, so corners come before
                        // sides and sides before moving the whole rect. Hits are judged by
                        // previousPosition, where the finger was before this move. For example,
                        // take rect (100,100,500,500), a 40 px radius and a previous position of
                        // (110,300). No corner is within 40 px, but |110-100| = 10 picks the left
                        // side, and a drag of (-15,0) gives left 85.
                        val updatedRect = when {
                            (change.previousPosition - rect.topLeft).getDistance() < handleThreshold -> {
                                // adjust topLeft corner
                                Rect(
                                    left = rect.left + dragAmount.x,
                                    top = rect.top + dragAmount.y,
                                    right = rect.right,
                                    bottom = rect.bottom
                                )
                            }

                            (change.previousPosition - rect.topRight).getDistance() < handleThreshold -> {
                                // adjust topRight corner
                                Rect(
                                    left = rect.left,
                                    top = rect.top + dragAmount.y,
                                    right = rect.right + dragAmount.x,
                                    bottom = rect.bottom
                                )
                            }

                            (change.previousPosition - rect.bottomLeft).getDistance() < handleThreshold -> {
                                // adjust bottomLeft corner
                                Rect(
                                    left = rect.left + dragAmount.x,
                                    top = rect.top,
                                    right = rect.right,
                                    bottom = rect.bottom + dragAmount.y
                                )
                            }

                            (change.previousPosition - rect.bottomRight).getDistance() < handleThreshold -> {
                                // adjust bottomRight corner
                                Rect(
                                    left = rect.left,
                                    top = rect.top,
                                    right = rect.right + dragAmount.x,
                                    bottom = rect.bottom + dragAmount.y
                                )
                            }

                            // This band spans the whole canvas height, not only the rect's left
                            // edge. A press level with the left edge but far above the rect also
                            // grabs it.
                            abs(change.previousPosition.x - rect.left) < handleThreshold -> {
                                // adjust left side
                                Rect(
                                    left = rect.left + dragAmount.x,
                                    top = rect.top,
                                    right = rect.right,
                                    bottom = rect.bottom
                                )
                            }

                            abs(change.previousPosition.y - rect.top) < handleThreshold -> {
                                // adjust top side
                                Rect(
                                    left = rect.left,
                                    top = rect.top + dragAmount.y,
                                    right = rect.right,
                                    bottom = rect.bottom
                                )
                            }

                            abs(change.previousPosition.x - rect.right) < handleThreshold -> {
                                // adjust right side
                                Rect(
                                    left = rect.left,
                                    top = rect.top,
                                    right = rect.right + dragAmount.x,
                                    bottom = rect.bottom
                                )
                            }

                            abs(change.previousPosition.y - rect.bottom) < handleThreshold -> {
                                // adjust bottom side
                                Rect(
                                    left = rect.left,
                                    top = rect.top,
                                    right = rect.right,
                                    bottom = rect.bottom + dragAmount.y
                                )
                            }

                            else -> {
                                // drag whole rect
                                rect + dragAmount
                            }
                        }
                        // The change is consumed before the size checks, so even an update that is
                        // rejected below counts as handled for this event.
                        change.consume()

                        // Both checks below reject the whole new rect instead of clamping it, so
                        // the rect keeps its old value for that event. For example, at 210 dp
                        // wide, dragging the left side 20 dp inward gives 190 dp and is ignored.
                        val minCropSize = 200.dp.toPx()

                        // Check if the updated rect would exceed canvas bounds
                        if (updatedRect.width > size.width || updatedRect.height > size.height) return@detectDragGestures

                        // Ensure new rect meets the minimum size
                        if (updatedRect.width < minCropSize || updatedRect.height < minCropSize) return@detectDragGestures

                        // Apply a new rect value if all conditions are met
                        cropRectState.value = updatedRect

                        // Adjust so we prevent dragging outside the area
                        if (cropRectState.value.left < 0) {
                            // Adjust left side
                            cropRectState.value =
                                cropRectState.value - Offset(cropRectState.value.left, 0f)
                        }

                        // Each correction moves the rect by its overshoot and keeps its size.
                        // Width and height already fit the canvas, so shifting one side inside
                        // cannot push the opposite side out. For example, a top of -8 moves the
                        // rect down by 8.
                        if (cropRectState.value.top < 0) {
                            // Adjust top side
                            cropRectState.value =
                                cropRectState.value - Offset(0f, cropRectState.value.top)
                        }

                        // A right edge at size.width + 12 moves the rect left by 12. The earlier
                        // width check keeps left at 0 or above afterwards.
                        if (cropRectState.value.right > size.width) {
                            // Adjust right side
                            cropRectState.value =
                                cropRectState.value - Offset(
                                    cropRectState.value.right - size.width,
                                    0f
                                )
                        }

                        // Works like the right-side case, but vertically: the overshoot below the
                        // canvas is lifted off the whole rect.
                        if (cropRectState.value.bottom > size.height) {
                            // Adjust bottom side
                            val diff = cropRectState.value.bottom - size.height
                            cropRectState.value =
                                cropRectState.value - Offset(0f, diff)
                        }
                    }
                }
        ) {
            // Drawing reads the constructor's cropRectState, while drags write
            // state.cropRectState, so the frame follows drags only if both are the same state
            // object.
            drawCropOverlay(state, color, cropRectState)
        }
    }
}
