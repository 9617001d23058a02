/*
 * Re-renders the CircleItem composable for one captured CircleItem value. It passes the constant
 * flag value 1 through updateChangedFlags with the given composer.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.CircleItem

class MemberDetailScreenLambda26(val it: CircleItem, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CircleItem(it, composer, updateChangedFlags(1))
}
