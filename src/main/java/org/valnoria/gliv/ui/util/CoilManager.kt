/*
 * Singleton owning the OkHttp client used for image loading. It also exposes the application
 * context and image service. The client is built lazily on first access to httpClient, so the
 * serviceTimeoutSeconds remote config value is read at that moment, not at construction.
 */
package org.valnoria.gliv.ui.util

import android.app.Application
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.webservice.firebase.FirebaseInterceptor
import org.valnoria.gliv.model.webservice.firebase.ImageService
import org.valnoria.mobile.network.OkHttpUserAgentInterceptor

@Singleton
class CoilManager @Inject constructor(
    val context: Application,
    val imageApi: ImageService,
    private val remoteConfig: RemoteConfig,
) {
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE  // Do not collect log entries for this interceptor
    }
    private val firebaseInterceptor = FirebaseInterceptor(imageApi)

    val httpClient: OkHttpClient by lazy {
        // The logging interceptor runs as a network interceptor, while user agent and then
        // Firebase run as application interceptors, in the order added.
        OkHttpClient.Builder()
            .connectTimeout(remoteConfig.getLong("serviceTimeoutSeconds"), TimeUnit.SECONDS)
            .readTimeout(remoteConfig.getLong("serviceTimeoutSeconds"), TimeUnit.SECONDS)
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(OkHttpUserAgentInterceptor())
            .addInterceptor(firebaseInterceptor)
            .build()
    }

    companion object {
        /**
         * Splitters for comma-separated URLs and newline-separated renditions, compiled once and
         * shared.
         */
        val URL_DIVIDER = Regex(",")
        val RENDITION_DIVIDER = Regex("\n")
    }
}
