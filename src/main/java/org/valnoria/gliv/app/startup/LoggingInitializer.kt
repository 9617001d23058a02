/*
 * Sets up Timber logging and the Crashlytics user id at startup. After PrefsInitializer has run,
 * it gets Prefs and AboutPrefs from Hilt and tags Crashlytics with the app instance id. It then
 * plants a DebugTree in developer mode or a ReleaseTree otherwise, and in both cases also plants a
 * FirebaseCrashlyticsTree.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.log.DebugTree
import org.valnoria.mobile.log.FirebaseCrashlyticsTree
import org.valnoria.mobile.log.ReleaseTree
import timber.log.Timber

class LoggingInitializer : Initializer<Unit> {
    companion object {
        private const val FORCE_CRASHLYTICS = true
    }

    override fun create(context: Context) {
        initialize(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoggingInitializerInjector {
        fun getPrefs(): Prefs
        fun getAboutPrefs(): AboutPrefs
    }

    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")
        val injector = EntryPoints.get(appContext, LoggingInitializerInjector::class.java)

        val prefs = injector.getPrefs()
        val aboutPrefs = injector.getAboutPrefs()
        FirebaseCrashlytics.getInstance().setUserId(aboutPrefs.getAppInstanceId())
        // developerMode is read only once, here. Changing it later does not swap the planted tree
        // within the running process.
        if (prefs.developerMode) {
            Timber.plant(DebugTree())
        } else {
            Timber.plant(ReleaseTree())
        }
        // This tree is planted unconditionally, so every Timber call reaches two trees: the debug
        // or release tree and this one.
        Timber.plant(FirebaseCrashlyticsTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }
}
