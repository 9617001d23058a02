/*
 * Application-wide single notifier on the circle channel. Its one call posts a notification with
 * the given title and message that deep-links to the circles destination in the general group,
 * passing null as the fourth argument.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.DeepLinkDestination

@Singleton
class SetupNotifier
@Inject
constructor(
    @ApplicationContext context: Context,
    notifyManager: NotifyManager,
) : BaseNotifier(context, NotifyChannel.CIRCLE, notifyManager) {

    fun sendSetupNotification(title: String, message: String) {
        sendDeepLinkNotification(title, message, DeepLinkDestination.CIRCLES, null, NotifyGroup.GENERAL)
    }
}
