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
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.circle.setup.CircleSetupRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R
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

    /** Two-step: username, then password, then the SMS code. A wrong code is told on the code screen (OK or Cancel closes it); the right one signs in. */
    @Test
    fun passwordThenSmsCodeSignsIn() {
        val run = AppRun.startSignIn()
        run.enter("sam", "secret-2")
        AppRun.type("MfaCodeField", "000000")
        AppRun.tap("Next")
        AppRun.waitForText("Verification failed.")
        AppRun.tap("OK")
        assertTrue(AppRun.shows("Two-step verification"))
        // the error closes on its Cancel as on its OK
        waitFor { (!AppRun.shows("Verification failed.")).takeIf { it } }
        AppRun.type("MfaCodeField", "000000")
        AppRun.tap("Next")
        AppRun.waitForText("Verification failed.")
        AppRun.tap("Cancel")
        waitFor { (!AppRun.shows("Verification failed.")).takeIf { it } }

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

    /** "Sign In" on the Circles tab is the first step of the circles setup: once signed in, the setup opens. */
    @Test
    fun signInFromTheCirclesTabGoesOnToTheSetup() {
        val onBoarding = AppRun.start()
        AppRun.tap("Start Exploring")
        val nav = AppRun.follow(onBoarding, NavActivity::class.java)
        nav.get().waitOn(DiscoverHomeRoute::class.java)
        AppRun.tap("Circles")
        ShadowChoreographer.setPaused(true) // as startSignIn: the broker's spinner
        AppRun.tap(nav.get().getString(R.string.circle_signin_action))
        val run = AppRun.SignInRun(nav, AppRun.follow(nav.get(), SignInBrokerActivity::class.java))
        run.enter("pat", "secret-1")
        run.finish()
        // the account's user document, as the gliv service keeps it for a member who has no circles yet
        val circles = AppRun.CircleRun(nav.get(), waitFor { nav.get().userManager.accountUserIdFlow.value })
        circles.circleService.userService.userRef(circles.userId).set(mapOf("profile" to mapOf("preferredName" to "Pat Doe"))).result()
        nav.get().waitOn(CircleSetupRoute::class.java)
    }
}
