/*
 * Holds a coroutine dispatcher, a settable nullable URL and its own DefaultImagePickingStrategy
 * instance.
 */
package org.valnoria.gliv.ui.preview

import kotlinx.coroutines.CoroutineDispatcher

class LinkPreviewBuilder(private val ioDispatcher: CoroutineDispatcher) {
    var url: String? = null
    private val imagePickingStrategy = DefaultImagePickingStrategy()
}
