package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * A dialog for choosing one of [options] (key and label); [selectedKey] is chosen at first.
 */
data class RadioDialogUiState<T>(
    val title: String,
    val options: List<Pair<T, String>>,
    val selectedKey: T,
    val submitButtonText: String,
    val dismissButtonText: String,
    val supportingText: String? = null,
    val onSubmit: ((T) -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val onDismissRequest: (() -> Unit)? = null,
) : DialogUiState<T>
