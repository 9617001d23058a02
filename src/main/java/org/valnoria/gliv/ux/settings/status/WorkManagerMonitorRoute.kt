/*
 * Argument-free serializable navigation route, declared as a single data object instance.
 */
package org.valnoria.gliv.ux.settings.status

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data object WorkManagerMonitorRoute : NavigationRoute
