/*
 * Serializable navigation destination whose three flags all default to false, so it can be built
 * without arguments.
 */
package org.valnoria.gliv.ux.auth.account

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ManageAccountRoute(
    val redirectToDiscover: Boolean = false,
    val update: Boolean = false,
    val signIn: Boolean = false
) : NavigationRoute
