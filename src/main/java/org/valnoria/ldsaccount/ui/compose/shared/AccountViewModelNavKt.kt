/*
 * Runs the navigation request that a view model posts on its state flow. It dispatches each new
 * action by kind to an activity start, a NavController move, or both, and the action then clears
 * itself through resetNavigate.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

@Composable
internal fun SignInHandleNavigation(viewModelNav: SignInViewModelNavigation, navController: NavController?) {
    // Without a NavController nothing is collected or run, so a posted request stays in the flow.
    if (navController == null) {
        return
    }
    val navigationAction by viewModelNav.navigationActionFlow.collectAsState()
    val context = LocalContext.current
    // Keyed on the action, so a newly posted action restarts the effect, and the reset to null
    // restarts it doing nothing.
    LaunchedEffect(navigationAction) {
        navigationAction?.apply {
            when (this) {
                is NavigationActionIntent -> navigate(context, viewModelNav::resetNavigate)
                is NavigationActionRoute -> navigate(navController, viewModelNav::resetNavigate)
                is NavigationActionFull -> navigate(context, navController, viewModelNav::resetNavigate)
            }
        }
    }
}
