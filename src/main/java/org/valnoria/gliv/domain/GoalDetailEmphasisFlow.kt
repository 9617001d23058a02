/*
 * Turns a stream of notes into a stream of emphasis lists: each note the StateFlow emits becomes
 * one list of the emphases whose flags are set. Collecting it collects the source StateFlow, so
 * the collection does not end on its own.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailEmphasisFlow(
    private val source: StateFlow<Note>,
) : Flow<List<Emphasis>> {
    override suspend fun collect(collector: FlowCollector<List<Emphasis>>) {
        source.collect(
            object : FlowCollector<Note> {
                override suspend fun emit(value: Note) {
                    collector.emit(
                        buildList {
                            // Only a flag equal to true counts; false or null leaves the emphasis
                            // out. The order is fixed, so a note with social and physical set
                            // gives [SOCIAL, PHYSICAL].
                            if (value.spiritual == true) add(Emphasis.SPIRITUAL)
                            if (value.social == true) add(Emphasis.SOCIAL)
                            if (value.physical == true) add(Emphasis.PHYSICAL)
                            if (value.intellectual == true) add(Emphasis.INTELLECTUAL)
                        },
                    )
                }
            },
        )
    }
}
