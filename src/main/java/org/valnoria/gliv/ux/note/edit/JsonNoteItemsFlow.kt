/*
 * Flow of note item lists decoded from a string StateFlow. Each collect wraps the caller's
 * collector in a JsonNoteItemsCollector.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.db.user.note.NoteItem

class JsonNoteItemsFlow(private val flow: StateFlow<String?>) : Flow<List<NoteItem>> {
    override suspend fun collect(collector: FlowCollector<List<NoteItem>>) {
        // Never returns on its own, because StateFlow collection ends only on cancellation.
        flow.collect(JsonNoteItemsCollector(collector))
    }
}
