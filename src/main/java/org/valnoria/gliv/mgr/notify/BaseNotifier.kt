/*
 * Shared base for channel-specific notifiers, where each subclass fixes one NotifyChannel. A
 * deep-link notification starts from that channel's builder, gets a title, text and a tap intent
 * from NotifyManager, and is then handed back to NotifyManager for posting. Cancellation also goes
 * to NotifyManager. Each instance is a coroutine scope on the IO dispatcher, backed by its own
 * Job.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import androidx.core.app.NotificationCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.valnoria.gliv.model.data.DeepLinkDestination
import org.valnoria.gliv.model.data.Uuid

abstract class BaseNotifier(
    protected val context: Context,
    protected val channel: NotifyChannel,
    protected val notifyManager: NotifyManager
) : CoroutineScope {

    protected val lock = Any()

    companion object {
        const val EXTRAS_TIME = "time"
    }

    private val baseNotifierJob: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + baseNotifierJob

    open fun setup() {}

    open fun sendDeepLinkNotification(
        title: String?,
        message: String?,
        destination: DeepLinkDestination,
        destinationId: String? = null,
        notifyGroup: NotifyGroup? = null
    ) {
        val builder = channel.notificationBuilder(context)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(notifyManager.buildDeepLinkIntent(destination, destinationId))
        // The builder is passed unbuilt, so NotifyManager.notify settles the notification id and
        // grouping from the destination, destinationId and notifyGroup.
        notifyManager.notify(channel, builder, destination, destinationId, notifyGroup)
    }

    /**
     * This keeps only the low 32 bits of the millisecond clock.
     */
    protected open fun uniqueId(): Int =
        System.currentTimeMillis().toInt()

    fun cancelNotifications(destinationId: Uuid) {
        notifyManager.cancelNotifications(destinationId)
    }

    open fun cancelAllNotifications() {
        notifyManager.cancelAllNotifications()
    }
}
