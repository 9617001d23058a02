/*
 * Creates Retrofit service proxies of type T over one lazily built OkHttpClient and runs their
 * calls with shared error logging. connect creates the proxy once and caches it, and
 * executeRequest runs each API call on ioDispatcher. Every request goes through interceptors that
 * add headers and swap the fixed Retrofit base URL for whatever baseUrl returns when the request
 * is sent. process is a separate helper that unwraps a finished Response.
 */
package org.valnoria.gliv.model.webservice

import co.touchlab.kermit.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.json.asConverterFactory
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.OkHttpUserAgentInterceptor
import retrofit2.Response
import retrofit2.Retrofit

abstract class BaseService<T>(
    val ioDispatcher: CoroutineDispatcher,
    val baseUrl: suspend () -> String,
    val isDeveloperMode: suspend () -> Boolean,
    val httpLogLevel: suspend () -> HttpLoggingInterceptor.Level,
    val serviceTimeoutSeconds: Long,
) {

    /**
     * Once set by connect, this proxy is returned on every later call, even when a different Class
     * is passed.
     */
    private var wsApi: T? = null

    private val httpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(serviceTimeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(serviceTimeoutSeconds, TimeUnit.SECONDS)

        // The log level is read only once, when the client is first built, so later changes to
        // developer mode or httpLogLevel do not reach this client.
        val level = runBlocking(Dispatchers.IO) {
            if (isDeveloperMode()) {
                httpLogLevel()
            }
            else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

        // As a network interceptor, this runs after every application interceptor, so the logged
        // URL is the rewritten one.
        builder.addNetworkInterceptor(HttpLoggingInterceptor().apply { this.level = level })
        builder.addInterceptor(OkHttpUserAgentInterceptor())

        builder.addInterceptor { chain ->
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("client-app-version", "Gospel Living Android Version 2.7.3-(114839.2174581)")
            chain.proceed(requestBuilder.build())
        }

        // Subclass interceptors run after the version header and before the host swap, so the
        // requests they see still carry PLACEHOLDER_URL.
        addInterceptors(builder)

        // Swap the placeholder host for the real base URL on each request
        builder.addInterceptor { chain ->
            val request = chain.request()
            // Only the first match is replaced, and baseUrl is re-read on each request by blocking
            // the OkHttp thread.
            val newRequest = request.newBuilder()
                .url(request.url.toString().replaceFirst(PLACEHOLDER_URL, runBlocking { baseUrl() }))
                .build()
            chain.proceed(newRequest)
        }

        builder.build()
    }

    protected open fun addInterceptors(builder: OkHttpClient.Builder) {}

    fun connect(c: Class<T>): T =
        wsApi ?: Retrofit.Builder()
            .baseUrl(PLACEHOLDER_URL)
            .addConverterFactory(json.asConverterFactory(JSON_MEDIA_TYPE))
            .client(httpClient)
            .build()
            .create(c)
            .also { wsApi = it }


    /**
     * On a non-2xx response this logs the code with the error body or status message, then returns
     * response.body(), which Retrofit leaves null for failures. An exception is rethrown only when
     * throwException is true; otherwise the result is null.
     */
    suspend fun <S> executeRequest(throwException: Boolean = false, call: suspend() -> Response<S>): S? =
        withContext(ioDispatcher) {
            try {
                val response = call()

                if (!response.raw().isSuccessful) {
                    val errorBody = response.errorBody()
                    val errorMessage =
                        "${response.raw().code} ${errorBody?.string() ?: response.raw().message}"
                    errorBody?.close()
                    Logger.e(CrashLogException("BaseService $errorMessage")) { errorMessage }
                }

                return@withContext response.body()
            } catch (e: Exception) {
                Logger.e(e) { "executeRequest" }
                if (throwException) throw e
                else return@withContext null
            }
        }

    companion object {
        private const val PLACEHOLDER_URL = "http://placeholder.com"
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()
        private val json = Json { ignoreUnknownKeys = true }

        @Throws(IOException::class)
        fun <T> process(response: Response<T>, logTag: String): T? {
            val rawResponse = response.raw()
            return if (rawResponse.isSuccessful) {
                Logger.d { "$logTag success" }
                response.body()
            } else {
                // A blank or missing error body falls back to the status line, for example code
                // 503 with message "Service Unavailable" gives "503 Service Unavailable".
                val errorBody = response.errorBody()?.string()?.takeIf { it.isNotBlank() }
                    ?: "${rawResponse.code} ${rawResponse.message}"
                response.errorBody()?.close()
                Logger.e(CrashLogException("BaseService")) { "$logTag failed: $errorBody" }
                null
            }
        }
    }
}
