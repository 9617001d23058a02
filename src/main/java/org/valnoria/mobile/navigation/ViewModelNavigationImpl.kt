package org.valnoria.mobile.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewModelNavigationImpl : ViewModelNavigation {
    val _navigatorFlow = MutableStateFlow<NavigationAction?>(null)

    override val navigationActionFlow: StateFlow<NavigationAction?> = _navigatorFlow.asStateFlow()

    override fun resetNavigate(navigationAction: NavigationAction) {
        // Clears only if the action is still current, so a newer action posted meanwhile is not lost.
        _navigatorFlow.compareAndSet(navigationAction, null)
    }
}
