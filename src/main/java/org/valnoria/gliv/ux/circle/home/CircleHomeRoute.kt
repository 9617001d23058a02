package org.valnoria.gliv.ux.circle.home

import android.net.Uri
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

@Serializable
data class CircleHomeRoute(
    val circlesDetail: CirclesDetail? = null,
    val circlesList: CirclesList? = null,
    val circleId: Uuid? = null,
    val postId: Uuid? = null,
    val redirect: String? = null,
    val userId: Uuid? = null,
    val showCirclesAdmin: Boolean = false,
) : NavigationRoute {
    /**
     * The query names must match the placeholders in CircleHomeRouteDeepLink's uriPattern, or a
     * parsed link will not map back onto these fields; showCirclesAdmin is non-null, so its pair
     * always carries a value.
     */
    fun getDeepLink(): Uri = Uri.parse("gospelliving://circle/home?${
        RouteUtil.optionalArgs(
            "circleId" to circleId,
            "circlesDetail" to circlesDetail,
            "circlesList" to circlesList,
            "postId" to postId,
            "redirect" to redirect,
            "userId" to userId,
            "showCirclesAdmin" to showCirclesAdmin,
        )
    }")
}
