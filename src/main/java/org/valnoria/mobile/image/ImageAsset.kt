/*
 * Describes an image to load by its id plus region, size rule and format, with defaults used when
 * only the id is given.
 */
package org.valnoria.mobile.image

import org.valnoria.mobile.data.ImageAssetId

data class ImageAsset(
    val imageAssetId: ImageAssetId?,
    val region: ImageAssetRegion = ImageAssetRegion.Full,
    val size: ImageAssetSize = ImageAssetSize.confinedWidth,
    val format: ImageAssetFormat = ImageAssetFormat.Webp,
)
