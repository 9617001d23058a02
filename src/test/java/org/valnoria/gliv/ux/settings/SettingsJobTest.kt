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
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.settings.about.AboutRoute
import org.valnoria.gliv.ux.settings.about.AboutViewModel
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Settings screens from the main activity: the services status shows what the server answered (or why it couldn't be
 * reached), and About gives the app's instance id.
 */
abstract class SettingsRun {
    protected val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    protected val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    /**
     * The services status screen. Its button is in the settings' internal section, shown only in developer mode,
     * which no build here turns on: it is opened as that button opens it.
     */
    protected fun servicesStatus(nav: NavActivity) {
        nav.navigateSafely(ServicesStatusRoute)
        AppRun.follow(nav, ServicesStatusActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServicesStatusShowsTheServersAnswerTest : SettingsRun() {
    @Test
    fun servicesStatusShowsTheServersAnswer() {
        servicesStatus(AppRun.explore())
        assertTrue(waitFor { AppRun.screenTexts().firstOrNull { "code=204" in it } }.contains("/gliv/"))
        assertTrue(AppRun.shows("GlivService"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServicesStatusShowsWhyTheServerCannotBeReachedTest : SettingsRun() {
    @Test
    fun servicesStatusShowsWhyTheServerCannotBeReached() {
        val nav = AppRun.explore()
        rest.close()
        servicesStatus(nav)
        waitFor { AppRun.screenTexts().firstOrNull { "Failed to connect" in it } }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AboutCopiesTheAppInstanceIdTest : SettingsRun() {
    @Test
    fun aboutCopiesTheAppInstanceId() {
        val nav = AppRun.explore()
        AppRun.tap(nav.getString(R.string.nav_settings_acc))
        AppRun.tap(nav.getString(R.string.settings_action_about))
        nav.waitOn(AboutRoute::class.java)
        val appInstanceId = nav.screenModel<AboutViewModel>().appInstanceId

        AppRun.tap(nav.getString(R.string.entry_menu_info_acc))
        waitFor { AppRun.shows(appInstanceId).takeIf { it } }
        AppRun.tap(nav.getString(R.string.copy_text))
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(appInstanceId, clipboard.primaryClip?.getItemAt(0)?.text)
    }
}
