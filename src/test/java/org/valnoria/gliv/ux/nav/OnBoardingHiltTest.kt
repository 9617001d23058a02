package org.valnoria.gliv.ux.nav

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun

/**
 * App builds its Hilt component and an N screen gets its view model from Hilt's factory, with the
 * app-wide preferences repository injected once for every screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnBoardingHiltTest {
    @Test
    fun viewModelComesFromHiltWithTheSingletonPrefs() {
        // Firebase's init provider runs at an app's start; Robolectric creates no providers
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppRun.device()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val first = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val firstViewModel = ViewModelProvider(first)[OnBoardingViewModel::class.java]
        val secondViewModel = ViewModelProvider(second)[OnBoardingViewModel::class.java]
        assertSame(firstViewModel.prefs, secondViewModel.prefs)
    }
}
