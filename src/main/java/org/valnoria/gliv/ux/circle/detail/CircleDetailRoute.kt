/*
 * Defines the serializable navigation destination for a circle's detail screen, carrying the
 * circle id and an optional list.
 */
package org.valnoria.gliv.ux.circle.detail

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class CircleDetailRoute(
    val circleId: Uuid,
    val list: CirclesList? = null,
) : NavigationRoute
