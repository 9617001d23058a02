/*
 * Serializable singleton route, so navigation can encode the add destination without any
 * arguments.
 */
package org.valnoria.gliv.ux.auth.mrn

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object MrnAddRoute : NavigationRoute
