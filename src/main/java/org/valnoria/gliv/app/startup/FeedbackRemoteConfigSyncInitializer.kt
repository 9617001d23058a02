/*
 * Starts the feedback remote-config sync at startup, using the server type stored in Prefs. create
 * gets Prefs through a Hilt entry point on the application context and passes
 * prefs.feedbackServerType to FeedbackRemoteConfigSync.setup. dependencies makes PrefsInitializer
 * run first, so that value is initialized before it is read.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync

class FeedbackRemoteConfigSyncInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FeedbackRemoteConfigSyncInjector {
        fun getPrefs(): Prefs
    }

    fun initialize(context: Context) {
        // The entry point is resolved from the application context. If that context is null, error
        // throws an IllegalStateException at startup.
        val appContext = context.applicationContext ?: error("Missing Application Context")
        val injector = EntryPoints.get(appContext, FeedbackRemoteConfigSyncInjector::class.java)

        val prefs = injector.getPrefs()
        FeedbackRemoteConfigSync(appContext).setup(prefs.feedbackServerType)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }
}
