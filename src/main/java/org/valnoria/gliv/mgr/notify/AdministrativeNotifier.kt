/*
 * Posts administrative-channel notifications that deep-link into the app: a reported-content alert
 * opens a circle's feed, and an appeal-request alert opens a member's profile. Both go through the
 * inherited sendDeepLinkNotification, so channel settings, intent building and posting come from
 * BaseNotifier and NotifyManager.
 */
package org.valnoria.gliv.mgr.notify

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.DeepLinkDestination

@Singleton
class AdministrativeNotifier @Inject constructor(
    @ApplicationContext context: Context,
    notifyManager: NotifyManager,
) : BaseNotifier(context, NotifyChannel.ADMINISTRATIVE, notifyManager) {

    fun sendReportedContentNotification(circleId: String, title: String?, message: String?) {
        sendDeepLinkNotification(
            title = title,
            message = message,
            destination = DeepLinkDestination.CIRCLE_FEED,
            destinationId = circleId,
            notifyGroup = NotifyGroup.ADMINISTRATIVE
        )
    }

    /**
     * This uses the same ADMINISTRATIVE group as the reported-content alert, so both kinds fall
     * under one administrative group.
     */
    fun sendAppealRequestNotification(memberId: String, title: String?, message: String?) {
        sendDeepLinkNotification(
            title = title,
            message = message,
            destination = DeepLinkDestination.MEMBER_PROFILE,
            destinationId = memberId,
            notifyGroup = NotifyGroup.ADMINISTRATIVE
        )
    }
}
