/*
 * Shows an image inside a fixed box where it can be pinched, dragged and double tapped to zoom.
 * BoxWithPanZoom reads and writes the scale, offset and bounds of a shared PanZoomState, and reads
 * its aspectRatio. Gestures change scale and offset, the layout records bounds on its first
 * measure, and the content applies both through the graphicsLayer modifier it is handed.
 * ImageWithPanZoom works out the pixel size of its input, builds the state from width over height
 * unless a state is passed in, and supplies the image as that content.
 */
package org.valnoria.gliv.ui.compose

import android.graphics.Bitmap
import androidx.compose.animation.core.animate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.ext.minus
import org.valnoria.gliv.ui.ext.plus
import org.valnoria.gliv.ui.ext.times
import org.valnoria.mobile.image.ImageRenditions

/**
 * The content must apply the Modifier it receives, because that modifier carries the zoom and pan.
 * Changing enabled or key restarts the gesture detector.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun BoxWithPanZoom(
    modifier: Modifier,
    state: PanZoomState,
    enabled: Boolean,
    scaleRange: ClosedFloatingPointRange<Float>,
    key: Any?,
    content: @Composable (Modifier) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val boxModifier = modifier
        .combinedClickable(
            enabled = enabled,
            onDoubleClick = {
                scope.launch {
                    // Each double tap animates scale to 1.75 times its current value, so 2 becomes
                    // 3.5; this path does not go through scaleRange.
                    animate(
                        initialValue = state.scale,
                        targetValue = state.scale * 1.75f,
                    ) { value, _ ->
                        state.scale = value
                    }
                }
            },
            onClick = {},
        )
        .pointerInput(enabled, key) {
            // When disabled, the pointer block returns at once, so no transform gestures are
            // consumed.
            if (enabled) {
                detectTransformGestures { centroid, pan, zoom, rotation ->
                    val newScale = state.scale * zoom
                    // With range 0.5..5, a scale of 4 and a zoom of 1.5 give 6, which is stored as
                    // 5.
                    state.scale = newScale.coerceIn(scaleRange.start, scaleRange.endInclusive)
                    var adjustedPan = pan
                    // Adjust pan if view is out of bounds
                    val initialOffset = state.offset
                    val center = state.bounds.center
                    val aspectRatio = state.aspectRatio
                    // Estimates where the bounds land after the new scale and this event's pan by
                    // centring the bounds on the origin, resizing them and moving them to center
                    // plus pan. For aspect below 1 the factor is scale times aspect, so scale 2
                    // and aspect 0.5 keep the size unchanged.
                    val zoomedRect = when {
                        aspectRatio >= 1f -> {
                            // For landscape content the bounds are scaled by scale over aspect
                            // ratio around the center. With scale 2 and aspect 1.5, a 1000-wide
                            // bound becomes about 1333 wide before the pan is added.
                            val divisor = aspectRatio / state.scale
                            (state.bounds - center).let {
                                Rect(
                                    left = it.left / divisor,
                                    top = it.top / divisor,
                                    right = it.right / divisor,
                                    bottom = it.bottom / divisor,
                                )
                            } + (center + adjustedPan)
                        }
                        else -> ((state.bounds - center) * (state.scale * aspectRatio)) + (center + adjustedPan)
                    }

                    // A positive deltaLeft or deltaRight means that edge of the estimated rect
                    // lies inside the bounds.
                    val deltaLeft = zoomedRect.left - state.bounds.left
                    val deltaRight = state.bounds.right - zoomedRect.right
                    // A rect narrower than the bounds is kept inside them. For bounds 0..1000 and
                    // rect -100..400, deltaLeft is -100, so the pan gains 100 and the rect moves
                    // right to 0..500.
                    if ((zoomedRect.right - zoomedRect.left) < (state.bounds.right - state.bounds.left)) {
                        if (deltaLeft < 0) {
                            adjustedPan -= Offset(deltaLeft, 0f)
                        } else if (deltaRight < 0) {
                            adjustedPan += Offset(deltaRight, 0f)
                        }
                    } else {
                        // A rect wider than the bounds must leave no gap. For rect 100..1433,
                        // deltaLeft is 100, so the pan loses 100 and the left edge returns to 0.
                        if (deltaLeft > 0) {
                            adjustedPan -= Offset(deltaLeft, 0f)
                        } else if (deltaRight > 0) {
                            adjustedPan += Offset(deltaRight, 0f)
                        }
                    }

                    // The vertical axis follows the same rules. Only one edge per axis is
                    // corrected: top before bottom, as left comes before right.
                    val deltaTop = zoomedRect.top - state.bounds.top
                    val deltaBottom = state.bounds.bottom - zoomedRect.bottom
                    if ((zoomedRect.bottom - zoomedRect.top) < (state.bounds.bottom - state.bounds.top)) {
                        if (deltaTop < 0) {
                            adjustedPan -= Offset(0f, deltaTop)
                        } else if (deltaBottom < 0) {
                            adjustedPan += Offset(0f, deltaBottom)
                        }
                    } else {
                        if (deltaTop > 0) {
                            adjustedPan -= Offset(0f, deltaTop)
                        } else if (deltaBottom > 0) {
                            adjustedPan += Offset(0f, deltaBottom)
                        }
                    }

                    // The corrected pan is added to the offset read before this event's checks.
                    val newOffset = initialOffset + adjustedPan
                    state.offset = newOffset
                }
            }
        }

    return Layout(
        modifier = boxModifier,
        content = {
            content(
                Modifier.graphicsLayer(
                    scaleX = state.scale,
                    scaleY = state.scale,
                    translationX = state.offset.x,
                    translationY = state.offset.y,
                ),
            )
        },
        measurePolicy = MeasurePolicy { measurables, constraints ->

            if (state.bounds.isEmpty) {
                // Bounds are taken only while empty, so they keep the first measured maximum size
                // even if later constraints differ.
                state.bounds = Rect(0f, 0f, constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
            }

            // Every child is measured with the full incoming constraints.
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints)
            }
            val center = IntOffset(constraints.maxWidth / 2, constraints.maxHeight / 2)
            layout(constraints.maxWidth, constraints.maxHeight) {
                for (placeable in placeables) {
                    // Each child is centred. In a 1000-wide box, a 600-wide child is placed at x
                    // 200.
                    val offset = center - IntOffset(
                        x = (placeable.width / 2f).roundToInt(),
                        y = (placeable.height / 2f).roundToInt(),
                    )
                    placeable.place(offset)
                }
            }
        },
    )
}

/**
 * A state passed in takes precedence over the one built from the image size, and its aspect ratio
 * is left as it is.
 */
@Composable
public fun ImageWithPanZoom(
    imageData: Any,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: PanZoomState? = null,
    scaleRange: ClosedFloatingPointRange<Float> = 0.5f..5f,
) {
    // Both start at 1, so the aspect ratio is 1 when the size cannot be read from the input.
    var imageWidth = 1f
    var imageHeight = 1f
    val data = when (imageData) {
        is ImageRenditions -> {
            imageData.imageRenditions?.let {
                // Only when a rendition is returned are its width and height used for the aspect
                // ratio.
                val imageRendition = ImageRenditions(it).getImageRendition(4000, 4000)
                if (imageRendition != null) {
                    imageWidth = imageRendition.width.toFloat()
                    imageHeight = imageRendition.height.toFloat()
                    // Width, height and url are joined into one string that becomes the data of
                    // the new request. With write-only cache policies, results are stored in
                    // memory and on disk but not read back from them.
                    val id = "${imageRendition.width}x${imageRendition.height},${imageRendition.url}"
                    ImageRequest.Builder(LocalContext.current)
                        .data(ImageRenditions(id))
                        .diskCachePolicy(CachePolicy.WRITE_ONLY)
                        .memoryCachePolicy(CachePolicy.WRITE_ONLY)
                        .build()
                } else {
                    // Without a rendition, or when imageRenditions is null, the original input is
                    // used unchanged.
                    imageData
                }
            } ?: imageData
        }
        is Bitmap -> {
            imageWidth = imageData.width.toFloat()
            imageHeight = imageData.height.toFloat()
            imageData
        }
        else -> {
            imageData
        }
    }

    // Keyed on data, so a new image rebuilds the state. A 4000 by 3000 image gives an aspect ratio
    // of about 1.333.
    val imageState = state ?: remember(data) {
        PanZoomState(imageWidth / imageHeight)
    }
    // Passing data as the key restarts gesture detection whenever the image changes.
    BoxWithPanZoom(modifier, imageState, enabled, scaleRange, data) { imageModifier ->
        if (imageData is Bitmap) {
            Image(
                bitmap = imageData.asImageBitmap(),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Fit,
            )
        } else {
            AsyncImage(
                model = data,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
