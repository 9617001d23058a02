/*
 * Builds the app's top-level navigation graph as a NavHost, driven by the navigator's controller
 * and starting at StartRoute. Each feature object then adds its own destinations inside the same
 * graph builder. Only the auth feature gets a callback, which passes its argument to the optional
 * logScreen hook of the nav state read from the composition.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.auth.AuthNav
import org.valnoria.gliv.ux.circle.CircleNav
import org.valnoria.gliv.ux.discover.DiscoverNav
import org.valnoria.gliv.ux.event.EventNav
import org.valnoria.gliv.ux.goal.GoalNav
import org.valnoria.gliv.ux.settings.SettingsNav
import org.valnoria.gliv.ux.thought.ThoughtNav

@Composable
fun MainNavGraph(
    navigator: Navigator,
    modifier: Modifier,
) {
    val startRoute = StartRoute.routeDefinition
    // The safe calls below depend on this value: if the nav state or its logScreen is null,
    // logging is skipped.
    val navState = LocalNavState.current

    // Visibility is fixed at true and both transitions are None, so this wrapper shows the host at
    // once and never animates it.
    AnimatedVisibility(
        visible = true,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        NavHost(
            navController = navigator.navController,
            startDestination = startRoute,
            modifier = modifier,
        ) {
            // The start route is registered here because startDestination must match a destination
            // in this graph.
            composable(StartRoute.routeDefinition) {
                StartScreen()
            }

            // Each feature registers its own destinations
            with(AuthNav) {
                addRoutes { navState?.logScreen?.invoke(it) }
            }

            with(CircleNav) {
                addRoutes()
            }

            with(DiscoverNav) {
                addRoutes()
            }

            with(EventNav) {
                addRoutes()
            }

            with(GoalNav) {
                addRoutes()
            }

            with(SettingsNav) {
                addRoutes()
            }

            with(ThoughtNav) {
                addRoutes()
            }
        }
    }
}
