/*
 * Serializable navigation route whose single postId argument selects the photo to crop.
 */
package org.valnoria.gliv.ux.circle.crop

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class CirclePhotoCropRoute(
    val postId: Uuid,
) : NavigationRoute
