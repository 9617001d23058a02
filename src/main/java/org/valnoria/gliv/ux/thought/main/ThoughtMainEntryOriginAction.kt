/*
 * Logs an add-thought event whose source is the origin's value, then opens the editor seeded with
 * the separately passed origin string.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.EntryOrigin
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute

class ThoughtMainEntryOriginAction(
    private val model: ThoughtMainViewModel,
) {
    operator fun invoke(entryOriginValue: String, entryOrigin: EntryOrigin) {
        model.analytics.postEvent(
            "Add Thought",
            mutableMapOf("Source" to entryOrigin.value),
        )
        model.navigate(ThoughtEditRoute(entryOriginValue = entryOriginValue), false)
    }
}
