/*
 * Builds and caches a Retrofit API of type T for subclasses, and runs calls so that failures are
 * logged and turned into null. Retrofit targets a fixed placeholder host, and an OkHttp
 * interceptor swaps in baseUrl() on each request, so the real address is read at call time. The
 * client is built lazily on the first connect, with timeouts from remote config and HTTP logging
 * from developer prefs. Subclasses can add interceptors and must provide a connectivity check.
 */
package org.valnoria.gliv.model.ws

import android.os.Build

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.ext.stripAccents
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.mobile.json.asConverterFactory

import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

// Wrapper to include connectivity testing
abstract class BaseService<T : Any>(
    private val baseUrl: () -> String,
    protected val prefs: Prefs,
    private val remoteConfig: RemoteConfig,
) : AppScope() {
    /**
     * Built once on first use, so later changes to the timeout or log level do not reach this
     * client.
     */
    private val httpClient: OkHttpClient by lazy { configureClient(OkHttpClient.Builder()) }
    /**
     * Set by connect so the Retrofit instance is only built once.
     */
    private var wsApi: T? = null

    init {
        // Checked only at construction, while baseUrl is called again for every request.
        require(baseUrl().startsWith("http")) { "baseUrl must start with http: ${baseUrl()}" }
    }

// Logging
// --------------------------------------------------------------------------------------------------------------------

    private val loggingInterceptor: HttpLoggingInterceptor
        get() {
            var httpLogLevel = HttpLoggingInterceptor.Level.NONE
            // Only log when developer mode is enabled
            if (prefs.developerMode) {
                try {
                    // The preference must exactly match a level name such as BODY; any other text
                    // throws here and logging stays NONE.
                    httpLogLevel = HttpLoggingInterceptor.Level.valueOf(prefs.httpLogLevel)
                } catch (e: Exception) {
                    Timber.e(e, "Unable to set log level. Defaulting to NONE.")
                }
            }

            return HttpLoggingInterceptor()
                .setLevel(httpLogLevel)
        }
    // Connectivity Testing
// --------------------------------------------------------------------------------------------------------------------

    abstract suspend fun testConnectivity(): ServiceStatusItem


// Utility Functions
// --------------------------------------------------------------------------------------------------------------------

    fun connect(t: Class<T>): T {
        // The shared lenient Json converter ignores unknown keys in responses.
        return wsApi ?: Retrofit.Builder()
            .client(httpClient)
            .baseUrl(PLACE_HOLDER_URL)
            .addConverterFactory(json.asConverterFactory(JSON_MEDIA_TYPE))
            .build()
            .create(t)
            .also { wsApi = it }
    }

    suspend fun <T> executeRequest(throwException: Boolean = false, call: suspend () -> Response<T>): T? = try {
        val response = call()
        if (!response.isSuccessful) {
            // On a failure status, the error body is read on the IO dispatcher, with the status
            // message used when there is no body. For an unsuccessful response, Retrofit's body()
            // is null, so the caller gets null.
            var errorString = withContext(Dispatchers.IO) { response.errorBody()?.string() } ?: response.message()
            response.errorBody()?.close()
            Timber.e("${response.code()} $errorString")
        }
        response.body()
    } catch (e: Exception) {
        Timber.e(e, "executeRequest")
        // Only exceptions are rethrown; a non-success status never throws.
        if (throwException) {
            throw e
        }
        null
    }

    private fun configureClient(httpClientBuilder: OkHttpClient.Builder): OkHttpClient {
        httpClientBuilder.connectTimeout(remoteConfig.serviceTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(remoteConfig.serviceTimeoutSeconds, TimeUnit.SECONDS)
            .addNetworkInterceptor(loggingInterceptor)

        // Any application interceptors a subclass adds here run before the host rewrite, so they
        // still see the placeholder URL.
        addInterceptors(httpClientBuilder)

        // Set the base url
        httpClientBuilder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .url(chain.request().url.toString().replaceFirst(PLACE_HOLDER_URL, baseUrl()))
                .build()
            )
        }

        return httpClientBuilder.build()
    }

    open protected fun addInterceptors(builder: OkHttpClient.Builder) {
    }

    companion object {
        const val PLACE_HOLDER_URL = "http://placeholder.com"
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
        val USER_AGENT = "Gospel Living 1.5.1 (107739.26) / Android ${Build.VERSION.SDK_INT} / ${Build.MANUFACTURER} ${Build.MODEL}".stripAccents()

        val json = Json { ignoreUnknownKeys = true; isLenient = true }
    }
}
