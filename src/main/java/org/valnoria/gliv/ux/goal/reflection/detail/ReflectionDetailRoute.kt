package org.valnoria.gliv.ux.goal.reflection.detail

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ReflectionDetailRoute(
    val noteId: Uuid,
    val circleId: Uuid? = null,
    val ownerName: String? = null,
) : NavigationRoute {
    companion object {
        fun deepLink(): NavDeepLink = navDeepLink {
            // Optional arguments are appended as "name={name}" query parameters
            uriPattern = "gospelliving://reflection/detail/{noteId}?" +
                arrayOf("circleId", "ownerName").joinToString("&") { "$it={$it}" }
        }
    }
}
