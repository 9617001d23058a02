package org.valnoria.gliv.inject

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.work.WorkManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Clock
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.analytics.DefaultAnalytics
import org.valnoria.gliv.media.GLPlayerManager
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.network.ConnectionInfo
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

/**
 * App-wide platform services, installed in the singleton component; the isUnitTest binding is
 * always false here.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Internal; the JVM name is the one its committed factory calls.
     */
    @Provides
    @JvmName("provideAboutPreferences\$app_release")
    internal fun provideAboutPreferences(application: Application): AboutPrefs =
        AboutPrefs(application)

    @Provides
    @Singleton
    fun provideAnalytics(defaultAnalytics: DefaultAnalytics): Analytics =
        defaultAnalytics

    /**
     * Cast logging is on and casting is limited to Wi-Fi.
     */
    @Provides
    @Singleton
    fun provideCastManager(application: Application): CastManager =
        CastManager(application, enableLogging = true, wifiOnly = true)

    /** The app's one media player, shared by the activities and the media service. */
    @Provides
    @Singleton
    fun providePlayerApi(playerManager: GLPlayerManager): PlayerApi =
        playerManager

    @Provides
    @Singleton
    fun provideClock(): Clock =
        Clock.systemDefaultZone()

    /**
     * The kotlinx-datetime clock, which the repositories, session prefs and view models inject beside
     * the java.time one above.
     */
    @Provides
    fun provideSystemClock(): kotlinx.datetime.Clock =
        kotlinx.datetime.Clock.System

    /**
     * Unscoped, so each injection looks the service up again.
     */
    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Singleton so every collector shares one flow instance built from the first NetworkUtil.
     */
    @Provides
    @Singleton
    fun provideConnectionFlow(networkUtil: NetworkUtil): Flow<ConnectionInfo> =
        networkUtil.connectionInfoFlow()

    @Provides
    fun provideNetworkUtil(connectivityManager: ConnectivityManager): NetworkUtil =
        NetworkUtil(connectivityManager)

    @Provides
    @Singleton
    fun provideInputMethodManager(application: Application): InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Places must be initialized with the API key before a client is created; as a singleton this
     * runs once per component. (Places 6 names its initializer initializeWithNewPlacesApiEnabled.)
     */
    @Provides
    @Singleton
    fun providePlacesClient(app: Application): PlacesClient {
        Places.initializeWithNewPlacesApiEnabled(app, app.getString(R.string.google_api_key))
        return Places.createClient(app)
    }

    @Provides
    @Singleton
    fun provideWindowManager(application: Application): WindowManager =
        application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Provides
    @Singleton
    fun provideWorkManager(application: Application): WorkManager =
        WorkManager.getInstance(application)

    /**
     * Named flag injected where code branches on test runs; this module always reports false.
     */
    @Provides
    @Singleton
    @Named("isUnitTest")
    fun provideIsUnitTest() = false
}
