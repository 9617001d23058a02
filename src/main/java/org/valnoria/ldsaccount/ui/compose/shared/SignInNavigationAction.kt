/*
 * Defines the concrete navigation requests: a route move, an activity start and a back-stack pop.
 * Each makes its platform call, then passes itself to resetNavigate so that exact request can be
 * cleared.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import co.touchlab.kermit.Logger

sealed interface SignInNavigationAction {

    data class Navigate(val route: SignInNavigationRoute) : NavigationActionRoute {
        override fun navigate(navController: NavController, resetNavigate: (SignInNavigationAction) -> Unit): Boolean {
            navController.navigate(route)
            resetNavigate(this)
            // Always returns false, even when the navigate call succeeds.
            return false
        }
    }

    data class NavigateIntent(val intent: Intent, val options: Bundle? = null) : NavigationActionIntent {
        override fun navigate(context: Context, resetNavigate: (SignInNavigationAction) -> Unit) {
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
            }
            // Runs after the catch as well, so a failed start is logged and still cleared rather
            // than retried.
            resetNavigate(this)
        }
    }

    data class Pop(
        val route: String? = null,
        val inclusive: Boolean = false
    ) : NavigationActionRoute {
        override fun navigate(navController: NavController, resetNavigate: (SignInNavigationAction) -> Unit): Boolean {
            // With a route, pops back to that entry, also removing it when inclusive is true; with
            // no route, pops only the top entry.
            val returnValue = if (route != null) navController.popBackStack(route, inclusive) else navController.popBackStack()
            resetNavigate(this)
            return returnValue
        }
    }
}
