/*
 * Re-renders UnitLeaderButtons for the captured state. It sets the lowest bit of the captured
 * changed flags before passing them through updateChangedFlags with the given composer.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda15(val state: MemberDetailState, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = UnitLeaderButtons(state, composer, updateChangedFlags(changed or 1))
}
