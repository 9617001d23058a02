/*
 * Serializable navigation destination without arguments, declared as a singleton object.
 */
package org.valnoria.gliv.ux.event.ideas

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object EventIdeasRoute : NavigationRoute
