package org.valnoria.mobile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * A navigation request from a view model, carried out by HandleNavigation on the screen's NavController.
 */
sealed interface NavigationAction {

    /** Acts on [navController], then hands itself to [resetNavigate]; returns whether it did anything. */
    fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean

    data class Navigate(val route: NavigationRoute) : NavigationAction {
        override fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean {
            navController.navigate(route)
            resetNavigate(this)
            return true
        }
    }

    /** Navigates to [route] in place of the current destination. */
    data class PopAndNavigate(val route: NavigationRoute) : NavigationAction {
        override fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean {
            val currentId = navController.currentDestination?.id
            navController.navigate(route) {
                currentId?.let { popUpTo(it) { inclusive = true } }
            }
            resetNavigate(this)
            return true
        }
    }

    data class NavigateWithOptions(val route: NavigationRoute, val navOptions: NavOptions) : NavigationAction {
        override fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean {
            navController.navigate(route, navOptions)
            resetNavigate(this)
            return true
        }
    }

    data class NavigateWithNavController(val navigate: (NavController) -> Unit) : NavigationAction {
        override fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean {
            navigate(navController)
            resetNavigate(this)
            return true
        }
    }

    /** Pops back to [route] (and it too when [inclusive]), or one entry when no route is given. */
    data class Pop(val route: String? = null, val inclusive: Boolean = false) : NavigationAction {
        override fun navigate(navController: NavController, resetNavigate: (NavigationAction) -> Unit): Boolean {
            val popped = if (route != null) navController.popBackStack(route, inclusive) else navController.popBackStack()
            resetNavigate(this)
            return popped
        }
    }
}
