/*
 * Evicts an event's image from Coil's memory and disk caches, using the keys carried in the editor
 * state, and logs each entry that was actually removed.
 */
package org.valnoria.gliv.ux.event.edit

import android.content.Context
import co.touchlab.kermit.Logger
import coil.imageLoader

class ClearImageCacheAction : (EventEditState, Context) -> Unit {
    override fun invoke(
        state: EventEditState,
        context: Context,
    ) {
        with(context) {
            val loader = imageLoader
            state.memoryKey?.let { key ->
                val removed = loader.memoryCache?.remove(key) ?: false
                if (removed) {
                    Logger.v { "Cleared memory cache (${key.key})" }
                }
            }
            // The disk key is handled on its own; either key may be null and is then skipped.
            state.diskKey?.let { key ->
                val removed = loader.diskCache?.remove(key) ?: false
                if (removed) {
                    Logger.v { "Cleared disk cache ($key)" }
                }
            }
        }
    }

}
