/*
 * Serializable navigation route whose only argument is circleId, the circle this destination acts
 * on.
 */
package org.valnoria.gliv.ux.circle.flex.calling

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class CircleAddCallingRoute(
    val circleId: Uuid,
) : NavigationRoute
