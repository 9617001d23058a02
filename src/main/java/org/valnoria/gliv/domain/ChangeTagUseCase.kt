/*
 * Reads one-time collection results from a SavedStateHandle and applies them through the caller's
 * setter, posting an analytics event for each.
 */
package org.valnoria.gliv.domain

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.db.user.note.Tag

class ChangeTagUseCase
@Inject constructor(
    private val analytics: Analytics,
) {
    operator fun invoke(
        savedStateHandle: SavedStateHandle,
        changeTagFun: (Tag?) -> Unit,
    ) {
        // remove both reads and clears each key, so a result is applied only once; if both keys
        // are set, the tag is set and then cleared to null.
        savedStateHandle.remove<Tag>("AddToCollection")?.also { collection ->
            analytics.postEvent("Add/Move Thought To Collection")
            changeTagFun(collection)
        }
        savedStateHandle.remove<Boolean>("RemoveFromCollection")?.also { remove ->
            if (remove) {
                analytics.postEvent("Remove From Collection")
                changeTagFun(null)
            }
        }
    }
}
