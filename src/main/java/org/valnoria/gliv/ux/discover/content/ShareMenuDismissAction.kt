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

/** The share menu's first entry: share with circles (not external). */
fun ((Boolean) -> Unit).shareFirstAction(openMenuState: MutableState<Boolean>): () -> Unit =
    ShareMenuDismissAction(openMenuState, this)

/** The share menu's second entry: share outside the app. */
fun ((Boolean) -> Unit).shareSecondAction(openMenuState: MutableState<Boolean>): () -> Unit = {
    openMenuState.value = false
    this(true)
}
