/*
 * Prepares preference storage before anything reads Prefs. It gets Prefs from Hilt, initializes
 * PrefsManager with the application context, calls setMobileDevPrefs, and then applies the
 * defaults from R.xml.preferences. The initializers here that read Prefs list this class as a
 * dependency, so it runs before them.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.R
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.mobile.prefs.PrefsManager

class PrefsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PrefsInitializerInjector {
        fun getPrefs(): Prefs
    }

    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")
        val injector = EntryPoints.get(appContext, PrefsInitializerInjector::class.java)

        PrefsManager.init(appContext)
        injector.getPrefs().setMobileDevPrefs()

        // Passing false means the XML defaults are applied only if they have not been applied
        // before, so values the user has changed are kept.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
