/*
 * Dialog trigger that sets the shared Compose flag for the delete dialog to true.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.MutableState

class ShowDeleteDialogAction(private val showDialogDelete: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogDelete.value = true
    }
}
