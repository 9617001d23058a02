package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

class GlivService(
    private val authenticationManager: AuthenticationManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val prefs: DevicePrefsRepo,
    remoteConfig: RemoteConfig,
) : BaseService<GlivWsApi>(
    ioDispatcher = ioDispatcher,
    baseUrl = { baseUrl(prefs, remoteConfig) },
    developerModeUrl = { prefs.developerModeFlow.first() },
    httpLogLevel =  { prefs.httpLogLevelFlow.first()?.let { runCatching { HttpLoggingInterceptor.Level.valueOf(it) }.getOrNull() } ?: HttpLoggingInterceptor.Level.NONE},
    timeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds"),
) {

    // Returns null both when the call fails and when process yields no body, so callers cannot
    // tell the two apart.
    suspend fun authToken(): String? = withContext(ioDispatcher) {
        try {
            val response = connect(GlivWsApi::class.java).tokenOauth()
            process(response, "authToken")?.token
        } catch (throwable: Throwable) {
            Logger.e("authToken Failed", throwable)
            null
        }
    }

    // Failures are only logged; the caller gets no signal that the join state was not saved.
    suspend fun circleJoined(circleId: String, joined: Boolean) {
        withContext(ioDispatcher) {
            try {
                val response = connect(GlivWsApi::class.java).circleJoinedOauth(circleId = circleId, joined = joined)
                process(response, "circleJoined")
            } catch (ex: Exception) {
                Logger.e("circleJoined failed", ex)
            }
        }
    }

    suspend fun circleUpdate(circleId: String, description: String) {
        withContext(ioDispatcher) {
            try {
                // If the description is blank, send a special string to indicate that we want it blanked
                val descr = description.ifBlank { "~ThIs_StRiNg_Is_EmPtY~" }
                // Only the description is sent; every other circle field is passed as null.
                val response = connect(GlivWsApi::class.java).circleUpdateOauth(circleId = circleId, circleThumbnail = null, circleName = null, circleDescr = descr, emojiGeneration = null, joinable = null, logoUrl = null)
                process(response, "circleUpdate")
            } catch (ex: Exception) {
                Logger.e("circleUpdate failed", ex)
            }
        }
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Interceptors run in the order added, so the authentication interceptor sees each request
        // before the proxy interceptor.
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.addInterceptor(ProxyInterceptor(prefs))
    }

    companion object {
        private suspend fun baseUrl(repo: DevicePrefsRepo, config: RemoteConfig): String =
            when (endpoint(repo)) {
                GlivEndpoint.PROD -> config.getUrl("glivUrlProd")
                GlivEndpoint.NON_PROD -> config.getUrl("glivUrlNonProd")
            }

        suspend fun endpoint(repo: DevicePrefsRepo): GlivEndpoint =
            if (repo.backendLaneFlow.first() == "production") {
                GlivEndpoint.PROD
            } else {
                GlivEndpoint.NON_PROD
            }
    }

}
