/*
 * Installs tap detection on the pointer input and hands each tap position to PostTextLinkClick,
 * which opens a link or phone annotation in the tapped text.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal suspend fun PointerInputScope.detectPostTextLinkTaps(
    layoutResult: MutableState<TextLayoutResult?>,
    annotatedString: AnnotatedString?,
    uriHandler: UriHandler,
) {
    // Only onTap is supplied, and with no double-tap handler a tap is reported without waiting for
    // a second one.
    detectTapGestures(
        onTap = PostTextLinkClick(layoutResult, annotatedString, uriHandler),
    )
}
