/*
 * Names the notification groups by a string key and a numeric id. groupSummaryBuilder turns a
 * channel's base builder into a built summary notification under that key.
 */
package org.valnoria.gliv.ui.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

enum class NotifyGroup(val key: String, val id: Int) {
  ADMINISTRATIVE("ADMINISTRATIVE", 1),
  CIRCLE_POST("CIRCLE_POST", 2),
  REMINDER("REMINDER", 3),
  GENERAL("GENERAL", 4);

  fun groupSummaryBuilder(context: Context, channel: NotifyChannel, pendingIntent: PendingIntent? = null): Notification {
    return channel.notificationBuilder(context).apply {
      setGroupSummary(true)
      setGroup(key)
      // Without a pendingIntent, the summary has no content intent.
      if (pendingIntent != null) {
        setContentIntent(pendingIntent)
      }
    }.build()
  }
}
