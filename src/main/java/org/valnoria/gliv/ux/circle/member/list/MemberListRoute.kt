/*
 * Serializable navigation destination that carries the Uuid of the circle whose members are
 * listed.
 */
package org.valnoria.gliv.ux.circle.member.list

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MemberListRoute(
    val circleId: Uuid,
) : NavigationRoute
