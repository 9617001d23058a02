package org.valnoria.mobile.data

/**
 * The id of an image in the image service; ImageAssetInterceptor turns it into a request URL.
 */
data class ImageAssetId(val value: String)
