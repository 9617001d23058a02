/*
 * Posts circle-channel notifications about a new post, which open the given circle's feed when
 * tapped. It reuses the base deep-link flow and files each notification under the CIRCLE_POST
 * group rather than the administrative one.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.DeepLinkDestination

@Singleton
class CircleNotifier @Inject constructor(
    @ApplicationContext context: Context,
    notifyManager: NotifyManager,
) : BaseNotifier(context, NotifyChannel.CIRCLE, notifyManager) {

    fun sendNewPostNotification(circleId: String, title: String?, message: String?) {
        sendDeepLinkNotification(
            title = title,
            message = message,
            destination = DeepLinkDestination.CIRCLE_FEED,
            destinationId = circleId,
            notifyGroup = NotifyGroup.CIRCLE_POST
        )
    }
}
