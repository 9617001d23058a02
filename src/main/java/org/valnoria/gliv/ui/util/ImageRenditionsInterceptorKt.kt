/*
 * Chooses the model to hand to the image loader. An asset id wins and becomes an ImageAsset with
 * the given size and region. Otherwise a renditions string becomes ImageRenditions, which the
 * interceptor turns into a URL. With neither, the result is null.
 */
package org.valnoria.gliv.ui.util

import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageAsset
import org.valnoria.mobile.image.ImageAssetRegion
import org.valnoria.mobile.image.ImageAssetSize
import org.valnoria.mobile.image.ImageRenditions

fun assetOrRenditions(
    assetId: String?,
    renditions: String?,
    size: ImageAssetSize = ImageAssetSize.confinedWidth,
    region: ImageAssetRegion = ImageAssetRegion.Full
): Any? =
    when {
        assetId != null -> ImageAsset(imageAssetId = ImageAssetId(assetId), region = region, size = size)
        // This branch is reached only when assetId is null.
        renditions != null -> ImageRenditions(renditions)
        else -> null
    }
