/*
 * Serializable navigation route object that identifies the event filter screen.
 */
package org.valnoria.gliv.ux.event.filter

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object EventFilterRoute : NavigationRoute
