package org.valnoria.mobile.image

/**
 * One size of an image: where to load it and its size in pixels.
 */
data class ImageRendition(
    val url: String,
    val width: Int,
    val height: Int,
)
