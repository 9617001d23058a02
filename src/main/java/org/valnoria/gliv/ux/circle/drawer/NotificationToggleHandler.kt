/*
 * Flips the circle's notification preference from the sidebar: logs an analytics event, shows a
 * toast, then writes the inverted current value through circleApi.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.liv.R

class NotificationToggleHandler(
    private val viewModel: CircleFeedDrawerViewModel
) : () -> Unit {

    override fun invoke() {
        val isNotificationEnabled = viewModel.isNotificationEnabledFlow.value

        with(viewModel) {
            if (isNotificationEnabled) {
                analytics.postEvent("Turn Off Notification", mapOf("Circle Sidebar" to "True"))
            } else {
                analytics.postEvent("Turn On Notification", mapOf("Circle Sidebar" to "True"))
            }

            // The toast describes the new state, so when notifications are on now the "off"
            // message is shown.
            val res = if (isNotificationEnabledFlow.value)
                R.string.circle_feed_notifications_off
            else R.string.circle_feed_notifications_on

            NotificationToast(res).also {
                showToast(it, true)
            }

            // With no circle id, the analytics event and toast still happen but no preference is
            // written.
            viewModel.circleIdFlow.value?.let {
                circleApi.circleNoticePrefSet(it, !isNotificationEnabledFlow.value)
            }
        }
    }
}
