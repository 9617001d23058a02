package org.valnoria.gliv.ux.auth.select

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Removing the signed-in account from settings → account → ⋮ → "Remove Account": the account's card selected, the
 * remove button, the dialog's confirm button (it names what it does); it is forgotten, signed out, back on settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectAccountJobTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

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
}
