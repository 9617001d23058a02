/*
 * When invoked, starts restoreAccess for the captured state and navigator in the captured scope.
 * It returns at once without waiting for that work to finish.
 */
package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

class MemberDetailScreenLambda10(val state: MemberDetailState, val scope: CoroutineScope, val navigator: Navigator) :
    Function0<Unit> {
    override fun invoke() {
        scope.launch { restoreAccess(state, navigator) }
    }
}
