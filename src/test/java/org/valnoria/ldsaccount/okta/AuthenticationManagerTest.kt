package org.valnoria.ldsaccount.okta

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.ldsaccount.FakeAndroidKeyStore
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.stubs.okta.OktaStandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationManagerTest {
    /**
     * These account values are the ones the sign-in test asserts.
     */
    private val server = OktaStandInServer(
        listOf(OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")),
    )

    /**
     * Built anew in setUp for each test.
     */
    private lateinit var authenticationManager: AuthenticationManager

    @Before
    fun setUp() {
        server.useForRun()
        FakeAndroidKeyStore.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // the device is online: its active network reaches the internet
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attached to the active network, so reads of its capabilities report internet.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        authenticationManager = AuthenticationManager(
            application,
            OauthConfiguration.ProdWithCmisId,
            HttpLoggingInterceptor(),
        )
    }

    @After
    fun tearDown() {
        // Closed after each test; JUnit builds a new server with each test instance.
        server.close()
    }

    @Test
    fun signsInWithUsernameAndPassword() = runBlocking {
        // The first step returns a result whose data carries a session token, which the next call
        // exchanges.
        val result = authenticationManager.signIn("pat", "secret-1")
        assertEquals(OktaRequestResult.OK, result.requestResult)

        // checkNotNull makes a missing token fail here with IllegalStateException instead of
        // passing null on.
        assertTrue(authenticationManager.signInSessionToken(Username("pat"), checkNotNull(result.resultData?.sessionToken)))
        assertEquals("acct-42", authenticationManager.getCurrentChurchAccountId()?.value)
        assertEquals("pat", authenticationManager.getCurrentUsername()?.value)
        assertEquals("Pat Doe", authenticationManager.getUserDisplayName()?.value)
        assertEquals(SignInState.SIGNED_IN, authenticationManager.oauthPrefs.getSignInState())
    }

    @Test
    fun wrongPasswordIsInvalidCredentials() = runBlocking {
        // Same account, only the password differs.
        assertEquals(OktaRequestResult.INVALID_CREDENTIALS, authenticationManager.signIn("pat", "wrong").requestResult)
    }
}
