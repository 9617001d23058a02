/*
 * Handles a post's expand click by first running the post state's expand callback.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.circle.feed.PostExpandState

/* compiled from: PostLayout.kt */
class PostLayoutKtExpandClickLambda(
    private val postState: PostState,
    private val expandState: MutableState<PostExpandState>
) : Function0<Unit> {

    /**
     * Afterwards the shared expand state is set to EXPANDED, so readers of that MutableState see
     * the change.
     */
    override fun invoke() {
        postState.onExpandClick.invoke()
        expandState.value = PostExpandState.EXPANDED
    }
}
