package org.valnoria.gliv.ux.auth.select

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.addAccount
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitSignedIn
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * From the account screen, "Add another account" signs a second account in (the first stays on the device), and
 * "switch account" with a tap on the first one's card signs the first in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SwitchAccountJobTest {
    private val lee = OktaStandInServer.Account("lee", "secret-3", churchAccountId = "acct-55", displayName = "Lee Poe")
    private val okta = OktaStandInServer(listOf(AppRun.pat, lee)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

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
    }
}
