/*
 * Wraps a downstream collector and passes each emitted list on with goal references removed,
 * keeping the other items in order.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.gliv.model.db.user.note.NoteItem

class NonGoalReferenceItemsCollector(private val downstream: FlowCollector<List<NoteItem>>): FlowCollector<List<NoteItem>> {
    /**
     * An item is dropped only when it is both a REFERENCE and of GOAL ref type, so references of
     * other types stay.
     */
    override suspend fun emit(value: List<NoteItem>) {
        // Drop items that reference a goal
        downstream.emit(
            value.filter { !(it.type == NoteItem.Type.REFERENCE && it.refType == NoteItem.RefType.GOAL) }
        )
    }
}
