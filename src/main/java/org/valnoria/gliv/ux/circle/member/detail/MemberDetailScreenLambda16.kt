/*
 * Re-renders PhoneNumber with the member string and both the mail and dial callbacks. It passes
 * the constant flag value 1 through updateChangedFlags along with the given composer.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda16(val member: String, val showMailActivity: () -> Unit, val showDialActivity: () -> Unit, changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = PhoneNumber(member, showMailActivity, showDialActivity, composer, updateChangedFlags(1))
}
