/*
 * Clears the model's dialog state first, and only then runs the wrapped function.
 */
package org.valnoria.gliv.ux.note.edit

class DismissDialogThen(
    private val model: NoteEditViewModel,
    private val function: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.dialogUiState = null
        function()
    }
}
