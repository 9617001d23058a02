package org.valnoria.gliv.ux.auth.account

import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.liv.R

/** Signing out on the account screen (⋮ → "Sign Out", confirmed) ends the session: the app, its Firebase user and the account's tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ManageAccountJobTest : StandInRun() {
    @Test
    fun signOutEndsTheSession() {
        val run = AppRun.signedIn()
        val nav = run.nav.get()
        val userManager = run.broker.get().userManager
        AppRun.tap(nav.getString(R.string.add_pin_dialog_action_decline)) // the PIN offer after sign-in comes first
        AppRun.manageAccount(nav)

        AppRun.tap(nav.getString(R.string.action_more))
        AppRun.tap("Sign Out")
        // The user reaches the dialog's button after the menu has closed: a tap while it closes (75 ms) reaches its item.
        repeat(10) { waitFor<Any> { true } }
        AppRun.tap(nav.getString(R.string.account_action_signout))
        waitFor { userManager.isSignedInFlow.value.takeIf { !it } }
        waitFor { nav.navController.currentDestination?.takeIf { !it.hasRoute(ManageAccountRoute::class) } }
        assertNull(userManager.accountUserIdFlow.value)
        // the account's session is gone with it: no signed-in account is left to switch to
        assertEquals(emptyList<Any>(), runBlocking { userManager.authenticationManager.oauthPrefs.getChurchAccountIdsFlow().first().orEmpty() })
    }
}
