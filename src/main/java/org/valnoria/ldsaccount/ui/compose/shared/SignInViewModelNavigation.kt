package org.valnoria.ldsaccount.ui.compose.shared

import kotlinx.coroutines.flow.StateFlow

interface SignInViewModelNavigation {
    /**
     * Holds at most one pending action; null means none.
     */
    val navigationActionFlow: StateFlow<SignInNavigationAction?>
    fun resetNavigate(navigationAction: SignInNavigationAction)
}
