package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.base.Navigator

/*
 * The upcoming panel's navigation through the navigator (nothing happens without one): the goal
 * prompt starts a new goal, "view all" of the ideas opens the goal ideas, and an idea opens its
 * discover content.
 */

fun Navigator?.navToGoalList() = GoalEditNavigation(this)()

fun Navigator?.navToGoalIdeas() = GoalIdeasNavigation(this)()

fun Navigator?.navToGoalContentDetail(content: Content) = DiscoverContentNavigation(this)(content)
