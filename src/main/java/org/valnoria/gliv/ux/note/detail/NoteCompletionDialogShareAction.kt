/*
 * Dialog callback that calls onDismiss first, then onShare.
 */
package org.valnoria.gliv.ux.note.detail

class NoteCompletionDialogShareAction(private val onDismiss: () -> Unit, private val onShare: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onShare()
    }
}
