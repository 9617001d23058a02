/*
 * Captures every argument of PostText so Compose can rerun it with them and the given composer.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.PostPlus

/* compiled from: PostLayout.kt */
class PostLayoutKtPostTextLambda(
    private val selectable: Boolean,
    private val postPlus: PostPlus,
    private val showContent: Boolean,
    private val postState: PostState,
    private val replyingContent: String,
    private val updateHighlight: Function0<Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The arguments go through in the same order as the constructor: selectable, post,
        // showContent, state, replying text, then the highlight-update callback.
        PostText(selectable, postPlus, showContent, postState, replyingContent, updateHighlight, composer, updateChangedFlags(196609))
    }
}
