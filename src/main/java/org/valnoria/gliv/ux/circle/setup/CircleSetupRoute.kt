/*
 * Serializable navigation destination for the circles setup screen; it carries no arguments.
 */
package org.valnoria.gliv.ux.circle.setup

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object CircleSetupRoute : NavigationRoute
