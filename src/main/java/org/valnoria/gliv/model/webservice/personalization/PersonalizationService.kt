/*
 * Reads and writes a list of topic-tag ids through a Retrofit API, on top of a base service that
 * builds the HTTP client. The constructor hands the base class suspend lambdas that read device
 * preferences for the backend lane, developer mode and log level, plus a timeout from remote
 * config. The companion maps the lane to an endpoint URL. Each call connects the API, runs the
 * request and unwraps the response data.
 */
package org.valnoria.gliv.model.webservice.personalization

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.coroutines.Dispatchers

@Singleton
class PersonalizationService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    prefs: DevicePrefsRepo,
    remoteConfig: RemoteConfig,
) : BaseService<PersonalizationWsApi>(
    ioDispatcher = Dispatchers.IO,
    baseUrl = { baseUrl(prefs, remoteConfig) },
    isDeveloperMode = { prefs.developerModeFlow.first() },
    httpLogLevel = {
        // Unknown level names fall back to NONE
        val value = prefs.httpLogLevelFlow.first()
        var level = HttpLoggingInterceptor.Level.NONE
        if (value != null) {
            try {
                // valueOf matches exact, case-sensitive constant names, so "body" throws and
                // leaves NONE while "BODY" selects BODY.
                level = HttpLoggingInterceptor.Level.valueOf(value)
            } catch (e: IllegalArgumentException) {
            }
        }
        level
    },
    serviceTimeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds"),
) {

    companion object {
        suspend fun baseUrl(prefs: DevicePrefsRepo, remoteConfig: RemoteConfig) =
            endpoint(prefs).url(remoteConfig)

        /**
         * Any lane other than these two exact strings, including null, selects STAGE.
         */
        private suspend fun endpoint(prefs: DevicePrefsRepo): PersonalizationEndpoint = when (prefs.backendLaneFlow.first()) {
            "production" -> PersonalizationEndpoint.PROD
            "integration" -> PersonalizationEndpoint.INT
            else -> PersonalizationEndpoint.STAGE
        }
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Requests made through the built client pass through the authentication interceptor.
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
    }

    suspend fun getTopicTagIds(): List<Uuid> {
        val personalizationApi = connect(PersonalizationWsApi::class.java)
        val result = executeRequest { personalizationApi.getTopicTags() }
        // A null result and null data both become an empty list, the same as an empty list sent by
        // the server.
        return result?.data ?: emptyList()
    }

    suspend fun putTopicTagIds(list: List<Uuid>): List<Uuid> {
        val personalizationApi = connect(PersonalizationWsApi::class.java)
        // The returned list comes from the server's response, not from the input list.
        val result = executeRequest { personalizationApi.putTopicTags(list) }
        return result?.data ?: emptyList()
    }

    suspend fun testConnectivity(): ServiceStatusItem {
        return try {
            // The API is called directly rather than through executeRequest, so failures surface
            // as exceptions and are reported with this service's class name.
            connect(PersonalizationWsApi::class.java)
                .getTopicTags()
                .let { ServiceStatusItem(javaClass.simpleName, it.raw().toString()) }
        } catch (e: Exception) {
            ServiceStatusItem(javaClass.simpleName, e.message.preferEmpty())
        }
    }
}
