/*
 * Navigation destination with no arguments, serializable so it can be encoded as a route.
 */
package org.valnoria.gliv.ux.thought.collection

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object CollectionsEditRoute : NavigationRoute
