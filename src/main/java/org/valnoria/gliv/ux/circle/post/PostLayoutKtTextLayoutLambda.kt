/*
 * Receives each text layout result for a post and keeps the latest in layoutResult.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import org.valnoria.gliv.ux.circle.feed.PostExpandState

/* compiled from: PostLayout.kt */
class PostLayoutKtTextLayoutLambda(
    private val layoutResult: MutableState<TextLayoutResult>,
    private val expandState: MutableState<PostExpandState>
) : Function1<TextLayoutResult, Unit> {

    override fun invoke(result: TextLayoutResult) {
        layoutResult.value = result
        // Only overflow changes the expand state. A layout that fits leaves any earlier value,
        // including OVERFLOWED, in place.
        if (result.didOverflowHeight) {
            expandState.value = PostExpandState.OVERFLOWED
        }
    }
}
