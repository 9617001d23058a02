package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * The state of a dialog to show, answering with a value of type T; HandleDialogUiState shows the matching dialog.
 */
interface DialogUiState<T>
