/*
 * Adapts NoteResultsHandler, bound to one NoteEditViewModel, into a composable lambda object that
 * takes no arguments.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable

private class NoteResultsHandlerContent(
    private val model: NoteEditViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteResultsHandler(model)
    }
}
