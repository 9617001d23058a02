/*
 * Rewrites OkHttp requests sent to a placeholder host into requests for the Firebase Storage
 * download URL of the same path, and passes other requests through unchanged. ImageApi resolves
 * each URL, and the result is memoised in one LRU cache held in the companion, so clearCache
 * empties it for every instance.
 */
package org.valnoria.gliv.model.ws.firebase

import androidx.collection.LruCache
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.valnoria.gliv.model.api.ImageApi
import timber.log.Timber

class FirebaseInterceptor(
    private val imageApi: ImageApi
) : Interceptor {

    companion object {
        // Requests to this placeholder host are resolved to Firebase Storage download URLs
        private const val FIREBASE_HOST = "fbh"
        private const val BAD_URL = "http://google.com/bad_url"
        /**
         * Keyed by encoded path and holding at most 1024 entries, since each entry counts as size
         * one.
         */
        private val urlCache = LruCache<String, String>(1024)

        suspend fun firebaseStorageUrl(path: String, imageApi: ImageApi): HttpUrl {
            val cachedUrl = urlCache[path]
            if (cachedUrl != null) {
                return cachedUrl.toHttpUrl()
            }

            val storageRef = imageApi.storageReference(path)

            try {
                val url = imageApi.url(storageRef) ?: BAD_URL
                urlCache.put(path, url)
                return url.toHttpUrl()

            } catch (e: Exception) {
                // A failed lookup is still cached as BAD_URL, so the next request for that path
                // resolves to BAD_URL without calling ImageApi until the cache is cleared.
                urlCache.put(path, BAD_URL)
                Timber.e(e, "Can't find file: $path")
                throw IOException("Can't find file: $path", e)
            }
        }
    }

    fun clearCache() {
        urlCache.evictAll()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val request = if (originalRequest.url.host == FIREBASE_HOST) {
            val url = runBlocking(Dispatchers.IO) {
                firebaseStorageUrl(originalRequest.url.encodedPath, imageApi)
            }
            // The new request carries only the resolved URL, so the original method, headers and
            // body are not copied.
            Request.Builder().url(url).build()
        } else {
            originalRequest
        }

        return chain.proceed(request)
    }
}
