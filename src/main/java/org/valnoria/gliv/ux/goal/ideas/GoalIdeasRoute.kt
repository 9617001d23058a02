/*
 * Argument-free serializable navigation route that identifies the goal ideas destination.
 */
package org.valnoria.gliv.ux.goal.ideas

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object GoalIdeasRoute : NavigationRoute
