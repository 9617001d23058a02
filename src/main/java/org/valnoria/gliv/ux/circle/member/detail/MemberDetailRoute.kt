package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Both ids are serialized into the route, so their property names must match the placeholders in
 * routeDefinition.
 */
@Serializable
data class MemberDetailRoute(
    val circleId: Uuid,
    val userId: Uuid,
) : NavigationRoute {
    /**
     * Renaming a property without updating the pattern breaks argument lookup.
     */
    companion object {
        // Route pattern with the circle and user ids as path arguments
        val routeDefinition = "circle/member/" +
                "{" + "circleId" + "}" + "/" + "{" + "userId" + "}"
    }
}
