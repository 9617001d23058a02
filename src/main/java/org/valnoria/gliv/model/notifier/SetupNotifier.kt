/*
 * Sends a setup notification on the circle channel that opens the circles home screen through a
 * deep link PendingIntent. Unlike the CircleNotifier methods, it gives sendDeepLinkNotification no
 * identifier argument.
 */
package org.valnoria.gliv.model.notifier

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.InternalDeepLinks
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager

@Singleton
class SetupNotifier @Inject constructor(
    @ApplicationContext context: Context,
    private val internalDeepLinks: InternalDeepLinks,
    notifyManager: NotifyManager,
) : BaseNotifier(context, NotifyChannel.CIRCLE, notifyManager) {
    fun sendSetupNotification(title: String, message: String) {
        sendDeepLinkNotification(title, message, notifyManager.uriToPendingIntent(internalDeepLinks.circlesHome()))
    }
}
