/*
 * Maps a StateFlow of note items to their instances counts, one emission for each value the
 * StateFlow delivers, via NoteInstancesCollector.
 */
package org.valnoria.gliv.ux.reminder.detail

class NoteInstancesFlow(
    private val upstream: kotlinx.coroutines.flow.StateFlow<org.valnoria.gliv.model.db.user.note.NoteItem>,
) : kotlinx.coroutines.flow.Flow<kotlin.Int?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Int?>) {
        upstream.collect(NoteInstancesCollector(collector))
    }
}
