/*
 * Fetches embed HTML for an Instagram post from the Graph API oEmbed endpoint. The base class gets
 * a fixed base URL, lambdas that read developer mode and the HTTP log level from device
 * preferences, and a timeout from remote config. loadInstagramHtml builds the API and sends the
 * post URL with a client access token read from remote config.
 */
package org.valnoria.gliv.model.webservice.facebook

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.BaseService

@Singleton
class FacebookService @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    repo: DevicePrefsRepo,
    private val remoteConfig: RemoteConfig,
) : BaseService<FacebookWsApi>(
    dispatcher,
    { "https://graph.facebook.com/v9.0" },
    { repo.developerModeFlow.first() },
    {
        // Unknown or missing level names fall back to NONE
        val level = repo.httpLogLevelFlow.first()
        if (level != null) {
            try {
                // valueOf needs the exact enum constant name, such as BODY or HEADERS.
                HttpLoggingInterceptor.Level.valueOf(level)
            } catch (e: IllegalArgumentException) {
                HttpLoggingInterceptor.Level.NONE
            }
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    },
    remoteConfig.getLong("serviceTimeoutSeconds")
) {

    suspend fun loadInstagramHtml(url: String): String? {
        val api = connect(FacebookWsApi::class.java)
        val accessToken = remoteConfig.getString("facebookClientAccessToken")
        // Null means either the call threw or the response had no html field, and callers cannot
        // tell which.
        return try {
            api.instagramOEmbed(url, accessToken).html
        } catch (e: Exception) {
            Logger.e(e) { "loadInstagramHtml($url)" }
            null
        }
    }
}
