/*
 * Dialog callback that calls onDismiss first, then onReflect.
 */
package org.valnoria.gliv.ux.note.detail

class NoteCompletionDialogReflectAction(private val onDismiss: () -> Unit, private val onReflect: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onDismiss()
        onReflect()
    }
}
