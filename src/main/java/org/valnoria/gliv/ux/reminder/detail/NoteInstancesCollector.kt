/*
 * Forwards the instances count of each NoteItem downstream.
 */
package org.valnoria.gliv.ux.reminder.detail

class NoteInstancesCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Int?>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a NoteItem, or the cast throws ClassCastException.
        return downstream.emit((value as org.valnoria.gliv.model.db.user.note.NoteItem).instances)
    }
}
