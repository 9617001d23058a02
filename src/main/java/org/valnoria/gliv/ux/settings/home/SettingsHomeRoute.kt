/*
 * Serializable navigation route that carries one update flag, which defaults to false.
 */
package org.valnoria.gliv.ux.settings.home

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class SettingsHomeRoute(
    val update: Boolean = false
): NavigationRoute
