package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.PostPlus

// The flags passed to the constructor are not kept; recomposition always uses fixed flags
class PostLayoutKtExternalSyntheticLambda33(
    val postPlus: PostPlus,
    changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored as well; postPlus is the only input that varies here.
     */
    override fun invoke(composer: Composer, force: Int) {
        PostRsvp(postPlus, composer, updateChangedFlags(1))
    }
}
