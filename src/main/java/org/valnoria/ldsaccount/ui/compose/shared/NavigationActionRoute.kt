/*
 * Declares a navigation action run on a NavController that returns a Boolean, which Pop takes from
 * popBackStack.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.navigation.NavController

interface NavigationActionRoute : SignInNavigationAction {
    fun navigate(navController: NavController, resetNavigate: (SignInNavigationAction) -> Unit): Boolean
}
