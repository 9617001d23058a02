/*
 * Navigation route to the updates screen, with no arguments.
 */
package org.valnoria.gliv.ux.settings.update

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data object UpdatesRoute : NavigationRoute
