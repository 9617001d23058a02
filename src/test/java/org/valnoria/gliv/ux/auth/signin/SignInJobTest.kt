package org.valnoria.gliv.ux.auth.signin

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.StandInRun
import org.valnoria.stubs.okta.OktaStandInServer

private val sam = OktaStandInServer.Account(
    "sam", "secret-2", churchAccountId = "acct-77", displayName = "Sam Roe",
    factors = listOf(OktaStandInServer.Factor("sms-1", "sms", passCode = "246810")),
)

/**
 * Sign-in from the first start (onboarding's "Sign In" → account management → the sign-in broker → the sign-in
 * screens) against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignInJobTest : StandInRun(listOf(AppRun.pat, sam)) {
    /**
     * The account ends up stored and shown as the signed-in one, under the name the sign-in gave (a first sign-in has
     * no profile yet), with its Firebase user.
     */
    @Test
    fun passwordSignInStoresTheAccountAndShowsItsName() {
        val run = AppRun.signedIn()

        assertEquals(Activity.RESULT_OK, shadowOf(run.signIn.get()).resultCode)
        val manage = AppRun.manageAccount(run.nav.get())
        waitFor { AppRun.shows("Pat Doe").takeIf { it } }
        val account = manage.currentAccountFlow.value!!
        assertEquals("acct-42", account.accountId)
        assertEquals("Pat Doe", account.displayName)
        assertNotNull(run.broker.get().userManager.accountUserIdFlow.value)
    }

    /** Two-step: username, then password, then the SMS code. A wrong code is told on the code screen; the right one signs in. */
    @Test
    fun passwordThenSmsCodeSignsIn() {
        val run = AppRun.startSignIn()
        run.enter("sam", "secret-2")
        AppRun.type("MfaCodeField", "000000")
        AppRun.tap("Next")
        AppRun.waitForText("Verification failed.")
        AppRun.tap("OK")
        assertTrue(AppRun.shows("Two-step verification"))

        AppRun.type("MfaCodeField", "246810")
        AppRun.tap("Next")
        run.finish()
        val userManager = run.broker.get().userManager
        waitFor { userManager.accountUserIdFlow.value?.takeIf { userManager.isSignedInFlow.value } }
        assertEquals("acct-77", runBlocking { userManager.accountId() }?.value)
    }

    /** A wrong password: the user is told and nobody is signed in. */
    @Test
    fun wrongPasswordIsToldAndNobodySignsIn() {
        val run = AppRun.startSignIn()
        run.enter("pat", "not-it")

        waitFor { AppRun.shows("Enter your password.").takeIf { it } }
        assertFalse(run.signIn.get().isFinishing)
        assertFalse(run.broker.get().userManager.isSignedInFlow.value)
    }
}
