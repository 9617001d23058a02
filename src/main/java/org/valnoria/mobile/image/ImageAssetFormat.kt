/*
 * Closed set of image formats; Webp is the only one declared.
 */
package org.valnoria.mobile.image

sealed class ImageAssetFormat {

    object Webp : ImageAssetFormat()

}
