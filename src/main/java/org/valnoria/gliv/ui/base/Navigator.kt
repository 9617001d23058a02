/*
 * Contract for the host object that owns the NavHostController and offers toasts, external intents
 * and navigation helpers to composables.
 */
package org.valnoria.gliv.ui.base

import androidx.navigation.NavHostController
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.ui.compose.ShowToast
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

interface Navigator {
    /**
     * The default navigateUp and NavigationHandler both act on this controller.
     */
    val navController: NavHostController

    val intents: ExternalIntents

    fun showToast(messageProvider: ShowToast, longDuration: Boolean)

    fun navigateSafely(route: NavigationRoute)

    fun popBackStack(): Boolean

    /** Up navigation of the host's controller; returns whether it navigated. */
    fun navigateUp(): Boolean = navController.navigateUp()

    val navHelper: NavHelper
}
