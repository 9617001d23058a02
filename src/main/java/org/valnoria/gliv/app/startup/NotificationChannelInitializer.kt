/*
 * Brings the device's notification channels in line with the NotifyChannel enum at startup. On API
 * 26 and later it goes through every enum constant. It creates a channel for each active constant,
 * with its id, localized name, importance and badge setting, and deletes the channel of each
 * inactive constant. Below API 26 it does nothing. It has no dependencies.
 */
package org.valnoria.gliv.app.startup

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import org.valnoria.gliv.mgr.notify.NotifyChannel

class NotificationChannelInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    fun initialize(context: Context) {
        // NotificationChannel exists only from API 26 (O), so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)

            NotifyChannel.values().forEach { channel ->
                if (channel.isActive) {
                    val notificationChannel = NotificationChannel(
                        channel.channelId,
                        context.getString(channel.textResId),
                        channel.importance
                    ).apply {
                        setShowBadge(channel.showBadge)
                    }
                    notificationManagerCompat.createNotificationChannel(notificationChannel)
                } else {
                    // Removes any channel still on the device whose constant is no longer active.
                    notificationManagerCompat.deleteNotificationChannel(channel.channelId)
                }
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
