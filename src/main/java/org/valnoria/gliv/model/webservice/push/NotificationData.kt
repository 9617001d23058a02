/*
 * Wraps a push notification's key/value payload, giving typed access to a few keys and a readable
 * multi-line dump of it. Every read goes through validateValue, which only logs an error tagged
 * with a CrashLogException when a key is absent and never throws, so callers still receive null.
 */
package org.valnoria.gliv.model.webservice.push

import co.touchlab.kermit.Logger
import org.valnoria.gliv.ui.notification.ClickActionType
import org.valnoria.mobile.log.CrashLogException

class NotificationData(val data: Map<String, Any>) {
    /**
     * Reads "postId" again on each access. A missing key logs and yields null, and a value that is
     * not a String fails the cast.
     */
    val postId: String?
        get() {
            val value = data["postId"]

            validateValue(value, "postId")

            return value as String?
        }

    /** The payload value under [key], logged when missing. */
    @Suppress("UNCHECKED_CAST")
    fun <T> dataValue(key: String): T = data[key].also { validateValue(it, key) } as T

    val circleId: String?
        get() {
            val value = data["circleId"]

            validateValue(value, "circleId")

            return value as String?
        }

    /**
     * Emits one "key: value" line per present key, in a fixed order. For a payload holding only
     * postId="7", the result is "postId: 7" plus a newline, and seven absence errors are logged:
     * one for each key except postId, threadId and userId.
     */
    override fun toString(): String {
        return buildString {
            data["articleId"].validated("articleId")?.also {
                addWhenExists("articleId", it)
            }
            data["body"].validated("body")?.also {
                addWhenExists("body", it)
            }
            circleId?.also {
                addWhenExists("circleId", it)
            }
            // An unknown click_action name makes valueOf throw, which is caught and turned into
            // null, so it is logged as missing just like an absent key.
            val clickAction: ClickActionType? = (data["click_action"] as String?)?.let {
                try {
                    ClickActionType.valueOf(it)
                } catch (ex: Exception) {
                    null
                }
            }
            validateValue(clickAction, "click_action")
            addWhenExists("click_action", clickAction?.toString())
            data["entryId"].validated("entryId")?.also {
                addWhenExists("entryId", it)
            }
            data["eventId"].validated("eventId")?.also {
                addWhenExists("eventId", it)
            }
            postId?.also {
                addWhenExists("postId", it)
            }
            (data["threadId"] as String?)?.also {
                addWhenExists("threadId", it)
            }
            data["title"].validated("title")?.also {
                addWhenExists("title", it)
            }
            (data["userId"] as String?)?.also {
                addWhenExists("userId", it)
            }
        }
    }

    companion object {
        private fun StringBuilder.addWhenExists(key: String, value: String?) {
            if (value != null) {
                append("$key: $value")
                appendLine()
            }
        }

        /**
         * Only logs; the caller carries on with the null value.
         */
        internal fun validateValue(value: Any?, name: String) {
            if (value == null) {
                Logger.e(
                    CrashLogException("NotificationData")
                ) { "$name expected, but not found" }
            }
        }

        // Logs when the value is missing and returns it as a String
        private fun Any?.validated(name: String): String? {
            validateValue(this, name)
            return this as String?
        }
    }
}
