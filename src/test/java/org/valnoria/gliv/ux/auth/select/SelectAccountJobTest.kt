package org.valnoria.gliv.ux.auth.select

import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.addAccount
import org.valnoria.gliv.AppRun.sessionEndedAtService
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.AppRun.waitSignedIn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer

private val lee = OktaStandInServer.Account("lee", "secret-3", churchAccountId = "acct-55", displayName = "Lee Poe")

/** The account list (settings → account → "switch account" or ⋮ → "Remove Account"), from the first start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectAccountJobTest : StandInRun(listOf(AppRun.pat, lee)) {
    /**
     * Removing the signed-in account: its card selected, the remove button, the dialog's confirm button (it names
     * what it does); it is forgotten, signed out, back on settings.
     */
    @Test
    fun removingTheSignedInAccountSignsOutAndForgetsIt() {
        val run = AppRun.signedIn()
        val nav = run.nav.get()
        val userManager = run.broker.get().userManager
        AppRun.manageAccount(nav)

        AppRun.tap(nav.getString(R.string.action_more))
        AppRun.tap("Remove Account")
        nav.waitOn(SelectAccountRoute::class.java)
        val remove = nav.screenModel<SelectAccountViewModel>()
        AppRun.tap("Pat Doe")
        val removeLabel = nav.getString(R.string.account_action_remove_button)
        AppRun.tap(removeLabel)
        AppRun.waitForText(nav.getString(R.string.account_action_remove_selected_accounts_alert_text))
        AppRun.tap(removeLabel)

        waitFor { userManager.isSignedInFlow.value.takeIf { !it } }
        nav.waitOn(SettingsHomeRoute::class.java)
        assertNull(runBlocking { remove.accountApi.accountGet(org.valnoria.gliv.model.value.AccountId("acct-42")) })
    }

    /** "Add another account" signs a second account in (the first stays); a tap on the first one's card signs it in again. */
    @Test
    fun addSecondAccountAndSwitchBack() {
        val run = AppRun.signedIn()
        val nav = run.nav.get()
        AppRun.manageAccount(nav)
        run.addAccount(lee)

        AppRun.tap(nav.getString(R.string.account_action_switch))
        val select = nav.screenModel<SelectAccountViewModel>()
        AppRun.tap("Pat Doe")
        nav.userManager.waitSignedIn("acct-42")
        assertEquals(listOf("acct-42", "acct-55"), runBlocking { select.accountApi.accountsFlow().first() }.map { it.accountId }.sorted())
        nav.waitOn(ManageAccountRoute::class.java) // the list closes once switched
    }

    /**
     * The first account's session ended at the service (revoked): switching to it fails, the list closes and nobody is
     * signed in (the app had neither that account's nor the second one's user any more).
     */
    @Test
    fun failedSwitchLeavesNobodySignedIn() {
        val run = AppRun.signedIn()
        val nav = run.nav.get()
        AppRun.manageAccount(nav)
        run.addAccount(lee)
        nav.userManager.sessionEndedAtService(okta, "acct-42")

        AppRun.tap(nav.getString(R.string.account_action_switch))
        AppRun.tap("Pat Doe")
        waitFor { nav.navController.currentDestination?.takeIf { !it.hasRoute(SelectAccountRoute::class) } } // the list closes
        assertFalse(nav.userManager.isSignedInFlow.value)
        assertNull(runBlocking { nav.userManager.accountId() })
    }
}
