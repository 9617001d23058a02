/*
 * Holds a post, its selectable flag and its PostState so Compose can rerun PostContent with them.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.PostPlus

/* compiled from: PostLayout.kt */
class PostLayoutKtPostContentLambda(
    private val postPlus: PostPlus,
    private val selectable: Boolean,
    private val state: PostState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * OR-ing 1 into the saved flags sets the low bit, which Compose reads as a request to
     * recompose instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) {
        PostContent(postPlus, selectable, state, composer, updateChangedFlags(changed or 1))
    }
}
