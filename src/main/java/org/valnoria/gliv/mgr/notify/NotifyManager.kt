/*
 * Posts the app's notifications under one shared tag and tracks the grouped ones so they can be
 * cancelled later. Item-based posts get a stable integer id derived from the item's Uuid. Grouped
 * posts get a time-based id and are recorded in a list of NotificationInfo, along with their group
 * and destination. On API 24 and above, each post is preceded by a group summary, whose id is
 * either the group's id or the channel ordinal. cancelNotifications and cancelAllNotifications
 * read that list to remove items and any summary left without members. Two separate locks are
 * kept: one guards the Uuid-to-id maps and the other guards the list.
 */
package org.valnoria.gliv.mgr.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.DeepLinkDestination
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

@Singleton
class NotifyManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Each item keeps its first assigned id for the life of this singleton, so a repeat notify for
     * the same Uuid replaces the earlier notification.
     */
    private val idMap = java.util.HashMap<Uuid, Int>()
    /**
     * Holds every id handed out through idMap, so addId can skip values that are already taken.
     */
    private val idSet = java.util.HashSet<Int>()
    private val lock = Any()
    private val notificationsLock = Any()
    private val notifications = mutableListOf<NotificationInfo>()

    private fun cancel(id: Int) {
        notificationManagerCompat.cancel(NOTIFICATION_TAG, id)
    }

    /**
     * Matches by the string form of the Uuid, which is how the grouped notify stores
     * destinationId; only grouped posts are in the list, so ungrouped ones are never found here.
     */
    fun cancelNotifications(destinationId: Uuid) {
        synchronized(notificationsLock) {
            val ids = destinationId.toString()
            // Filtering into a separate list first lets the loop below remove from notifications
            // without changing the list it is iterating.
            val toRemove = notifications.filter { it.destinationId == ids }
            toRemove.forEach {
                cancel(it.notificationId)
                notifications.remove(it)
            }

            // Check if any other notifications exist for the group, and remove group if not
            toRemove.map { it.notifyGroup }.distinct().forEach { group ->
                if (!notifications.any { it.notifyGroup == group }) {
                    // A summary is cancelled under the group's id, the same id the grouped notify
                    // posts it with.
                    cancel(group.id)
                }
            }
        }
    }

    fun cancelAllNotifications() {
        synchronized(notificationsLock) {
            // Cancel all notification items
            notifications.forEach {
                cancel(it.notificationId)
            }

            // Cancel all notification groups
            NotifyGroup.values().forEach {
                // Cancels the summary of every NotifyGroup value, whether or not that summary was
                // posted.
                cancel(it.id)
            }
        }
    }

    fun notify(
        builder: NotificationCompat.Builder,
        itemId: Uuid,
        notifyChannel: NotifyChannel,
        notificationTag: String? = null
    ) {
        val id = id(itemId)
        val notification = builder.build()
        // notificationTag only reaches the log line; the post itself always uses NOTIFICATION_TAG.
        notify(notificationTag, id, notification, notifyChannel)
    }

    fun notify(
        channel: NotifyChannel,
        notificationBuilder: NotificationCompat.Builder,
        destination: DeepLinkDestination?,
        destinationId: String?,
        group: NotifyGroup?
    ): Int {
        // Time-based, so each call gets a fresh id instead of replacing an earlier notification.
        val notificationId = uniqueId

        if (Build.VERSION.SDK_INT >= 24) {
            group?.let {
                // Posts or refreshes the summary under the group's id; it gets a content intent
                // only when destination is non-null.
                notify(it.id, group.groupSummaryBuilder(context, channel, destination?.let { d -> buildDeepLinkIntent(d) }))
                // The group key is the group's toString(), which ties this notification to that
                // summary.
                notificationBuilder.setGroup(it.toString())
            }
        }

        val notification = notificationBuilder.build()

        notify(notificationId, notification)

        // Only grouped notifications are recorded, and this list is what cancelNotifications
        // searches.
        group?.let {
            synchronized(notificationsLock) {
                notifications.add(NotificationInfo(it, destinationId, notificationId))
            }
        }

        return notificationId
    }

    fun buildDeepLinkIntent(destination: DeepLinkDestination, id: String? = null, viewAsParent: Boolean = false): PendingIntent {
        // A null id becomes "0", so the URL always carries three path segments: destination, id
        // and viewAsParent.
        val deepLinkUrl = deepLinkUrl(destination, id ?: "0", viewAsParent)
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(deepLinkUrl)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE is required for
        // PendingIntents on API 31 and above.
        return PendingIntent.getActivity(context, uniqueId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun notify(id: Int, notification: Notification) {
        notificationManagerCompat.notify(NOTIFICATION_TAG, id, notification)
    }

    private fun notify(
        notificationTag: String?,
        notificationId: Int,
        notification: Notification,
        notifyChannel: NotifyChannel
    ) {
        Timber.d("sending notification - id: $notificationId, tag: $notificationTag")

        if (Build.VERSION.SDK_INT >= 24) {
            // Every call re-posts a REMINDER summary whose id is the channel's ordinal rather than
            // a group id.
            notify(
                notifyChannel.ordinal,
                NotifyGroup.REMINDER.groupSummaryBuilder(context, notifyChannel)
            )
        }

        notify(notificationId, notification)
    }

    private fun id(itemId: Uuid): Int {
        // Lookup and insert happen under one lock, so two threads cannot assign different ids to
        // the same Uuid.
        return synchronized(lock) { idMap[itemId] ?: addId(itemId) }
    }

    private fun addId(itemId: Uuid): Int {
        // Linear probing: if the hash is 42 and both 42 and 43 are taken, the item gets 44; at
        // Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
        var hashId = itemId.hashCode()

        // Ensure unique ID
        while (idSet.contains(hashId)) {
            hashId += 1
        }

        idMap[itemId] = hashId
        idSet.add(hashId)

        return hashId
    }

    /**
     * Epoch milliseconds truncated to the low 32 bits, so the value changes every millisecond and
     * wraps around.
     */
    private val uniqueId: Int
        get() = System.currentTimeMillis().toInt()

    companion object {
        private const val NOTIFICATION_TAG = "org.valnoria.liv"

        // For example, an id of "0" with the default flag gives a URL ending in /0/false.
        fun deepLinkUrl(destination: DeepLinkDestination, id: String, viewAsParent: Boolean = false): String =
            "gospelliving://app/$destination/$id/$viewAsParent"
    }
}
