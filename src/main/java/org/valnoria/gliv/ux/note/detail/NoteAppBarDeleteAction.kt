/*
 * Wraps a delete callback as a lambda object and calls it unchanged.
 */
package org.valnoria.gliv.ux.note.detail

class NoteAppBarDeleteAction(private val onNoteDelete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onNoteDelete()
    }
}
