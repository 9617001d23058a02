package org.valnoria.gliv.ux.nav

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App

/**
 * App builds its Hilt component and an N screen gets its view model from Hilt's factory, with the
 * app-wide preferences repository injected once for every screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnBoardingHiltTest {
    @Test
    fun viewModelComesFromHiltWithTheSingletonPrefs() {
        // the manifest's content providers (Firebase, startup initializers) run first, as at an app's start
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        val first = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val firstViewModel = ViewModelProvider(first)[OnBoardingViewModel::class.java]
        val secondViewModel = ViewModelProvider(second)[OnBoardingViewModel::class.java]
        assertSame(firstViewModel.prefs, secondViewModel.prefs)
    }
}
