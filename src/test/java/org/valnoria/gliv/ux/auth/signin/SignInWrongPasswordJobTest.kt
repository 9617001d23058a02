package org.valnoria.gliv.ux.auth.signin

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Sign-in from the first start with a wrong password: the user is told and nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignInWrongPasswordJobTest {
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
    fun wrongPasswordIsToldAndNobodySignsIn() {
        val run = AppRun.startSignIn()
        run.enter("pat", "not-it")

        waitFor { AppRun.shows("Enter your password.").takeIf { it } }
        assertFalse(run.signIn.get().isFinishing)
        assertFalse(run.broker.get().userManager.isSignedInFlow.value)
    }
}
