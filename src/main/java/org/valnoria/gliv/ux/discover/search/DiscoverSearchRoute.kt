/*
 * Serializable navigation destination for discover search; an object, so it takes no arguments.
 */
package org.valnoria.gliv.ux.discover.search

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object DiscoverSearchRoute : NavigationRoute
