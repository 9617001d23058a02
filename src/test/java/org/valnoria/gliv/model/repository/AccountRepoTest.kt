/*
 * Signs a user in through AuthenticationManager against a local server object, then checks that
 * AccountRepo.accountSave stores the account. It also checks that accountsFlow lists the account
 * with the id, user name and display name the server holds, and that analytics received the
 * account id. accountSave gets only the id, so the user and display names asserted later have to
 * come from the signed-in state set up before it.
 */
package org.valnoria.gliv.model.repository

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource
import org.valnoria.gliv.model.db.account.AccountDatabaseWrapper
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.ldsaccount.FakeAndroidKeyStore
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.signIn
import org.valnoria.stubs.okta.OktaStandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepoTest {
    /**
     * One account, whose churchAccountId is the same id later passed to accountSave and expected
     * from analytics.
     */
    private val server = OktaStandInServer(
        listOf(OktaStandInServer.Account("pat", "secret-1", churchAccountId = "acct-42", displayName = "Pat Doe")),
    )

    @After
    fun tearDown() {
        // Runs after each test so the server does not outlive it.
        server.close()
    }

    @Test
    fun signedInAccountIsSavedAndListed() = runBlocking {
        server.useForRun()
        FakeAndroidKeyStore.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's ConnectivityManager shadow is given the INTERNET capability for the active
        // network, so code that checks connectivity sees the device online.
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        val authenticationManager = AuthenticationManager(application, OauthConfiguration.ProdWithCmisId, HttpLoggingInterceptor())
        // resultData or its token is null when sign-in fails; checkNotNull on the next line then
        // stops the test there.
        val sessionToken = authenticationManager.signIn("pat", "secret-1").resultData?.sessionToken
        // The session token from signIn is passed on together with the same user name.
        authenticationManager.signInSessionToken(Username("pat"), checkNotNull(sessionToken))

        val scope = CoroutineScope(Dispatchers.Default)
        val prefs = DevicePrefsRepo(scope, DevicePreferenceDataSource(application, scope, Dispatchers.Default))
        // Only setChurchAccountId records anything; the other events are dropped, so the test can
        // check which id accountSave handed to analytics.
        var analyticsAccountId: String? = null
        val analytics = object : Analytics {
            override fun postEvent(eventId: String) = Unit
            override fun postEvent(eventId: String, data: Map<String, Any>) = Unit
            override fun postScreen(screen: String) = Unit
            override fun setChurchAccountId(accountId: String?) {
                analyticsAccountId = accountId
            }
        }
        val accountRepo = AccountRepo(analytics, authenticationManager, AccountDatabaseWrapper(application), prefs)

        accountRepo.accountSave(AccountId("acct-42"))

        // single() fails on zero or more than one account, so this also checks that the save added
        // exactly one row.
        val account = accountRepo.accountsFlow().first().single()
        assertEquals("acct-42", account.accountId)
        assertEquals("pat", account.userName)
        assertEquals("Pat Doe", account.displayName)
        assertEquals("acct-42", analyticsAccountId)
    }
}
