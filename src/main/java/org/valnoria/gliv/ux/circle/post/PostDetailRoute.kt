/*
 * Serializable navigation route that identifies one post by its circle id and post id.
 */
package org.valnoria.gliv.ux.circle.post

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class PostDetailRoute(val circleId: Uuid, val postId: Uuid) : NavigationRoute
