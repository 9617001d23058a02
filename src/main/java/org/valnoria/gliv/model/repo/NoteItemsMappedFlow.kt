/*
 * Wraps a flow of note item lists so that each emitted list has its completions and the note's
 * tags filled in from the repo before it reaches the collector.
 */
package org.valnoria.gliv.model.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.note.NoteItem

class NoteItemsMappedFlow(private val upstream: Flow<List<NoteItem>>, private val repo: NoteRepo, private val noteId: Uuid) : Flow<List<NoteItem>> {
    override suspend fun collect(collector: FlowCollector<List<NoteItem>>) = upstream.collect { list ->

        list.forEach { it.completions = repo.completionsGet(it.id) }
        with(repo) { tagsPopulate(noteId, list) }

        collector.emit(list)
    }
}
