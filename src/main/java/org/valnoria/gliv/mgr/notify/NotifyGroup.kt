/*
 * Notification groups, each with a group key and a distinct integer id, plus a builder for a
 * group's summary notification.
 */
package org.valnoria.gliv.mgr.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

enum class NotifyGroup(val key: String, val id: Int) {
    ADMINISTRATIVE("ADMINISTRATIVE", 1),
    CIRCLE_POST("CIRCLE_POST", 2),
    REMINDER("REMINDER", 3),
    GENERAL("GENERAL", 4);

    fun groupSummaryBuilder(context: Context, channel: NotifyChannel, pendingIntent: PendingIntent? = null): Notification =
        channel.notificationBuilder(context)
            .setGroupSummary(true)
            .setGroup(key)
            .run {
                // Without a pending intent the builder passes through unchanged, because the elvis
                // operator falls back to this.
                pendingIntent?.let {
                    setContentIntent(pendingIntent)
                } ?: this
            }
            .build()
}
