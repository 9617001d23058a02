/*
 * Calls PostLayout again with the captured state, modifier and flags, as a (Composer, Int)
 * callback.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PostLayoutKtExternalSyntheticLambda2(
    val postState: PostState,
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the captured flags is set before updateChangedFlags, and the Int argument is
        // ignored.
        PostLayout(postState, modifier, composer, updateChangedFlags(changed or 1))
    }
}
