/*
 * Closes the remove dialog when invoked by writing false into the shared showRemoveDialog state.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.MutableState

class HideRemoveDialogAction(val showRemoveDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showRemoveDialog.value = false
    }
}
