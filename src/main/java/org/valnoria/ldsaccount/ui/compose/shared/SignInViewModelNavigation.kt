package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import kotlinx.coroutines.flow.StateFlow

interface SignInViewModelNavigation {
    /**
     * Holds at most one pending action; null means none.
     */
    val navigationActionFlow: StateFlow<SignInNavigationAction?>
    fun resetNavigate(navigationAction: SignInNavigationAction)

    /** Posts a move to [route]; the screen's SignInHandleNavigation carries it out. */
    fun navigate(route: SignInNavigationRoute)

    /** Posts an activity start for [intent]. */
    fun navigate(intent: Intent)

    /** Posts a pop of one back stack entry. */
    fun popBackstack()
}
