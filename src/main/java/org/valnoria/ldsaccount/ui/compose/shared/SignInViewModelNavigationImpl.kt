/*
 * Holds at most one pending navigation request in a state flow. Each navigate or pop call
 * overwrites the pending request, and resetNavigate clears only the request it was given.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SignInViewModelNavigationImpl : SignInViewModelNavigation {
    private val _navigatorFlow = MutableStateFlow<SignInNavigationAction?>(null)

    override val navigationActionFlow: StateFlow<SignInNavigationAction?> = _navigatorFlow.asStateFlow()

    override fun resetNavigate(navigationAction: SignInNavigationAction) {
        // The clear happens only if the flow still holds a request equal to the one that just ran,
        // so a different request posted in the meantime is kept.
        _navigatorFlow.compareAndSet(navigationAction, null)
    }

    override fun navigate(route: SignInNavigationRoute) {
        _navigatorFlow.value = SignInNavigationAction.Navigate(route)
    }

    override fun navigate(intent: Intent) {
        _navigatorFlow.value = SignInNavigationAction.NavigateIntent(intent)
    }

    override fun popBackstack() {
        _navigatorFlow.value = SignInNavigationAction.Pop()
    }
}
