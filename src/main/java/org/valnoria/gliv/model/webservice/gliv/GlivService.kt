/*
 * Wraps a Retrofit web API behind suspend calls that run off the main thread, feeding BaseService
 * a base URL, developer-mode flag, HTTP log level and timeout drawn from device preferences and
 * remote config. Each call obtains an API proxy through connect, sends one request and hands the
 * response to the inherited process together with a label naming the call. Most calls catch
 * failures, log them and answer null, false or nothing; the two home unit getters instead hand the
 * raw Response to the caller. The stored backend lane decides whether the production or
 * non-production URL is used.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi.CodeStatus
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi.OptInStatus
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import retrofit2.Response

@Singleton
class GlivService @Inject constructor(
    internal val authenticationManager: AuthenticationManager,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val prefs: DevicePrefsRepo,
    remoteConfig: RemoteConfig,
) : BaseService<GlivWsApi>(
    ioDispatcher = ioDispatcher,
    baseUrl = { baseUrl(prefs, remoteConfig) },
    isDeveloperMode = { prefs.developerModeFlow.first() },
    httpLogLevel =  { prefs.httpLogLevelFlow.first()?.let { runCatching { HttpLoggingInterceptor.Level.valueOf(it) }.getOrNull() } ?: HttpLoggingInterceptor.Level.NONE},
    serviceTimeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds"),
) {

    // A getter, so every read calls connect again rather than holding one proxy.
    val connectedService: GlivWsApi get() = connect(GlivWsApi::class.java)

    // Returns the token from the processed response, or null when the request, the processing or
    // the token itself is missing or fails.
    suspend fun authToken(): String? = withContext(ioDispatcher) {
        try {
            val response = connect(GlivWsApi::class.java).tokenOauth()
            process(response, "authToken")?.token
        } catch (throwable: Throwable) {
            Logger.e("authToken Failed", throwable)
            null
        }
    }

    // Reports whether the user joined or left the circle; the circle id string is wrapped in Uuid,
    // and failures are only logged.
    suspend fun circleJoined(circleId: String, joined: Boolean) {
        withContext(ioDispatcher) {
            try {
                val response = connect(GlivWsApi::class.java).circleJoinedOauth(circleId = Uuid(circleId), joined = joined)
                process(response, "circleJoined")
            } catch (ex: Exception) {
                Logger.e("circleJoined failed", ex)
            }
        }
    }

    // Asks the server to refresh the user's profile; failures are only logged.
    suspend fun userUpdate(userId: Uuid) {
        withContext(ioDispatcher) {
            try {
                process(connectedService.userPopulateOauth(userId), "userUpdate")
            } catch (ex: Exception) {
                Logger.e("userUpdate failed", ex)
            }
        }
    }

    suspend fun circleUpdate(circleId: String, description: String) {
        withContext(ioDispatcher) {
            try {
                // If the description is blank, send a special string to indicate that we want it blanked
                val descr = description.ifBlank { "~ThIs_StRiNg_Is_EmPtY~" }
                val response = connect(GlivWsApi::class.java).circleUpdateOauth(circleId = Uuid(circleId), description = descr)
                process(response, "circleUpdate")
            } catch (ex: Exception) {
                Logger.e("circleUpdate failed", ex)
            }
        }
    }

    // OkHttp runs application interceptors in the order they are added, so authentication is
    // applied before the proxy interceptor sees the request.
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.addInterceptor(ProxyInterceptor(prefs))
    }

    companion object {
        /**
         * Picks the remote config URL key from the current lane.
         */
        private suspend fun baseUrl(repo: DevicePrefsRepo, config: RemoteConfig): String =
            when (endpoint(repo)) {
                GlivEndpoint.PROD -> config.getUrl("glivUrlProd")
                GlivEndpoint.NON_PROD -> config.getUrl("glivUrlNonProd")
            }

        /**
         * Only the exact lane value "production" selects PROD; any other value, including null,
         * selects NON_PROD.
         */
        suspend fun endpoint(repo: DevicePrefsRepo): GlivEndpoint =
            if (repo.backendLaneFlow.first() == "production") {
                GlivEndpoint.PROD
            } else {
                GlivEndpoint.NON_PROD
            }
    }

    // Same token-or-null contract as authToken, but for starting a session.
    suspend fun sessionStart(): String? {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.sessionStartOauth()
                process(response, "sessionStart")?.token
            } catch (e: Exception) {
                Logger.e("sessionStart failed", e)
                null
            }
        }
    }

    // Never throws: success records the raw HTTP response text, and failure records the exception
    // message, both under this class's simple name.
    suspend fun testConnectivity() = withContext(Dispatchers.IO) {
        try {
            val response = connectedService.testConnectivity()
            ServiceStatusItem(this@GlivService::class.java.simpleName, response.raw().toString())
        } catch (e: Exception) {
            ServiceStatusItem(this@GlivService::class.java.simpleName, e.message.preferEmpty())
        }
    }

    /** The home unit circle's members, as the server answered; the caller reads the status. */
    suspend fun getHomeUnitMembers(circleId: String): Response<List<DtoMember>> = withContext(Dispatchers.IO) {
        connectedService.getHomeUnitMembers(Uuid(circleId))
    }

    /** The home unit circle's organizations with their callings, as the server answered. */
    suspend fun getHomeUnitOrganizationsResponse(circleId: String): Response<List<DtoOrg>> = withContext(Dispatchers.IO) {
        connectedService.getHomeUnitOrganizations(Uuid(circleId))
    }

    // True whenever sending and processing finish without an exception, regardless of what process
    // returned; false after logging otherwise.
    suspend fun updateFlexibleChanges(
        circleId: String,
        flexibleChanges: FlexibleChanges,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.updateFlexibleChanges(Uuid(circleId), flexibleChanges)
                process(response, "updateFlexibleChanges")
                true
            } catch (e: Exception) {
                Logger.e("updateFlexibleChanges failed", e)
                false
            }
        }
    }

    suspend fun uploadProfileImage(file: File) = withContext(Dispatchers.IO) {
        var responseBody: ResponseBody? = null
        try {
            val mediaType = "multipart/form-data".toMediaType()
            // The file name serves as both the form field name and the uploaded file name.
            val body = MultipartBody.Part.createFormData(file.name, file.name, file.asRequestBody(mediaType))
            val response = connectedService.uploadProfileImage(body)
            // Captured before processing so the finally block can close it even when process
            // throws.
            responseBody = response.body()
            process(response, "uploadProfileImage")
            // Success is judged from the raw HTTP status, not from the processed result.
            response.raw().isSuccessful
        } catch (e: Exception) {
            Logger.e("uploadProfileImage failed", e)
            false
        } finally {
            // the response body is closed whether or not processing succeeded
            responseBody?.close()
        }
    }

    // Returns the processed user record, or null after logging any failure.
    suspend fun userInfoGet(userId: String, circleId: String): DtoUser? {
        return withContext(Dispatchers.IO) {
            try {
                val response = connectedService.userInfo(userId, circleId)
                process(response, "userInfoGet")
            } catch (e: Exception) {
                Logger.e("userInfoGet failed", e)
                null
            }
        }
    }

    suspend fun userPrefsUpdate(codeOfConduct: Boolean, optInAll: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                // Declining the code of conduct is sent as DECLINED and not omitted, and
                // optInAll=false maps to MANUALLY_OPT_IN.
                val codeStatus = if (codeOfConduct) CodeStatus.ACCEPTED else CodeStatus.DECLINED
                val optInStatus = if (optInAll) OptInStatus.AUTOMATICALLY_OPT_IN else OptInStatus.MANUALLY_OPT_IN
                val response = connectedService.userPrefsOauth(codeStatus, optInStatus)
                process(response, "userPrefsUpdate")
            } catch (e: Exception) {
                Logger.e("userPrefsUpdate failed", e)
            }
        }
    }
}
