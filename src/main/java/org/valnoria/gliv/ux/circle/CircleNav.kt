package org.valnoria.gliv.ux.circle

import android.net.Uri
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.home.CirclesDetail
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.mobile.navigation.RouteUtil

object CircleNav {
    fun deepLinkToCircleFeed(
        groupName: String,
        action: String? = null,
        threadId: Uuid? = null,
        userId: Uuid? = null,
        list: CirclesList = CirclesList.Top,
        redirect: String? = null,
    ): Uri {
        // Without a thread the home route builds the link; with one, the feed URI is built by hand
        // from the group name plus optional query arguments.
        val deepLink = if (threadId == null) {
            CircleHomeRoute(
                CirclesDetail.Feed,
                list,
                groupName,
                action,
                redirect,
                userId,
            ).deepLink
        } else {
            val route = CircleFeedRoute(
                groupName,
                list,
                redirect,
                threadId = threadId,
                userId = userId,
            )

            // groupName goes into the path as given, so any characters it has that are reserved in
            // a URI are not encoded here.
            Uri.parse(
                "gospelliving://circle/feed/$groupName?" + RouteUtil.optionalArgs(
                    "list" to list,
                    "redirect" to route.redirect,
                    "threadId" to threadId,
                    "userId" to userId,
                )
            )
        }
        return deepLink
    }
}
