/*
 * Posts a notification on the given channel that opens the circle home screen through its deep
 * link. It builds the notification itself from the channel's builder and calls
 * notifyManager.notify directly.
 */
package org.valnoria.gliv.model.notifier

import android.content.Context
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute

class CircleHomeNotifier(
    app: Context,
    channel: NotifyChannel,
    notifyManager: NotifyManager,
) : BaseNotifier(app, channel, notifyManager) {

    fun sendCircleHomeDeepLink(title: String?, text: String?) {
        val intent = notifyManager.uriToPendingIntent(uri = CircleHomeRoute().getDeepLink())
        // with applies title, text and intent to the channel's builder and yields the built
        // notification.
        val notification = with(channel.notificationBuilder(context)) {
            setContentTitle(title)
            setContentText(text)
            setContentIntent(intent)
            build()
        }
        notifyManager.notify(channel, notification, null, null)
    }
}
