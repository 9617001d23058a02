/*
 * Lifecycle callback with the shape of a LifecycleEventObserver, taking an owner and an event.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Rechecks the notification status whenever the screen resumes
class CircleFeedLifecycleObserver(
    val state: CircleFeedState
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME does anything; every other event, such as ON_START or ON_PAUSE, falls
        // into the empty else branch.
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.checkNotificationStatus.invoke()
            else -> {}
        }
    }
}
