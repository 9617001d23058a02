/*
 * Stores each new text layout in shared state, where PostTextLinkClick reads it to map taps, and
 * marks the state OVERFLOWED when the height overflowed. It never resets that value.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class PostTextLayoutHandler(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val expandState: MutableState<PostExpandState>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        layoutResult.value = result
        if (result.didOverflowHeight) {
            expandState.value = PostExpandState.OVERFLOWED
        }
    }
}
