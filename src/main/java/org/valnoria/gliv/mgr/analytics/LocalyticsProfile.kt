package org.valnoria.gliv.mgr.analytics

/**
 * Profile specific attributes and values
 */
class LocalyticsProfile {

    object Attributes {
        const val ALLOW_IN_APP_NOTIFICATIONS = "Allow In-App Notifications"
    }

    /**
     * Profile values are "true"/"false", unlike the "yes"/"no" used for event attributes.
     */
    object Values {
        /**
         * Boolean true Value.
         */
        const val TRUE = "true"

        /**
         * Boolean false Value.
         */
        const val FALSE = "false"
    }


}
