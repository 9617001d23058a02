/*
 * Holds a PostState and a modifier so Compose can rerun PostReplies with them and the given
 * composer.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/* compiled from: PostLayout.kt */
class PostLayoutKtPostRepliesLambda(
    private val state: PostState,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The low bit is OR-ed into the saved flags to force recomposition.
        PostReplies(state, modifier, composer, updateChangedFlags(changed or 1))
    }
}
