/*
 * Supplies the deep-link pattern for the URIs that CircleHomeRoute.getDeepLink produces, as a
 * builder callback for the navigation deep-link DSL.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.navigation.NavDeepLinkDslBuilder

class CircleHomeRouteDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Each name becomes name={name}, so the pattern's query reads
        // circleId={circleId}&circlesDetail={circlesDetail}&… through
        // showCirclesAdmin={showCirclesAdmin}.
        builder.uriPattern = "gospelliving://circle/home?${
            listOf(
                "circleId",
                "circlesDetail",
                "circlesList",
                "postId",
                "redirect",
                "userId",
                "showCirclesAdmin",
            ).joinToString("&") { "$it={$it}" }
        }"
    }
}
