/*
 * Image-load success callback that first clears the cached image through the state, then stores
 * the new result's memory and disk cache keys on that state.
 */
package org.valnoria.gliv.ux.event.edit

import android.content.Context
import coil.compose.AsyncImagePainter

class CacheKeysLambda(
    private val state: EventEditState,
    private val context: Context,
) : (AsyncImagePainter.State.Success) -> Unit {

    override fun invoke(success: AsyncImagePainter.State.Success) {
        // This runs before the keys are overwritten, so onClearCache still sees the keys from the
        // previous load.
        state.onClearCache(state, context)
        val result = success.result
        state.memoryKey = result.memoryCacheKey
        state.diskKey = result.diskCacheKey
    }
}
