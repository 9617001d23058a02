/*
 * Exposes a state flow of note items as a plain flow without goal references by collecting the
 * source through NonGoalReferenceItemsCollector; collection never completes on its own.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.db.user.note.NoteItem

class NonGoalReferenceItemsFlow(private val source: StateFlow<List<NoteItem>>): Flow<List<NoteItem>> {
    override suspend fun collect(collector: FlowCollector<List<NoteItem>>) =
        source.collect(
            NonGoalReferenceItemsCollector(collector)
        )
}
