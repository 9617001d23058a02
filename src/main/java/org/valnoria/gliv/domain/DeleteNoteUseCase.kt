/*
 * Asks the user to confirm deleting a note, then deletes it in the background. The dialog's title
 * and text depend on the note type, and a null type counts as THOUGHT. Confirming calls onConfirm
 * at once and then launches in the app scope rather than a caller's scope. After a short delay it
 * deletes through the repository and shows a success toast naming the type. It then calls
 * onDeleted on the main dispatcher.
 */
package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.MainDispatcher
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.asReferenceType
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.liv.R

class DeleteNoteUseCase
@Inject constructor(
    @AppScope val appScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    val noteApi: NoteRepo,
) {
    operator fun invoke(
        note: Note,
        navigation: BaseViewModel,
        onConfirm: () -> Unit = {},
        onDeleted: () -> Unit = {},
    ) {
        // Every branch of the when assigns both ids, so titleId and textId are always set before
        // the dialog is built.
        val type = note.type ?: NoteType.THOUGHT
        val titleId: Int
        val textId: Int
        when (type) {
            NoteType.IMPRESSION -> {
                titleId = R.string.thought_delete_dialog_title
                textId = R.string.thought_delete_dialog_text
            }
            NoteType.GOAL -> {
                titleId = R.string.entry_delete_goal_dialog_title
                textId = R.string.entry_delete_goal_dialog_text
            }
            NoteType.REFLECTION -> {
                titleId = R.string.reflect_delete_dialog_title
                textId = R.string.reflect_delete_dialog_text
            }
            NoteType.STEP -> {
                titleId = R.string.goal_step_delete_dialog_title
                textId = R.string.goal_step_delete_dialog_text
            }
        }
        navigation.setDialogUiState(
            buildDialogConfirm(
                titleId,
                textId,
                R.string.action_delete,
                {
                    onConfirm()

                    appScope.launch {
                        // short pause before deleting
                        delay(500L)

                        val noteId = note.id
                        // Read again from the note, with the same THOUGHT fallback as the dialog.
                        val noteType = note.type ?: NoteType.THOUGHT
                        noteApi.noteDelete(noteId, noteType)
                        // The message is built later from a Context: the type's reference-type
                        // name is inserted into the success string.
                        navigation.showToast({ context -> context.getString(R.string.toast_delete_success, context.getString(type.asReferenceType.nameId)) }, true)

                        // onDeleted runs only after noteDelete has returned, and on the main
                        // dispatcher whatever thread appScope uses.
                        withContext(mainDispatcher) {
                            onDeleted()
                        }
                    }
                },
                navigation::dismissDialog,
            )
        )
    }
}
