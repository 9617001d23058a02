/*
 * Callable that clears the model's dialog state by setting it to null.
 */
package org.valnoria.gliv.ux.note.edit

class ClearDialogStateAction(private val model: NoteEditViewModel) : () -> Unit {
    override fun invoke() {
        model.dialogUiState = null
    }
}
