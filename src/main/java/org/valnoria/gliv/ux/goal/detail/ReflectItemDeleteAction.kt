/*
 * Reflection menu action that closes the overflow menu and then raises the delete-confirmation
 * flag, both held in shared Compose state.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.MutableState

class ReflectItemDeleteAction(private val expandedMenu: MutableState<Boolean>,
                              private val showReflectDialogDelete: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedMenu.value = false
        showReflectDialogDelete.value = true
    }
}
