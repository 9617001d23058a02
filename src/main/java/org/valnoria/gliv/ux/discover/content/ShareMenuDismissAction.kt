package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.MutableState

private class ShareMenuDismissAction(
    val openMenuState: MutableState<Boolean>,
    val onShareModalDismiss: (Boolean) -> Unit
): () -> Unit {
    /**
     * Closes both the menu and the share modal, always passing false.
     */
    override fun invoke() {
        openMenuState.value = false
        onShareModalDismiss(false)
    }
}
