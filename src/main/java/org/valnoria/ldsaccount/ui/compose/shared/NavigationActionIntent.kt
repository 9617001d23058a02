/*
 * Declares a navigation action that needs only a Context and returns nothing.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context

interface NavigationActionIntent : SignInNavigationAction {
    fun navigate(context: Context, resetNavigate: (SignInNavigationAction) -> Unit)
}
