/*
 * Re-renders the state-based form of MemberDetailScreen with the captured state. It passes the
 * constant flag value 1 through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda28(val state: MemberDetailState, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = MemberDetailScreen(state, composer, updateChangedFlags(1))
}
