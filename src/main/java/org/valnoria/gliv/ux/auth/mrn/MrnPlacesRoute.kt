/*
 * Serializable navigation destination object, carrying no arguments, for this screen.
 */
package org.valnoria.gliv.ux.auth.mrn

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object MrnPlacesRoute : NavigationRoute
