/*
 * Registers goal and reminder screens on a Compose navigation graph through an extension on
 * NavGraphBuilder, which a caller runs inside its graph builder. Each destination is keyed by a
 * type-safe route class and rendered by a destination value or a lambda. Routes given NavTypeMap
 * can encode and decode their typed fields, and four routes also accept deep links, each built a
 * different way.
 */
package org.valnoria.gliv.ux.goal

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import org.valnoria.gliv.ux.goal.complete.GoalCompleteRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRouteDeepLink
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRouteDeepLinkLambda
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.goal.ideas.GoalIdeasRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailDeepLinkBuilder
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailScreen
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditScreen

/**
 * addRoutes is a member extension of this object, so a caller needs GoalNav in scope, for example
 * with(GoalNav) { addRoutes() }, before it can call it on a builder.
 */
object GoalNav {
    /**
     * The goal and reminder destinations of the main graph: goals home (upcoming and area lists, with goal,
     * step and reflection detail as its panels), goal detail and edit, completion, ideas, step and reflection
     * detail and edit (detail and edit also reached by deep link), and reminder detail and edit. Uuid arguments
     * need their NavTypes.
     */
    fun NavGraphBuilder.addRoutes() {
        // No typeMap is passed here or for GoalIdeasRoute, so any fields these routes hold must
        // use types navigation supports by default.
        composable<GoalHomeRoute>(content = GoalHomeDestination)
        composable<GoalDetailRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink(GoalDetailRouteDeepLink)),
            content = GoalDetailDestination,
        )
        // The deep link pattern comes from an instance of a lambda class, unlike the value passed
        // for goal detail above.
        composable<GoalEditRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink(GoalEditRouteDeepLinkLambda())),
            content = GoalEditDestination,
        )
        composable<GoalCompleteRoute>(typeMap = NavTypeMap, content = GoalCompleteDestination)
        composable<GoalIdeasRoute>(content = GoalIdeasDestination)
        composable<StepDetailRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(navDeepLink(StepDetailDeepLinkBuilder())),
            content = StepDetailDestination,
        )
        composable<StepEditRoute>(typeMap = NavTypeMap, content = StepEditDestination)
        // ReflectionDetailRoute builds its whole NavDeepLink through deepLink(), so navDeepLink is
        // not called here.
        composable<ReflectionDetailRoute>(
            typeMap = NavTypeMap,
            deepLinks = listOf(ReflectionDetailRoute.deepLink()),
            content = ReflectionDetailDestination,
        )
        composable<ReflectionEditRoute>(typeMap = NavTypeMap, content = ReflectionEditDestination)
        // The reminder screens are called with no arguments, so nothing from the back stack entry
        // is passed to them here.
        composable<ReminderDetailRoute>(typeMap = NavTypeMap) { ReminderDetailScreen() }
        composable<ReminderEditRoute>(typeMap = NavTypeMap) { ReminderEditScreen() }
    }
}
