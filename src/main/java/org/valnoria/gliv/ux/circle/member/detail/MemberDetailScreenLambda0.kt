/*
 * Re-renders MemberProfile with the captured state and modifier. It forwards the given composer
 * and passes the captured changed flags, with their lowest bit set, through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class MemberDetailScreenLambda0(val state: MemberDetailState, val modifier: Modifier, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = MemberProfile(state, modifier, composer, updateChangedFlags(changed or 1))
}
