/*
 * Rewrites OkHttp requests aimed at the placeholder host "fbh" into requests for a download URL
 * looked up through ImageService, and passes other requests on unchanged. The intercept call
 * blocks on an IO coroutine while the companion's suspend lookup runs, and that lookup checks a
 * shared 1024-entry LRU cache first.
 */
package org.valnoria.gliv.model.webservice.firebase

import androidx.collection.LruCache
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class FirebaseInterceptor(
    val imageApi: ImageService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // Requests to the "fbh" placeholder host are resolved to a Firebase Storage download URL
        if (request.url.host == "fbh") {
            // runBlocking lets the synchronous intercept wait for the suspend lookup, and an
            // IOException thrown by the lookup propagates out of intercept.
            val url = runBlocking(Dispatchers.IO) {
                val firebaseUrl = firebaseStorageUrl(request.url.encodedPath, imageApi)
                    .also { Logger.v { "firebaseStorageUrl $it" } }

                firebaseUrl
            }
            // The rebuilt request carries only the resolved URL.
            request = Request.Builder().url(url).build()
        }

        return chain.proceed(request)
    }

    companion object {
        val urlCache = LruCache<String, String>(1024)

        suspend fun firebaseStorageUrl(fbUrl: String, imageApi: ImageService): HttpUrl {
            // Only the failure branch below fills this cache, so a path that threw once later
            // returns the stored error URL instead of throwing.
            urlCache[fbUrl]?.let { return it.toHttpUrl() }

            try {
                // Fall back to the ".jpg" spelling when the ".jpeg" file is not found
                val url = imageApi.url(imageApi.storageReference(fbUrl))
                    ?: imageApi.url(imageApi.storageReference(fbUrl.replace("jpeg", "jpg")))
                    ?: "http://google.com/bad_url$fbUrl"
                return url.toHttpUrl()
            } catch (e: Exception) {
                urlCache.put(fbUrl, "http://google.com/bad_url/$e")
                val message = "Can't find file: $fbUrl"
                Logger.e(e) { message }
                throw IOException(message, e)
            }
        }
    }
}
