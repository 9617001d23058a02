/*
 * When called with a report reason, launches removeAccess for the captured state and navigator as
 * a coroutine in the captured scope. It returns without waiting for the removal to complete.
 */
package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.report.ReportReasons

class MemberDetailScreenLambda19(val state: MemberDetailState, val scope: CoroutineScope, val navigator: Navigator) :
    Function1<ReportReasons, Unit> {
    override fun invoke(reportReason: ReportReasons) {
        scope.launch { removeAccess(state, navigator) }
    }
}
