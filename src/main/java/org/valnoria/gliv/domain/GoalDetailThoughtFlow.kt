/*
 * Maps each list of notes from the source into thought items. First, each note's items are
 * replaced with those fetched from the note repository for the note's id and the loaded circle.
 * The fetch runs for every note on every emission, so each emission waits on the repository. The
 * source's NotePlus objects are changed in place.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class GoalDetailThoughtFlow(
    private val source: Flow<List<NotePlus>>,
    private val useCase: GoalDetailUseCase,
    private val noteData: LoadNoteUseCase.NoteData,
) : Flow<List<ThoughtItem>> {
    override suspend fun collect(collector: FlowCollector<List<ThoughtItem>>) {
        source.collect(
            object : FlowCollector<List<NotePlus>> {
                override suspend fun emit(value: List<NotePlus>) {
                    // Reload each note's items before wrapping it
                    collector.emit(
                        value.map { notePlus ->
                            notePlus.apply {
                                // Clearing before adding replaces the items instead of appending
                                // them, so a note emitted again does not end up with duplicate
                                // items.
                                items.clear()
                                items.addAll(useCase.noteApi.noteItemsGet(notePlus.note.id, noteData.circleId))
                            }
                            ThoughtItem(notePlus, null)
                        },
                    )
                }
            },
        )
    }
}
