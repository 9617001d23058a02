package org.valnoria.ldsaccount.ui.compose.shared

/**
 * State of a dialog shown by the sign-in screens; null in a dialog flow means no dialog.
 */
interface AccountDialogUiState<T> {
    val onConfirm: Function<Unit>?
    val onDismiss: (() -> Unit)?
    val onDismissRequest: () -> Unit
}
