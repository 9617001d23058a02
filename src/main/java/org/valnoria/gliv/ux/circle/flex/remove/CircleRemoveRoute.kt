/*
 * Serializable navigation route carrying a circle id and an optional tab that is null when
 * omitted.
 */
package org.valnoria.gliv.ux.circle.flex.remove

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class CircleRemoveRoute(
    val circleId: Uuid,
    val tab: FlexibleMemberTab? = null,
): NavigationRoute
