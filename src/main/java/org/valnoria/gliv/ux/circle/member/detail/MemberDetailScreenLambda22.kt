/*
 * Re-renders CirclesSection with the captured list of circles, which may be null. It passes the
 * constant flag value 1 through updateChangedFlags with the given composer.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.CircleItem

class MemberDetailScreenLambda22(changed: Int, val circles: List<CircleItem>?) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CirclesSection(circles, composer, updateChangedFlags(1))
}
