/*
 * Holds the profile attribute name and the two string values used to record whether in-app
 * notifications are allowed.
 */
package org.valnoria.mobile.analytics.localytics

object LocalyticsProfile {

    object AllowInAppNotifications {
        const val ATTRIBUTE = "Allow In-App Notifications"

        object Values {
            const val FALSE = "false"
            const val TRUE = "true"
        }
    }
}
