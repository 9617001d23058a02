/*
 * Re-renders FullName for the captured name, which may be null, passing the constant flag value 1
 * through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda1(val name: String?, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = FullName(name, composer, updateChangedFlags(1))
}
