/*
 * Names the kinds of notification click action and parses them from text.
 */
package org.valnoria.gliv.mgr.notify

import java.util.Locale
import timber.log.Timber

enum class ClickActionType {
    APPEAL_REQUEST,
    CIRCLES_FINISHED,
    REPORTED_CONTENT,
    NEW_CIRCLE_POST;

    companion object {
        /**
         * This returns null after logging for null or unknown input. Locale.US uppercasing maps
         * "new_circle_post" to NEW_CIRCLE_POST whatever the device locale.
         */
        fun fromString(value: String?) = try {
            if (value != null) {
                valueOf(value.uppercase(Locale.US))
            } else throw IllegalArgumentException("value is null")
        } catch (e: Exception) {
            Timber.e(e, "Unknown ClickActionType: $value")
            null
        }
    }
}
