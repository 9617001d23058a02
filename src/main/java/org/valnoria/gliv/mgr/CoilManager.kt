/*
 * Builds one shared OkHttp client, installs it as the app-wide Coil image loader, and offers ways
 * to drop cached images. The client is created lazily on first use. It takes its timeouts from
 * remote config and adds a disk cache and the Firebase interceptor. initCoil hands this manager to
 * the image API and registers a loader factory that reuses that client. The clearing methods reach
 * the interceptor's cache, Coil's memory cache and bitmap pool, and the HTTP disk cache.
 * clearRenditions parses rendition text to pick out single keys to remove.
 */
package org.valnoria.gliv.mgr

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache
import coil.util.CoilUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.firebase.FirebaseInterceptor
import org.valnoria.gliv.ui.util.ImageRenditionsInterceptor
import org.valnoria.mobile.image.ImageRenditions

@Singleton
class CoilManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val imageApi: ImageApi,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Level NONE keeps the interceptor in the chain while it logs nothing.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    /**
     * One instance serves both the client and the clear methods, so clearing its cache affects the
     * same object requests pass through.
     */
    private val firebaseInterceptor = FirebaseInterceptor(imageApi)

    /**
     * Built once on first access; the remote config timeout is read at that moment, so later
     * config changes do not reach this client.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(remoteConfig.serviceTimeoutSeconds, TimeUnit.SECONDS)
            readTimeout(remoteConfig.serviceTimeoutSeconds, TimeUnit.SECONDS)

            cache(CoilUtils.createDefaultCache(context))

            addInterceptor(firebaseInterceptor)

            addNetworkInterceptor(loggingInterceptor)
        }.build()
    }

    fun initCoil() {
        // Gives the API a back-reference so it can reach this manager and its client.
        imageApi.coilManager = this
        val hardwareCachingAllowed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        Coil.setImageLoader(object : ImageLoaderFactory {
            override fun newImageLoader(): ImageLoader = ImageLoader.Builder(context).apply {
                okHttpClient(httpClient)

                /**
                 * Hardware bitmaps are only allowed on API 28 and above.
                 */
                allowHardware(hardwareCachingAllowed)

                componentRegistry {
                    add(ImageRenditionsInterceptor())
                }
            }.build()
        })
    }


    /**
     * Empties every layer in turn: interceptor mappings, Coil memory cache and bitmap pool, then
     * every OkHttp disk entry when a disk cache is set.
     */
    fun clearCache() {
        firebaseInterceptor.clearCache()

        with(Coil.imageLoader(context)) {
            memoryCache.clear()
            bitmapPool.clear()
        }
        httpClient.cache?.evictAll()
    }

    /**
     * Drops one key from Coil's memory cache and removes any disk entry whose URL equals the key
     * exactly, through the URL iterator's remove.
     */
    private fun clearKey(key: String) {
        Coil.imageLoader(context).memoryCache.remove(MemoryCache.Key(key))
        httpClient.cache?.urls()?.apply {
            while (hasNext()) {
                if (next() == key) {
                    remove()
                }
            }
        }
    }

    fun clearMappings() {
        firebaseInterceptor.clearCache()
    }

    /**
     * Example: "a,b\nc,d\n" splits into "a,b" and "c,d" after the trailing empty line is dropped,
     * so keys b and d are cleared; "x,y," still counts as two values, while a line with one or
     * three values is skipped.
     */
    fun clearRenditions(imageRenditions: ImageRenditions) {
        firebaseInterceptor.clearCache()
        // Each rendition line is comma separated; the second value is the cached key
        imageRenditions.imageRenditions.preferEmpty()
            .split(RENDITION_DIVIDER)
            .dropLastWhile { it.isEmpty() }
            .forEach { rendition ->
                rendition.split(URL_DIVIDER)
                    .dropLastWhile { it.isEmpty() }
                    .let { token ->
                        if (token.size == 2) {
                            clearKey(token[1])
                        }
                    }
            }
    }

    companion object {
        private val URL_DIVIDER = Regex(",")
        private val RENDITION_DIVIDER = Regex("\n")
    }
}
