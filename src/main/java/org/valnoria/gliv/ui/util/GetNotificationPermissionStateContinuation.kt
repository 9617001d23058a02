/*
 * Holds the paused state of helper.getNotificationPermissionState between resumptions. label
 * records where to resume, and the other fields keep the launcher, callback, activity and time
 * across the pause. On resume, invokeSuspend stores the outcome and calls back into the helper
 * with this object as its continuation.
 */
package org.valnoria.gliv.ui.util

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.datetime.LocalDateTime

class GetNotificationPermissionStateContinuation(
    val helper: NotificationRequestHelper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    var launcher: ActivityResultLauncher<*>? = null
    var callback: ((Boolean) -> Unit)? = null
    var activity: Activity? = null
    var time: LocalDateTime? = null

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // getOrThrow rethrows a failed outcome, so the helper is not re-entered after a failure.
        result = outcome.getOrThrow()
        // This sets the sign bit of label and keeps its lower bits intact.
        label = label or Integer.MIN_VALUE
        return helper.getNotificationPermissionState(null, null, null, this)
    }
}
