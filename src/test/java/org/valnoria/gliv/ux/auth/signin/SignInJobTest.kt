package org.valnoria.gliv.ux.auth.signin

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Sign-in from the first start (onboarding's "Sign In" → account management → the sign-in broker → the sign-in
 * screens) against the sign-in stand-in: the account ends up stored and shown as the signed-in one, with its
 * Firebase user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignInJobTest {
    private val mfa = OktaStandInServer.Account(
        "sam", "secret-2", churchAccountId = "acct-77", displayName = "Sam Roe",
        factors = listOf(OktaStandInServer.Factor("sms-1", "sms", passCode = "246810")),
    )
    private val okta = OktaStandInServer(listOf(AppRun.pat, mfa)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun passwordSignInStoresTheAccountAndSignsInToFirebase() {
        val run = AppRun.signedIn()

        assertEquals(Activity.RESULT_OK, shadowOf(run.signIn.get()).resultCode)
        val account = AppRun.manageAccount(run.nav.get()).currentAccountFlow.value!!
        assertEquals("acct-42", account.accountId)
        assertNotNull(run.broker.get().userManager.accountUserIdFlow.value)
    }
}
