/*
 * Turns navigation, dialog and toast requests into state that a composable observes, and reports a
 * screen view to analytics on construction. Navigation requests share one pending slot in the
 * navigation delegate, which takes a value only while it is empty, so resetNavigate must clear it
 * before another request counts. Dialog and toast calls go to the helper delegate.
 */
package org.valnoria.gliv.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.compose.ShowToast
import org.valnoria.gliv.ui.compose.ViewModelHelperImpl
import org.valnoria.mobile.navigation.NavigationAction
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

open class BaseViewModel(
    val analytics: Analytics,
    screenName: String,
) : ViewModel(), ViewModelNavigation {

    private val navigationDelegate = ViewModelNavigationImpl()
    override val navigationActionFlow get() = navigationDelegate.navigationActionFlow
    val helperDelegate = ViewModelHelperImpl()

    init {
        // Binds the helper's coroutines to viewModelScope, so they are cancelled when this
        // ViewModel is cleared.
        helperDelegate.coroutineScope = viewModelScope
        // An empty screenName skips analytics; otherwise the screen is posted once per instance.
        screenName.takeIf { it.isNotEmpty() }?.let {
            analytics.postScreen(screenName)
        }
    }

    fun navigate(navigationRoute: NavigationRoute, replaceCurrent: Boolean) {
        // Stored only if no action is pending, so a call made before the previous action is reset
        // is dropped; replaceCurrent true stores PopAndNavigate.
        navigationDelegate._navigatorFlow.compareAndSet(
            null,
            if (replaceCurrent) NavigationAction.PopAndNavigate(navigationRoute) else NavigationAction.Navigate(navigationRoute)
        )
    }

    fun navigateWithNavController(navigateController: (NavController) -> Unit) {
        navigationDelegate._navigatorFlow.compareAndSet(
            null,
            NavigationAction.NavigateWithNavController(navigateController)
        )
    }

    fun navigate(navigationRoute: NavigationRoute, optionsBuilder: NavOptionsBuilder.() -> Unit) {
        navigationDelegate._navigatorFlow.compareAndSet(
            null,
            NavigationAction.NavigateWithOptions(navigationRoute, navOptions(optionsBuilder))
        )
    }

    fun popBackStack() {
        navigationDelegate._navigatorFlow.compareAndSet(null, NavigationAction.Pop())
    }

    override fun resetNavigate(navigationAction: NavigationAction) {
        navigationDelegate.resetNavigate(navigationAction)
    }

    fun setDialogUiState(messageDialogUiState: MessageDialogUiState?) {
        helperDelegate.setDialogUiState(messageDialogUiState)
    }

    /**
     * Open so subclasses can add work on dismissal; the base version clears the dialog by passing
     * null.
     */
    open fun dismissDialog() {
        setDialogUiState(null)
    }

    fun showToast(messageProvider: ShowToast, longDuration: Boolean = false) {
        helperDelegate.showToast(messageProvider)
    }
}
