/*
 * A serializable navigation destination for the goal list, carrying an optional area.
 */
package org.valnoria.gliv.ux.goal.list

import kotlinx.serialization.Serializable

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class GoalListRoute(
    val area: Emphasis?
) : NavigationRoute
