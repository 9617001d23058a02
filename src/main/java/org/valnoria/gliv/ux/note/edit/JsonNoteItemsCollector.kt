/*
 * Decodes each emitted JSON string into a note item list and passes it to the wrapped collector.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

import org.valnoria.gliv.model.db.user.note.NoteItem

class JsonNoteItemsCollector(private val collector: FlowCollector<List<NoteItem>>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(
            try {
                // A null value fails at !! and, like malformed JSON, is caught, so downstream
                // receives an empty list.
                Json.decodeFromString<MutableList<NoteItem>>(value!!)
            } catch (_: Exception) {
                emptyList()
            }
        )
    }
}
