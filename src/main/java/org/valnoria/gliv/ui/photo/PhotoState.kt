/*
 * Pairs a PhotoModel with capture and gallery actions; isBusy defaults to false.
 */
package org.valnoria.gliv.ui.photo

interface PhotoState {
    val model: PhotoModel
    val isBusy: Boolean get() = false
    fun photoCapture()
    fun photoGallery(fromGallery: Boolean)
}
