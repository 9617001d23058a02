/*
 * Declares a navigation action that needs both a Context and a NavController; the Boolean it
 * returns is ignored by SignInHandleNavigation.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context
import androidx.navigation.NavController

interface NavigationActionFull : SignInNavigationAction {
    fun navigate(context: Context, navController: NavController, resetNavigate: (SignInNavigationAction) -> Unit): Boolean
}
