package org.valnoria.gliv.ui.ext

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import co.touchlab.kermit.Logger
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Navigates to a Compose route; a route the graph doesn't hold is logged instead of crashing.
 * Returns whether the navigation happened.
 */
fun NavController.navigateSafely(route: NavigationRoute, navOptions: NavOptions? = null): Boolean =
    tryNavigate { navigate(route, navOptions) }

/**
 * Navigates by generated directions; an action the current destination doesn't have (as after a
 * double tap) is logged instead of crashing. Returns whether the navigation happened.
 */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions? = null): Boolean =
    tryNavigate { navigate(directions, navOptions) }

/**
 * Navigates to a deep link; one that no destination matches is logged instead of crashing.
 * Returns whether the navigation happened.
 */
fun NavController.navigateSafely(deepLink: Uri, navOptions: NavOptions? = null): Boolean =
    tryNavigate { navigate(deepLink, navOptions) }

private inline fun tryNavigate(navigate: () -> Unit): Boolean = try {
    navigate()
    true
} catch (e: IllegalArgumentException) {
    Logger.e(e) { "navigateSafely" }
    false
} catch (e: IllegalStateException) {
    Logger.e(e) { "navigateSafely" }
    false
}
