/*
 * Paints the crop overlay: a half-transparent black wash over the canvas, a white shape chosen by
 * the state's crop shape, and, in crop mode only, corner markers in the given color. The crop
 * bounds live in a MutableState shared with callers, and the first draw seeds it when empty, so
 * later draws and other readers of that state use the same rect.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import kotlin.math.min

class CropOverlayDrawLambda(private val state: ImageCropState, private val color: Color, private val rectState: MutableState<Rect>): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
        // Only runs while the rect is empty, so it seeds once; a 400x300 canvas gives radius 150,
        // a 300x300 square spanning (50,0) to (350,300).
        if (rectState.value.isEmpty) {
            rectState.value = Rect(
                center = center,
                radius = min(size.width, size.height) / 2
            )
        }
        // Fills the whole canvas; every shape drawn afterwards lands on top of this wash.
        drawRect(Color.Black.copy(alpha = 0.5f))
        // Half the shorter side of the crop rect, so a 200x120 rect gives 60; it is the circle
        // radius and the half-side of the soft-cornered square.
        val cornerRadius = (min((rectState.value.right - rectState.value.left),
            (rectState.value.bottom - rectState.value.top)) / 2)
        when (state.cropShape) {
            CropShape.Circular -> {
                // circle
                drawCircle(
                    radius = cornerRadius,
                    center = rectState.value.center,
                    color = Color.White
                )
            }

            // Fills the whole crop rect with an oval, so a non-square rect yields an ellipse
            // rather than a circle.
            CropShape.Rounded -> {
                // rounded
                drawOval(
                    color = Color.White,
                    topLeft = rectState.value.topLeft,
                    size = rectState.value.size,
                    style = Fill
                )
            }

            CropShape.SoftCornered -> {
                // A square whose side equals the rect's shorter side, centered on the rect.
                val rr = Rect(
                    center = rectState.value.center,
                    radius = cornerRadius
                )
                drawRect(Color.White, rr.topLeft, rr.size)
            }

            CropShape.SharpCornered -> {
                // sharp
                drawRect(Color.White, rectState.value.topLeft, rectState.value.size)
            }
        }

        // Pan/zoom mode shows the shape alone, without corner markers.
        if (state.mode == PhotoMode.Crop) {
            val strokeWidth = 3.dp.toPx()
            val lineLength = 16.dp.toPx()
            val inset = 1.dp.toPx()
            // Trims one dp from the width and height while topLeft stays fixed, so the right and
            // bottom markers sit just inside the rect.
            val canvasQuadrantSize = Size(
                rectState.value.size.width - inset, rectState.value.size.height - inset
            )

            val canvasQuadrantRect = Rect(
                rectState.value.topLeft, canvasQuadrantSize
            )

            // Each corner gets two lines of lineLength, signed so they run inward along both
            // edges.
            drawLine(
                color = color,
                start = canvasQuadrantRect.topLeft,
                end = canvasQuadrantRect.topLeft + Offset(lineLength, 0f),
                strokeWidth = strokeWidth
            )
            drawLine(
                color = color,
                start = canvasQuadrantRect.topLeft,
                end = canvasQuadrantRect.topLeft + Offset(0f, lineLength),
                strokeWidth = strokeWidth
            )

            //top right
            drawLine(
                color = color,
                start = canvasQuadrantRect.topRight,
                end = canvasQuadrantRect.topRight + Offset(-lineLength, 0f),
                strokeWidth = strokeWidth
            )
            drawLine(
                color = color,
                start = canvasQuadrantRect.topRight,
                end = canvasQuadrantRect.topRight + Offset(0f, lineLength),
                strokeWidth = strokeWidth
            )

            //bottom left
            drawLine(
                color = color,
                start = canvasQuadrantRect.bottomLeft,
                end = canvasQuadrantRect.bottomLeft + Offset(lineLength, 0f),
                strokeWidth = strokeWidth
            )
            drawLine(
                color = color,
                start = canvasQuadrantRect.bottomLeft,
                end = canvasQuadrantRect.bottomLeft + Offset(0f, -lineLength),
                strokeWidth = strokeWidth
            )

            // bottom right
            drawLine(
                color = color,
                start = canvasQuadrantRect.bottomRight,
                end = canvasQuadrantRect.bottomRight + Offset(-lineLength, 0f),
                strokeWidth = strokeWidth
            )
            drawLine(
                color = color,
                start = canvasQuadrantRect.bottomRight,
                end = canvasQuadrantRect.bottomRight + Offset(0f, -lineLength),
                strokeWidth = strokeWidth
            )
        }
    }
    }
}
