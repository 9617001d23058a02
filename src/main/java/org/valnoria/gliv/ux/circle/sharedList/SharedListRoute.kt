/*
 * Serializable navigation route that names the circle, the kind of shared list, and whether this
 * is the parent view (true by default).
 */
package org.valnoria.gliv.ux.circle.sharedList

import kotlinx.serialization.Serializable

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class SharedListRoute(
    val circleId: Uuid,
    val sharedItemsType: SharedListType,
    val isParentView: Boolean = true,
) : NavigationRoute
