package org.valnoria.gliv.ux.auth.pin

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.addAccount
import org.valnoria.gliv.AppRun.sessionEndedAtService
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitSignedIn
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.model.db.account.AccountDatabaseWrapper
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer

/** Taps [pin]'s digits on the PIN keypad. */
internal fun enterPin(pin: String) = pin.forEach { AppRun.tap(it.toString()) }

/** The PIN stored with [accountId] (Room), once [accept]ed. */
internal fun NavActivity.storedPin(accountId: String, accept: (String) -> Boolean): String {
    val accounts = AccountDatabaseWrapper(application).getDatabase().accountDao()
    return waitFor { runBlocking { accounts.find(accountId) }?.pin?.takeIf(accept) }
}

/** On the account screen: "create PIN", the PIN twice; back on the account screen with the PIN stored. */
internal fun NavActivity.createPin(pin: String) {
    AppRun.tap(getString(R.string.account_action_pin_create))
    enterPin(pin)
    AppRun.waitForText(getString(R.string.pin_status_enter_again))
    enterPin(pin)
    waitOn(ManageAccountRoute::class.java)
    storedPin("acct-42") { it == pin }
}

private val lee = OktaStandInServer.Account("lee", "secret-3", churchAccountId = "acct-55", displayName = "Lee Poe")

/** The PIN jobs, each from the first start with pat signed in and a PIN created on the account screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PinJobTest : StandInRun(listOf(AppRun.pat, lee)) {
    private fun pinRun(): AppRun.SignInRun = AppRun.signedIn().also { run ->
        AppRun.tap(run.nav.get().getString(R.string.add_pin_dialog_action_decline)) // the offer after sign-in; the PIN is made on the account screen
        AppRun.manageAccount(run.nav.get())
        run.nav.get().createPin("1234")
    }

    /** A second account signed in; switching back to the PIN account asks its PIN: a wrong one is told. */
    @Test
    fun switchingToThePinAccountUnlocksWithItsPin() {
        val run = pinRun()
        val nav = run.nav.get()
        run.addAccount(lee)

        AppRun.tap(nav.getString(R.string.account_action_switch))
        AppRun.tap("Pat Doe")
        nav.waitOn(PinScreenRoute::class.java)
        enterPin("9999")
        AppRun.waitForText(nav.getString(R.string.pin_status_wrong_pin))
        enterPin("1234")
        nav.userManager.waitSignedIn("acct-42")
    }

    /**
     * Change the PIN (current, new, new again; the new one touched on the keypad's keys), then remove it: signed out,
     * and signed in again without a PIN.
     */
    @Test
    fun changeThenRemoveThePin() {
        val run = pinRun()
        val nav = run.nav.get()

        AppRun.tap(nav.getString(R.string.account_action_pin_change))
        enterPin("1234")
        AppRun.waitForText(nav.getString(R.string.account_action_enter_four_digit_pin))
        "5678".forEach { AppRun.touch("$it") } // the new PIN by finger on the keypad's keys
        AppRun.waitForText(nav.getString(R.string.pin_status_enter_again))
        "5678".forEach { AppRun.touch("$it") }
        nav.waitOn(ManageAccountRoute::class.java)
        nav.storedPin("acct-42") { it == "5678" }

        AppRun.tap(nav.getString(R.string.action_more))
        AppRun.tap(nav.getString(R.string.account_action_pin_remove))
        enterPin("5678")
        AppRun.waitForText(nav.getString(R.string.account_action_pin_you_will_be_signed_out))
        AppRun.tap(nav.getString(R.string.pin_action_remove_pin_code))
        waitFor { nav.userManager.isSignedInFlow.value.takeIf { !it } }
        AppRun.SignInRun(run.nav, AppRun.follow(nav, SignInBrokerActivity::class.java)).apply {
            enter(AppRun.pat.username, AppRun.pat.password)
            finish()
        }
        nav.userManager.waitSignedIn("acct-42")
        assertEquals("", nav.storedPin("acct-42") { true })
    }

    /**
     * The PIN account's session ended at the service (revoked): its right PIN can't sign it in, "PIN authentication
     * failed" offers "Forgot PIN", which signs out and opens the sign-in screens; signed in again, a new PIN is asked.
     */
    @Test
    fun forgotPinSignsInAgain() {
        val run = pinRun()
        val nav = run.nav.get()
        run.addAccount(lee)
        nav.userManager.sessionEndedAtService(okta, "acct-42")

        AppRun.tap(nav.getString(R.string.account_action_switch))
        AppRun.tap("Pat Doe")
        nav.waitOn(PinScreenRoute::class.java)
        enterPin("1234")
        AppRun.tap(nav.getString(R.string.sign_in_action_forgot_pin))
        AppRun.waitForText(nav.getString(R.string.account_action_pin_you_will_be_signed_out))
        AppRun.tap(nav.getString(R.string.pin_action_remove_pin_code))
        nav.waitOn(ManageAccountRoute::class.java) // the sign-in opens above the account screen
        AppRun.SignInRun(run.nav, AppRun.follow(nav, SignInBrokerActivity::class.java)).apply {
            enter(AppRun.pat.username, AppRun.pat.password)
            finish()
        }
        nav.userManager.waitSignedIn("acct-42")
        assertEquals("", nav.storedPin("acct-42") { true })
    }
}
