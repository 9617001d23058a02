/*
 * Syncs the system notification channels with the NotifyChannel enum at startup. Each active entry
 * is created with its localized name, importance and badge setting, and the channel id of each
 * inactive entry is deleted.
 */
package org.valnoria.gliv.startup

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import org.valnoria.gliv.ui.notification.NotifyChannel

class NotificationChannelInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        with(NotificationManagerCompat.from(context)) {
            NotifyChannel.values().forEach { channel ->
                if (channel.isActive) {
                    NotificationChannel(
                        channel.channelId,
                        context.getString(channel.textResId),
                        channel.importance,
                    ).also { notificationChannel ->
                        notificationChannel.setShowBadge(channel.showBadge)
                        createNotificationChannel(notificationChannel)
                    }
                } else {
                    // Removes a channel that may still exist on the device after its enum entry
                    // was made inactive.
                    deleteNotificationChannel(channel.channelId)
                }
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
