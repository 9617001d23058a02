/*
 * Coil interceptor that turns ImageAssetId or ImageAsset request data into an image URL before
 * loading. The URL combines the base from baseUrl, the asset id, and a size segment built by the
 * asset's ImageAssetSize from the chain's target pixels; any other data passes through unchanged.
 * Out-of-memory errors while loading are logged and returned as an error result instead of
 * propagating.
 */
package org.valnoria.mobile.image

import co.touchlab.kermit.Logger
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.valnoria.mobile.data.ImageAssetId

@Deprecated("")
class ImageAssetInterceptor(
    private val baseUrl: () -> String = { "https://images.example/imgs" }
) : Interceptor {

    private fun createRequestUrl(chain: Interceptor.Chain, asset: ImageAsset): HttpUrl {
        // If a dimension is not given in pixels, 500 is used in the URL instead, as
        // ImageRenditionsInterceptor does.
        val width = when (chain.size.width) {
            is Dimension.Pixels -> (chain.size.width as Dimension.Pixels).px
            else -> 500
        }
        val height = when (chain.size.height) {
            is Dimension.Pixels -> (chain.size.height as Dimension.Pixels).px
            else -> 500
        }

        val imageAssetId = asset.imageAssetId?.value
        // With id 42, confinedWidth and a 300px width, the path after the base is
        // /42/full/300!,/0/default.webp.
        val requestUrl = if (imageAssetId.isNullOrBlank()) "" else "${baseUrl()}/$imageAssetId/full/${asset.size.getValue(width, height)}/0/default.webp"
        return requestUrl.toHttpUrl()
    }

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        var request = chain.request

        val imageRequestData = request.data
        when (imageRequestData) {
            is ImageAssetId -> {
                // A bare id is wrapped with the ImageAsset defaults, so it is sized by
                // confinedWidth.
                request = request
                    .newBuilder()
                    .data(createRequestUrl(chain, ImageAsset(imageRequestData)))
                    .build()
            }
            is ImageAsset -> {
                request = request
                    .newBuilder()
                    .data(createRequestUrl(chain, imageRequestData))
                    .build()
            }
        }

        return try {
            chain.proceed(request)
        } catch(e: OutOfMemoryError) {
            Logger.e("Out of Memory requesting image [${request.data}]", e)
            ErrorResult(
                null,
                request,
                e
            )
        }
    }
}
