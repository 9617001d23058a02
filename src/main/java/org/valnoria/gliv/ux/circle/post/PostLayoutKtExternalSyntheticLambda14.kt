/*
 * Calls ProfileImage_6a0pyJM again with the captured post, modifier, float size and flags, as a
 * (Composer, Int) callback.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.PostPlus

class PostLayoutKtExternalSyntheticLambda14(
    val postPlus: PostPlus,
    val modifier: Modifier,
    val size: Float,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the captured flags is set before updateChangedFlags, and the Int argument
        // passed in is not used.
        ProfileImage_6a0pyJM(postPlus, modifier, size, composer, updateChangedFlags(changed or 1))
    }
}
