/*
 * Describes navigation to a circle's feed as a serializable route object, plus a string pattern
 * naming the same six arguments.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Only circleId has no default; list falls back to CirclesList.Top and the rest to null.
 */
@Serializable
data class CircleFeedRoute(
    val circleId: Uuid,
    val list: CirclesList = CirclesList.Top,
    val redirect: String? = null,
    val selectedChildId: Uuid? = null,
    val threadId: Uuid? = null,
    val userId: Uuid? = null,
) : NavigationRoute {
    /**
     * The joined pattern expands to
     * "circle/feed/{circleId}?list={list}&redirect={redirect}&selectedChildId={selectedChildId}&threadId={threadId}&userId={userId}".
     */
    companion object {
        // Required circle id in the path, every other argument as an optional query parameter
        @JvmField
        val routeDefinition = "circle/feed/{circleId}?" +
            arrayOf("list", "redirect", "selectedChildId", "threadId", "userId").joinToString("&") { "$it={$it}" }
    }
}
