/*
 * Configures feedback remote-config sync at app startup, after PrefsInitializer has run. The
 * startup library creates this initializer rather than Hilt, so it fetches RemoteConfig through a
 * singleton entry point. It then passes the config's feedbackConfigUrl string to the sync setup.
 */
package org.valnoria.gliv.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync

class FeedbackRemoteConfigSyncInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        // Both the entry point lookup and the Application cast below need the application context,
        // and a null one stops startup with an exception.
        val applicationContext: Context = context.applicationContext ?: throw IllegalStateException("Missing Application Context")

        val injector = EntryPoints.get(applicationContext, FeedbackRemoteConfigSyncInjector::class.java)
        // The same config url the feedback screen sets up: the remote config's.
        FeedbackRemoteConfigSync(applicationContext as Application).setup(injector.remoteConfig.getString("feedbackConfigUrl"))
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(PrefsInitializer::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FeedbackRemoteConfigSyncInjector {
        val prefs: DevicePrefsRepo
        val remoteConfig: RemoteConfig
    }
}
