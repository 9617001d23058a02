/*
 * A Coil interceptor that rewrites image requests before passing them down the chain. If the data
 * is a rendition set or a single rendition, it becomes an HttpUrl; any other data passes through
 * unchanged. For a set, one rendition is picked to fit the target size. Relative rendition paths
 * become absolute URLs under a fixed host.
 */
package org.valnoria.gliv.ui.util

import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.size.Size
import coil.size.pxOrElse
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.valnoria.mobile.image.ImageRendition
import org.valnoria.mobile.image.ImageRenditions

class ImageRenditionsInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {

        var request = chain.request
        val data = request.data

        // ImageRenditions is checked before ImageRendition. Each match replaces only the request's
        // data and keeps its other options.
        if (data is ImageRenditions) {
            val newRequest = request.newBuilder()
            newRequest.data(determineRendition(data, chain.size))
            request = newRequest.build()
        } else if (data is ImageRendition) {
            val newRequest = request.newBuilder()
            newRequest.data(renditionUrlToHttpUrl(data.url))
            request = newRequest.build()
        }

        return chain.proceed(request)
    }

    // Find a rendition to load
    private fun determineRendition(renditions: ImageRenditions, size: Size): HttpUrl {

        // pxOrElse gives 500 for an undefined dimension, so an unsized target still asks for a
        // 500×500 rendition.
        val targetWidth = size.width.pxOrElse { 500 }
        val targetHeight = size.height.pxOrElse { 500 }

        val rendition = renditions.getImageRendition(targetWidth = targetWidth, targetHeight = targetHeight)
        // When no rendition matches, a fixed fallback URL is used so the request still carries an
        // HttpUrl.
        val url = rendition?.url ?: "http://google.com/bad_url"

        return renditionUrlToHttpUrl(url)
    }

    private fun renditionUrlToHttpUrl(url: String): HttpUrl =
        if (url.startsWith("http")) {
            url.toHttpUrl()
        } else {
            "https://fbh/$url".toHttpUrl()
        }

    companion object {
        val firebasePrefixes = arrayOf("circles", "events", "notes", "users")
        val webPrefixes = arrayOf("http")
    }
}
