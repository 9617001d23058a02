/*
 * Serializable navigation route with no arguments, declared as a single data object.
 */
package org.valnoria.gliv.ux.settings.status

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data object ServicesStatusRoute : NavigationRoute
