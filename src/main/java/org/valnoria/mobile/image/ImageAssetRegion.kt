/*
 * Closed set of image regions; Full is the only one declared.
 */
package org.valnoria.mobile.image

sealed class ImageAssetRegion {

    object Full : ImageAssetRegion()

}
