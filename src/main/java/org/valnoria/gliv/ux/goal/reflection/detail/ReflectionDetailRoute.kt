package org.valnoria.gliv.ux.goal.reflection.detail

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.RouteUtil

@Serializable
data class ReflectionDetailRoute(
    val noteId: Uuid,
    val circleId: Uuid? = null,
    val ownerName: String? = null,
) : NavigationRoute {
    /** Must stay in step with deepLink(): noteId goes in the path, the rest in the query. */
    val deepLink: Uri
        get() = "gospelliving://reflection/detail/${noteId}?${RouteUtil.optionalArgs("circleId" to circleId, "ownerName" to ownerName)}".toUri()

    companion object {
        fun deepLink(): NavDeepLink = navDeepLink {
            // Optional arguments are appended as "name={name}" query parameters
            uriPattern = "gospelliving://reflection/detail/{noteId}?" +
                arrayOf("circleId", "ownerName").joinToString("&") { "$it={$it}" }
        }
    }
}
