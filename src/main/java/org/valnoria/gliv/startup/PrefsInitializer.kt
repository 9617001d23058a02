/*
 * Prepares device preferences before other startup work. It gets DevicePrefsRepo through a Hilt
 * entry point, applies its mobile dev settings, then seeds default values from the preferences
 * XML. It has no dependencies, so LoggingInitializer, which depends on it, sees these values.
 */
package org.valnoria.gliv.startup

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.liv.R

class PrefsInitializer : Initializer<Unit> {

    interface PrefsInitializerInjector {
        val prefs: DevicePrefsRepo
    }

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")

        val injector = EntryPoints.get(appContext, PrefsInitializerInjector::class.java)

        val prefs = injector.prefs
        prefs.setMobileDevPrefs()

        // Matches the file name that PreferenceManager's default shared preferences use, so the
        // defaults are written where that API reads them.
        val defaultPreferencesName = "${context.packageName}_preferences"
        // Writes the XML defaults only once, guarded by the "_has_set_default_values" flag
        PreferenceManager.setDefaultValues(context, defaultPreferencesName, Context.MODE_PRIVATE, R.xml.preferences, false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
