package org.valnoria.mobile.navigation

import kotlinx.coroutines.flow.StateFlow

/**
 * A view model's pending navigation request, for HandleNavigation to carry out.
 */
interface ViewModelNavigation {
    val navigationActionFlow: StateFlow<NavigationAction?>

    fun resetNavigate(navigationAction: NavigationAction)
}
