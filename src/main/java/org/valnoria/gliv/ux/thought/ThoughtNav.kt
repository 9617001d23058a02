package org.valnoria.gliv.ux.thought

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.collection.CollectionsEditRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.addThoughtEditRouteLambda
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListRoute
import org.valnoria.gliv.ux.thought.reminder.RemindersListRoute

object ThoughtNav {
    /**
     * The thought destinations of the main graph: thoughts home (main, list, detail and reminders are its panels),
     * list, detail and edit (both also reached by deep link), add to collection, collections edit, link to goal and
     * the reminders list. Reminder detail/edit (GoalNav) and the image grid (DiscoverNav) are registered once, there.
     * Uuid arguments need their NavTypes.
     */
    fun NavGraphBuilder.addRoutes() {
        composable<ThoughtHomeRoute> { ThoughtHomeScreenLambda(it) }
        composable<ThoughtListRoute>(typeMap = NavTypeMap) { ThoughtListScreenLambda(it) }
        composable<ThoughtDetailRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(ThoughtDetailRoute.deepLink()),
        ) { ThoughtDetailScreenLambda(it) }
        composable<ThoughtEditRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink(addThoughtEditRouteLambda)),
        ) { ThoughtEditScreenLambda(it) }
        composable<AddToCollectionRoute>(typeMap = NavTypeMap) { AddCollectionScreenLambda(it) }
        composable<CollectionsEditRoute> { CollectionEditScreenLambda(it) }
        composable<LinkGoalRoute>(typeMap = NavTypeMap) { LinkGoalScreenLambda(it) }
        composable<RemindersListRoute> { RemindersScreenLambda(it) }
    }
}
