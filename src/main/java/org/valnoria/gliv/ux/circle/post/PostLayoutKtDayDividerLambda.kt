/*
 * Holds a post and a modifier so Compose can rerun DayDivider with them, handing the given
 * composer through on each call.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.PostPlus

/* compiled from: PostLayout.kt */
class PostLayoutKtDayDividerLambda(
    private val postPlus: PostPlus,
    private val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Calls DayDivider with the held post and modifier.
     */
    override fun invoke(composer: Composer, force: Int) {
        DayDivider(postPlus, modifier, composer, updateChangedFlags(1))
    }
}
