/*
 * Navigation route naming the circle whose reported posts the reported content screen loads.
 */
package org.valnoria.gliv.ux.circle.report

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ReportedContentRoute(
    val circleId: Uuid,
) : NavigationRoute
