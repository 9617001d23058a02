/*
 * Re-renders EmailAddress with the captured member string and mail callback. It passes the
 * constant flag value 1 through updateChangedFlags along with the given composer.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda17(val member: String, val showMailActivity: () -> Unit, changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = EmailAddress(member, showMailActivity, composer, updateChangedFlags(1))
}
