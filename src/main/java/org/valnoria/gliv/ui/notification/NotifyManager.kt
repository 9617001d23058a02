/*
 * Posts notifications under one shared tag and remembers, per group key, which ids were posted, so
 * a whole group can be cancelled at once. notify posts a group summary and then the notification,
 * and records both ids under the key. cancelNotifications cancels each recorded id and drops the
 * key. The id map is shared state and is only touched while holding notificationsLock.
 */
package org.valnoria.gliv.ui.notification

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.Uuid

/**
 * Every post and cancel passes this tag, and Android matches a notification by tag and id
 * together.
 */
private const val LIV_NOTIFICATIONS_TAG = "org.valnoria.liv"

@Singleton
class NotifyManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    private val notificationsLock = Any()
    /**
     * Maps a group key to the summary and child ids posted under it.
     */
    private val groupedNotifications = NotificationIdMap()

    fun cancelNotifications(groupKey: Uuid) {
        synchronized(notificationsLock) {
            // The map's get creates an empty list for an unknown key, so an unknown key cancels
            // nothing and is then removed again.
            groupedNotifications[groupKey.uuid].forEach { notificationId ->
                notificationManagerCompat.cancel(LIV_NOTIFICATIONS_TAG, notificationId)
            }
            groupedNotifications.remove(groupKey.uuid)
        }
    }

    fun cancelAllNotifications() {
        synchronized(notificationsLock) {
            // This cancels every notification this app has shown, including ones not recorded in
            // the map.
            notificationManagerCompat.cancelAll()
            groupedNotifications.clear()
        }
    }

    fun notify(channel: NotifyChannel, notification: Notification, groupKey: String?, pendingIntent: PendingIntent?): Int {
        // A fresh random id for each call; it is also what the method returns.
        val notificationId = UUID.randomUUID().hashCode()

        groupKey?.let {
            // The summary id is derived from the key, so each call for the same key replaces the
            // same summary rather than adding another.
            val groupHash = it.hashCode()

            val summary = channel.notificationBuilder(context)
                .setGroup(it)
                .setGroupSummary(true)
                    .apply {
                        if (pendingIntent != null) {
                            setContentIntent(pendingIntent)
                        }
                    }
                .build()

            // initialize the group if the permission has been granted or if it doesn't need it
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission(POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationManagerCompat.notify(LIV_NOTIFICATIONS_TAG, groupHash, summary)
            }

            synchronized(notificationsLock) {
                // The summary id is recorded even when posting was skipped, so a later cancel
                // still targets it.
                groupedNotifications[it].add(groupHash)
            }
        }

        // post the notification if the permission has been granted or if it doesn't need it
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission(POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Posting needs POST_NOTIFICATIONS only from Android 13 (API 33) on, which is
            // TIRAMISU.
            notificationManagerCompat.notify(LIV_NOTIFICATIONS_TAG, notificationId, notification)
        }

        groupKey?.let {
            synchronized(notificationsLock) {
                groupedNotifications[it].add(notificationId)
            }
        }

        return notificationId
    }

    fun uriToPendingIntent(uri: Uri): PendingIntent {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = uri
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        // A random request code keeps each PendingIntent distinct instead of reusing a matching
        // one; FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE stops senders from altering the
        // intent.
        return PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

}
