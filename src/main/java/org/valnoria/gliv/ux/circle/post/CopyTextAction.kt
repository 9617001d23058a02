/*
 * Binds a PostsState, an Android Context and a post into a no-argument callback that passes both
 * to onCopyText.
 */
package org.valnoria.gliv.ux.circle.post

import android.content.Context
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostsState

class CopyTextAction(
    val state: PostsState,
    val context: Context,
    val plus: PostPlus,
) : Function0<Unit> {
    override fun invoke() {
        state.onCopyText(context, plus)
    }
}
