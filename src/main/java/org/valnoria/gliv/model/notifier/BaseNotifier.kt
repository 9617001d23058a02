/*
 * Builds a notification from the channel's builder, setting the title, text, tap intent and group.
 * It then passes it to NotifyManager together with the channel, group key and intent for posting.
 * Notifications sent with the same groupKey share one group.
 */
package org.valnoria.gliv.model.notifier

import android.app.PendingIntent

import android.content.Context
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager

open class BaseNotifier(
    val context: Context,
    val channel: NotifyChannel,
    val notifyManager: NotifyManager
) {

    fun sendDeepLinkNotification(title: String?, message: String?, mContentIntent: PendingIntent?, groupKey: String) {
        val notification = channel.notificationBuilder(context).apply {
            setContentTitle(title)
            setContentText(message)
            setContentIntent(mContentIntent)
            setGroup(groupKey)
        }.build()

        // The group key and intent are passed again here, in addition to being set on the built
        // notification.
        notifyManager.notify(channel, notification, groupKey, mContentIntent)
    }
}
