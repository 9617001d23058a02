package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.UpcomingRange
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.report.ReportReasons

/**
 * Holds two click actions; [classId] selects which one runs.
 * 0: removes access for the member. Otherwise: dismisses the dialog, then reports the chosen range.
 */
class MemberDetailScreenLambda11(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : Function0<Unit> {
    /**
     * The casts assume the argument order the matching classId expects; a mismatch throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                // This reason value is never passed on; removeAccess is called without it.
                val reason = ReportReasons.OTHER
                (second as CoroutineScope).launch {
                    removeAccess(first as MemberDetailState, third as Navigator)
                }
            }
            else -> {
                (first as () -> Unit).invoke()
                (second as (UpcomingRange) -> Unit).invoke(third as UpcomingRange)
            }
        }
    }
}
