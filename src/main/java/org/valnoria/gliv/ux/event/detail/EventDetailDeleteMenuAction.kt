/*
 * Closes the overflow menu, then hands the delete dialog a confirm action that wraps onDelete.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

class EventDetailDeleteMenuAction(
    onShowDeleteDialog: (() -> Unit) -> Unit,
    menuExpanded: MutableState<Boolean>,
    onDelete: Function0<Unit>
) : Function0<Unit> {
    val onShowDeleteDialog: (() -> Unit) -> Unit = onShowDeleteDialog
    val menuExpanded: MutableState<Boolean> = menuExpanded
    val onDelete: Function0<Unit> = onDelete

    override fun invoke() {
        menuExpanded.value = false
        // onDelete runs only if the dialog later invokes this wrapper.
        onShowDeleteDialog.invoke(EventDetailDeleteConfirmAction(onDelete))
    }
}
