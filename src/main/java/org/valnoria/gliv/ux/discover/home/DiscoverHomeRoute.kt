/*
 * A serializable singleton that identifies the discover home navigation destination.
 */
package org.valnoria.gliv.ux.discover.home

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object DiscoverHomeRoute : NavigationRoute
