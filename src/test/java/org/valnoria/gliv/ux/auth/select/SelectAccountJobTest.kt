package org.valnoria.gliv.ux.auth.select

import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** Removing the signed-in account from settings → account → remove: it is forgotten, signed out, back on settings. */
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
        nav.navController.navigate(SettingsHomeRoute())
        AppRun.manageAccount(nav)

        nav.navController.navigate(SelectAccountRoute(SelectMode.RemoveAccount))
        val remove = nav.screenModel<SelectAccountViewModel>()
        val mine = waitFor { remove.accountsFlow.value.singleOrNull() }
        remove.selectOrRemoveFunction(mine, SelectMode.RemoveAccount)
        remove.onAccountRemove(remove.selectedAccountFlow.value!!)

        waitFor { userManager.isSignedInFlow.value.takeIf { !it } }
        waitFor { nav.navController.currentDestination?.takeIf { it.hasRoute(SettingsHomeRoute::class) } }
        assertNull(runBlocking { remove.accountApi.accountGet(AccountId("acct-42")) })
    }
}
