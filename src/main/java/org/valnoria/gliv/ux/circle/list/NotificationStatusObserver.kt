/*
 * Reacts to lifecycle events. On each resume it asks the list state to check notification status
 * for the captured activity, and it ignores every other event.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class NotificationStatusObserver(
    private val state: CircleListState,
    private val activity: FragmentActivity,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.checkNotificationStatus.invoke(activity)
            else -> {}
        }
    }
}
