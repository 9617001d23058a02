/*
 * Serializable singleton route that navigates to the discover filter screen.
 */
package org.valnoria.gliv.ux.discover.filter

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object DiscoverFilterRoute : NavigationRoute
