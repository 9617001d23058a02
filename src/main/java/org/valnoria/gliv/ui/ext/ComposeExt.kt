package org.valnoria.gliv.ui.ext

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextLayoutResult
import co.touchlab.kermit.Logger
import org.valnoria.liv.R

/**
 * The drag offset, or 0 before the anchors are laid out (when the offset is still NaN).
 */
@OptIn(ExperimentalFoundationApi::class)
fun <T> AnchoredDraggableState<T>.getSafeOffset(): Float = offset.takeUnless { it.isNaN() } ?: 0f

/**
 * Opens the link; when no app on the device can open it the user is told so instead of the app
 * crashing.
 */
fun UriHandler.openUriSafely(uri: String, context: Context) {
    try {
        openUri(uri)
    } catch (e: IllegalArgumentException) {
        // The platform UriHandler wraps the ActivityNotFoundException in this one.
        Logger.w(e) { "openUriSafely $uri" }
        Toast.makeText(context, R.string.browser_missing_text, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens the link or phone number annotated under a tap at position in this laid-out text; a tap on
 * plain text does nothing.
 */
fun TextLayoutResult.handleUriClick(position: Offset, context: Context, uriHandler: UriHandler) {
    val offset = getOffsetForPosition(position)
    layoutInput.text.getStringAnnotations(offset, offset)
        .firstOrNull { it.tag == "URL" || it.tag == "PHONE" }
        ?.let { uriHandler.openUriSafely(it.item, context) }
}

/**
 * The rectangle moved by the offset.
 */
operator fun Rect.plus(offset: Offset): Rect = translate(offset)

operator fun Rect.minus(offset: Offset): Rect = translate(-offset)

/**
 * Every edge multiplied by the factor, which scales the rectangle about the origin.
 */
operator fun Rect.times(factor: Float): Rect = Rect(left * factor, top * factor, right * factor, bottom * factor)
