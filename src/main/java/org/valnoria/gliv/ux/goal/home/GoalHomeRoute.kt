/*
 * Navigation route for the goals home screen, with an optional redirect.
 */
package org.valnoria.gliv.ux.goal.home

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class GoalHomeRoute(val redirect: String? = null) : NavigationRoute
