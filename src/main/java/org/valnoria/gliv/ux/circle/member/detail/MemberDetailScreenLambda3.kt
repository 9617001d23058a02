/*
 * Re-renders ProfilePicture with the captured picture, which may be null, and the captured
 * modifier. It passes the constant flag value 1 through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class MemberDetailScreenLambda3(val picture: String?, val modifier: Modifier, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = ProfilePicture(picture, modifier, composer, updateChangedFlags(1))
}
