/*
 * Holds the visible dialog as a nullable state-flow value: ViewModel extensions write a message
 * dialog or null into it, and a composable collects it and draws the matching dialog, with null
 * meaning none.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AccountLibraryDialogs(dialogUiState: AccountDialogUiState<*>) {
    // Only message and menu-options states draw anything; any other subtype renders nothing.
    when (dialogUiState) {
        is AccountMessageDialogUiState -> AccountMessageDialog(dialogUiState)
        is AccountMenuOptionsDialogUiState -> AccountMenuOptionsDialog(dialogUiState)

        else -> {}
    }
}

@Composable
fun SignInHandleDialogUiState(dialogUiStateFlow: StateFlow<AccountDialogUiState<*>?>) {
    // Collecting as state recomposes on every new value, so clearing the flow removes the dialog.
    dialogUiStateFlow.collectAsState().value?.let {
        AccountLibraryDialogs(
            dialogUiState = it
        )
    }
}

fun ViewModel.dismissDialog(dialogUiStateFlow: MutableStateFlow<AccountDialogUiState<*>?>) {
    dialogUiStateFlow.value = null
}

fun ViewModel.showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<AccountDialogUiState<*>?>,
    title: @Composable () -> String? = { null },
    message: @Composable () -> String?,
    positiveText: @Composable () -> String? = { stringResource(android.R.string.ok) },
    negativeText: @Composable () -> String? = { stringResource(android.R.string.cancel) },
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = { dismissDialog(dialogUiStateFlow) }
) {
    // Confirm always clears the dialog after the caller's handler, but dismiss runs only
    // onDismiss, so a custom onDismiss must clear the flow itself.
    dialogUiStateFlow.value = AccountMessageDialogUiState(
        title = title,
        text = message,
        confirmButtonText = positiveText,
        dismissButtonText = negativeText,
        onConfirm = { onPositiveClick(); dismissDialog(dialogUiStateFlow) },
        onDismiss = { onDismiss() }
    )
}
