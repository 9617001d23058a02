/*
 * Tracks a note's completion timestamp and toggles it, firing a celebration callback on
 * completion. The first invoke copies each note emission into a local state flow and a captured
 * id. It then returns a CompletableState whose toggle calls the second invoke with them. That
 * toggle flips the timestamp locally. When the timestamp becomes set, it launches a job that
 * celebrates unless this note was the last one celebrated, as recorded in the repository's
 * lastCelebratedFlow.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.util.ext.now

class CompletableStateUseCase
@Inject constructor(
    private val noteApi: NoteRepo,
) {
    operator fun invoke(
        noteFlow: StateFlow<Note>,
        scope: CoroutineScope,
        onCelebrate: () -> Unit,
    ): CompletableState {
        val completedFlow = MutableStateFlow<LocalDateTime?>(null)
        // Stays MISSING_UUID until noteFlow first emits in scope, so a toggle before then checks
        // and records that id.
        var noteId: Uuid = MISSING_UUID
        noteFlow
            .onEach { note ->
                noteId = note.id
                completedFlow.value = note.completed
            }
            .launchIn(scope)

        return CompletableState(completedFlow.asStateFlow()) {
            invoke(
                noteId = noteId,
                completedFlow = completedFlow,
                scope = scope,
                onCelebrate = onCelebrate,
            )
        }
    }

    fun invoke(
        noteId: Uuid,
        completedFlow: MutableStateFlow<LocalDateTime?>,
        scope: CoroutineScope,
        onCelebrate: () -> Unit,
    ): Job? {
        // Only the local flow changes here, and the next noteFlow emission overwrites it with
        // note.completed.
        completedFlow.value =
            if (completedFlow.value == null) {
                LocalDateTime.now()
            } else {
                null
            }

        return if (completedFlow.value != null) {
            scope.launch {
                // skip when this note was already the last one celebrated
                if (noteApi.lastCelebratedFlow.value == noteId) {
                    return@launch
                }

                // The check above runs before this half-second wait, so two quick toggles can both
                // pass it and celebrate twice.
                delay(500L)
                onCelebrate()
                noteApi.lastCelebratedFlow.value = noteId
            }
        } else {
            // Clearing completion launches nothing and returns no job.
            null
        }
    }
}
