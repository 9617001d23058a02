/*
 * Calls PostHeader again with the captured state and flags, always passing the bare Modifier
 * companion rather than a caller modifier.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PostLayoutKtExternalSyntheticLambda18(
    val postState: PostState,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the flags is set before updateChangedFlags, and the Int argument is unused.
        PostHeader(postState, Modifier, composer, updateChangedFlags(changed or 1))
    }
}
