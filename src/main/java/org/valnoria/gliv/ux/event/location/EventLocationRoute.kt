/*
 * A serializable singleton with no arguments, used as a NavigationRoute destination.
 */
package org.valnoria.gliv.ux.event.location

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object EventLocationRoute : NavigationRoute
