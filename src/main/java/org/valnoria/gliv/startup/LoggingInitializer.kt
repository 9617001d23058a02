/*
 * Sets up logging at app startup. It reads injected prefs, tags crash reports with the stored app
 * instance id, and has Kermit also write to Crashlytics, cutting verbosity unless developer mode
 * is on. It is declared to run after PrefsInitializer, so the prefs are prepared before they are
 * read here.
 */
package org.valnoria.gliv.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.crashlytics.CrashlyticsLogWriter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.mobile.about.prefs.AboutPrefs

class LoggingInitializer : Initializer<Unit> {

    interface LoggingInitializerInjector {
        val prefs: DevicePrefsRepo
        val aboutPrefs: AboutPrefs
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")

        val injector = EntryPoints.get(appContext, LoggingInitializerInjector::class.java)

        val prefs = injector.prefs
        val aboutPrefs = injector.aboutPrefs
        val crashlytics = FirebaseCrashlytics.getInstance()

        val appInstallId = aboutPrefs.appInstanceId
        crashlytics.setUserId(appInstallId)

        // Blocks the calling thread until the flow emits its first value, so the logger is fully
        // configured before create returns.
        val developerMode = runBlocking {
            prefs.developerModeFlow.first()
        }

        setupKermit(developerMode)
    }

    private fun setupKermit(developerMode: Boolean) {
        Logger.setTag("GospelLiving")

        // Outside developer mode, Debug and Verbose entries are dropped; in developer mode the
        // existing minimum severity is kept.
        if (!developerMode) {
            Logger.setMinSeverity(Severity.Info)
        }

        Logger.addLogWriter(
            CrashlyticsLogWriter()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }
}
