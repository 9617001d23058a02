/*
 * Does the same as the DayDivider lambda: it keeps a post and a modifier and reruns DayDivider
 * with them and the given composer.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.PostPlus

/* compiled from: PostLayout.kt */
class PostLayoutKtDayDividerRestartLambda(
    private val postPlus: PostPlus,
    private val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        DayDivider(postPlus, modifier, composer, updateChangedFlags(1))
    }
}
