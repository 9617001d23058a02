package org.valnoria.gliv.domain

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.NoteRepo

/**
 * Bundles the collaborators the goal detail screen needs so each small action class takes one
 * dependency.
 */
class GoalDetailUseCase(
    val analytics: Analytics,
    val completableStateUseCase: CompletableStateUseCase,
    val deleteNoteUseCase: DeleteNoteUseCase,
    val loadNoteUseCase: LoadNoteUseCase,
    val noteApi: NoteRepo,
    val saveNoteUseCase: SaveNoteUseCase,
    val shareNoteUseCase: ShareNoteUseCase,
)
