/*
 * Registers the circle screens in a navigation graph and builds deep-link URIs into the circle
 * feed. addRoutes binds each type-safe route class to its destination content, and most routes get
 * NavTypeMap for argument serialization. Only the home and feed routes also accept incoming deep
 * links. deepLinkToCircleFeed chooses between the home route's feed panel and a direct feed route
 * depending on whether a thread is given.
 */
package org.valnoria.gliv.ux.circle

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.crop.CirclePhotoCropRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.flex.calling.CircleAddCallingRoute
import org.valnoria.gliv.ux.circle.flex.person.CircleAddPersonRoute
import org.valnoria.gliv.ux.circle.flex.remove.CircleRemoveRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRouteDeepLink
import org.valnoria.gliv.ux.circle.home.CirclesDetail
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.report.ReportedContentRoute
import org.valnoria.gliv.ux.circle.setup.CircleSetupRoute
import org.valnoria.gliv.ux.circle.share.CircleShareRoute
import org.valnoria.gliv.ux.circle.sharedList.SharedListRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.mobile.navigation.RouteUtil

object CircleNav {
    /**
     * The circle destinations of the main graph: circles home (lists, detail and members are its panels), feed,
     * post detail, member detail, reported content, shared list, photo crop, flexible membership (add person,
     * add calling, remove), setup and share. Uuid arguments need their NavTypes.
     */
    fun NavGraphBuilder.addRoutes() {
        composable<CircleHomeRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink(CircleHomeRouteDeepLink())),
            content = CircleHomeDestination,
        )
        // The feed pattern is the app's custom scheme followed by CircleFeedRoute.routeDefinition,
        // so an outside URI opens the feed directly only if it matches that definition.
        composable<CircleFeedRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink { uriPattern = "gospelliving://" + CircleFeedRoute.routeDefinition }),
            content = CircleFeedDestination,
        )
        composable<PostDetailRoute>(typeMap = NavTypeMap, content = PostDetailDestination)
        composable<MemberDetailRoute>(typeMap = NavTypeMap, content = MemberDetailDestination)
        composable<MemberListRoute>(typeMap = NavTypeMap, content = MemberListDestination)
        composable<ReportedContentRoute>(typeMap = NavTypeMap, content = ReportedContentDestination)
        composable<SharedListRoute>(typeMap = NavTypeMap, content = SharedListDestination)
        composable<CirclePhotoCropRoute>(typeMap = NavTypeMap, content = PhotoCropDestination)
        composable<CircleAddPersonRoute>(typeMap = NavTypeMap, content = AddPersonDestination)
        composable<CircleAddCallingRoute>(typeMap = NavTypeMap, content = AddCallingDestination)
        composable<CircleRemoveRoute>(typeMap = NavTypeMap, content = RemoveMemberDestination)
        // Setup and share are registered without the type map, so any arguments they carry must be
        // types the default navigation serialization handles.
        composable<CircleSetupRoute>(content = CirclesSetupDestination)
        composable<CircleShareRoute>(content = CircleShareDestination)
    }

    /**
     * Returns a URI that opens the feed of the group named by groupName. Without threadId it goes
     * through the home route, with the thread it targets the feed route itself.
     */
    fun deepLinkToCircleFeed(
        groupName: String,
        action: String? = null,
        threadId: Uuid? = null,
        userId: Uuid? = null,
        list: CirclesList = CirclesList.Top,
        redirect: String? = null,
    ): Uri {
        // No thread: the home route is asked for its own deep link with the Feed detail panel
        // selected, and list, redirect and userId are carried along.
        val deepLink = if (threadId == null) {
            CircleHomeRoute(
                CirclesDetail.Feed,
                list,
                Uuid(groupName),
                action?.let { Uuid(it) },
                redirect,
                userId,
            ).getDeepLink()
        } else {
            val route = CircleFeedRoute(
                Uuid(groupName),
                list,
                redirect,
                threadId = threadId,
                userId = userId,
            )

            // The URI is written out by hand: the path is circle/feed/ plus groupName, then the
            // query from optionalArgs. For groupName g and list Top it begins with the app scheme,
            // then circle/feed/g?, followed by the list, redirect, threadId and userId pairs.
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
