/*
 * Navigation step run against a NavController that opens destination as a single top entry,
 * removing route from the back stack with its state saved.
 */
package org.valnoria.gliv.ui.base

import androidx.navigation.NavController
import org.valnoria.mobile.navigation.NavigationRoute

class BaseViewModelNavigateLambda(private val popFirst: Boolean, private val route: NavigationRoute, private val destination: NavigationRoute) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        // With popFirst, route and every entry above it are popped before navigating.
        if (popFirst) {
            navController.popBackStack(route, true)
        }
        navController.navigate(destination) {
            launchSingleTop = true
            restoreState = true
            popUpTo(route) {
                saveState = true
                inclusive = true
            }
        }
    }
}
