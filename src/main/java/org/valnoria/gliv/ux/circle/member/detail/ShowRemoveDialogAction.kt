/*
 * Opens the remove dialog when invoked by writing true into the shared showRemoveDialog state.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.MutableState

class ShowRemoveDialogAction(val showRemoveDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showRemoveDialog.value = true
    }
}
