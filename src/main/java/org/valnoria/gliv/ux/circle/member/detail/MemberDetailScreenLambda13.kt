/*
 * Each call launches restoreAccess for the captured state and navigator as a new coroutine in the
 * captured scope. The click handler itself returns immediately.
 */
package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

class MemberDetailScreenLambda13(val state: MemberDetailState, val scope: CoroutineScope, val navigator: Navigator) :
    Function0<Unit> {
    override fun invoke() {
        scope.launch { restoreAccess(state, navigator) }
    }
}
