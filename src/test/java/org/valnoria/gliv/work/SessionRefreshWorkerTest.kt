package org.valnoria.gliv.work

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.model.data.decodeJwt
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * The session refresh: signed in, the app goes to the background; once its session token has expired the user brings
 * it back, which enqueues the refresh work (it waits for the network); once WorkManager runs it the app holds a new
 * session token and the time of the next refresh, the new token's expiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class SessionRefreshWorkerTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    // session tokens of a second, so the first has expired by the time the app is back
    private val rest = RestStandInServer(tokenSeconds = 1)

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun backInFrontRefreshesTheSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val driver = AppRun.testWorkManager()
        val nav = AppRun.signedIn().nav
        val prefs = nav.get().prefs
        val token = waitFor { runBlocking { prefs.userTokenFlow.first() }.ifEmpty { null } }
        val expiry = runBlocking { prefs.nextSessionRefreshFlow.first() }

        // Home: the app goes to the background; back in front once its session has expired (restart starts it)
        nav.pause().stop()
        waitFor { (System.currentTimeMillis() > expiry).takeIf { it } }
        nav.restart().resume()
        val work = waitFor {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("sessionRefresh").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        }
        driver.setAllConstraintsMet(work.id)

        val refreshed = waitFor { runBlocking { prefs.userTokenFlow.first() }.takeIf { it.isNotEmpty() && it != token } }
        waitFor { runBlocking { prefs.nextSessionRefreshFlow.first() }.takeIf { it == refreshed.decodeJwt()!!.exp * 1000L && it > expiry } }
    }
}
