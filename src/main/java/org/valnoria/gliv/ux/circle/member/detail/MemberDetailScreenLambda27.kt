/*
 * Re-renders the route-and-view-model form of MemberDetailScreen with the captured route and
 * model. It passes the constant flag value 1 through updateChangedFlags.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MemberDetailScreenLambda27(val route: MemberDetailRoute, val model: MemberDetailViewModel, changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = MemberDetailScreen(route, model, composer, updateChangedFlags(1))
}
