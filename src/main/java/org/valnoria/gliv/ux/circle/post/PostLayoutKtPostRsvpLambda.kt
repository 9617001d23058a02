/*
 * Holds a post so Compose can rerun PostRsvp for it, passing that post and the given composer on
 * each call.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.PostPlus

/* compiled from: PostLayout.kt */
class PostLayoutKtPostRsvpLambda(
    private val postPlus: PostPlus,
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        PostRsvp(postPlus, composer, updateChangedFlags(1))
    }
}
