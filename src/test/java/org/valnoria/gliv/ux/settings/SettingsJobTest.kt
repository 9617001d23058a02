package org.valnoria.gliv.ux.settings

import android.content.ClipboardManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.settings.about.AboutRoute
import org.valnoria.gliv.ux.settings.about.AboutViewModel
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Settings screens from the main activity: the services status shows what the server answered (or why it couldn't be
 * reached), and About gives the app's instance id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServicesStatusShowsTheServersAnswerTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun servicesStatusShowsTheServersAnswer() {
        val nav = AppRun.explore()
        nav.navigateSafely(ServicesStatusRoute)
        AppRun.follow(nav, ServicesStatusActivity::class.java)

        assertTrue(waitFor { AppRun.screenTexts().firstOrNull { "code=204" in it } }.contains("/gliv/"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServicesStatusShowsWhyTheServerCannotBeReachedTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun servicesStatusShowsWhyTheServerCannotBeReached() {
        val nav = AppRun.explore()
        rest.close()
        nav.navigateSafely(ServicesStatusRoute)
        AppRun.follow(nav, ServicesStatusActivity::class.java)

        waitFor { AppRun.screenTexts().firstOrNull { "Failed to connect" in it } }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AboutCopiesTheAppInstanceIdTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun aboutCopiesTheAppInstanceId() {
        val nav = AppRun.explore()
        nav.navigateSafely(AboutRoute)
        val appInstanceId = nav.screenModel<AboutViewModel>().appInstanceId

        AppRun.tap("Entry menu info")
        waitFor { AppRun.shows(appInstanceId).takeIf { it } }
        AppRun.tap("Copy text")
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(appInstanceId, clipboard.primaryClip?.getItemAt(0)?.text)
    }
}
