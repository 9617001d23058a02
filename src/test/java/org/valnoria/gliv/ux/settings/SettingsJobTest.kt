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
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * Settings screens from the main activity: About gives the app's instance id.
 */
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

        AppRun.tap(nav.getString(R.string.entry_menu_info_acc))
        waitFor { AppRun.shows(appInstanceId).takeIf { it } }
        AppRun.tap(nav.getString(R.string.copy_text))
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(appInstanceId, clipboard.primaryClip?.getItemAt(0)?.text)
    }
}
