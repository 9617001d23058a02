/*
 * Maps a tap position to a character offset through the latest text layout and opens the URI
 * carried by a matching annotation at that offset.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class PostTextLinkClick(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString?,
    private val uriHandler: UriHandler,
) : (Offset) -> Unit {
    // Opens the first URL or phone annotation under the tapped character
    override fun invoke(position: Offset) {
        // Reads the state at tap time, so a layout that arrives after construction is used. Before
        // any layout exists, taps do nothing.
        val result = layoutResult.value ?: return
        val annotated = annotatedString ?: return
        val offset = result.getOffsetForPosition(position)
        val annotation = annotated.getStringAnnotations(offset, offset).firstOrNull { it.tag == "URL" || it.tag == "PHONE" }
        if (annotation != null) uriHandler.openUri(annotation.item)
    }
}
