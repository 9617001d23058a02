/*
 * Wraps the remote config base class as an app-wide singleton that starts an asynchronous
 * fetch-and-activate as soon as it is built. Values are then read by key through getters. getUrl
 * suspends until the value for its key contains "http".
 */
package org.valnoria.gliv.model.config

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.mobile.firebase.remoteconfig.BaseFirebaseRemoteConfig
import org.valnoria.mobile.log.CrashLogException

@Singleton
class RemoteConfig @Inject constructor(
    @AppScope val appScope: CoroutineScope,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    repo: DevicePrefsRepo
) : BaseFirebaseRemoteConfig() {

    init {
        // On failure this callback only logs a crash report, and construction carries on.
        fetchAndActivateAsync({
            Logger.e(CrashLogException("RemoteConfig")) { "RemoteConfig fetchAndActivateAsync failed" }
        })
    }

    /**
     * Declared after init, so the fetch has already started when RemoteConfigAsap receives this
     * instance.
     */
    val asap = RemoteConfigAsap(appScope, dispatcher, repo, this)

    /** Longest note title and note text the editors accept (characters). */
    val noteTitleLength: Long get() = getLong("noteTitleLength")
    /**
     * Like noteTitleLength, this is a getter that calls getLong on every access rather than
     * storing the value.
     */
    val noteTextLength: Long get() = getLong("noteTextLength")

    // Polls until the config value for the key holds a URL
    suspend fun getUrl(key: String): String {
        var url = getString(key)
        // There is no retry limit: with a 50 ms delay between checks, the coroutine waits until
        // the value contains "http" or the coroutine is cancelled.
        while (!url.contains("http")) {
            delay(50)
            url = getString(key)
        }
        return url
    }
}
