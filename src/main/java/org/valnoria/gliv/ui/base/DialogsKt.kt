package org.valnoria.gliv.ui.base

import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Builds a confirm dialog whose cancel button always uses the shared cancel label. Confirming
 * calls onDismiss before onConfirm, so the dialog is closed before the action runs; cancel and
 * outside dismissal both only call onDismiss.
 */
fun buildDialogConfirm(
    @StringRes titleResource: Int,
    @StringRes textResource: Int,
    @StringRes positiveButtonMessageResource: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = MessageDialogUiState(
    titleState = { stringResource(titleResource) },
    messageState = { stringResource(textResource) },
    positiveButtonMessageState = { stringResource(positiveButtonMessageResource) },
    negativeButtonMessageState = { stringResource(R.string.action_cancel) },
    onPositiveButtonClick = {
        onDismiss()
        onConfirm()
    },
    onNegativeButtonClick = onDismiss,
    onDismiss = onDismiss,
)

/**
 * Discard prompt with fixed strings; confirming runs onDismiss then onDiscard, while continuing or
 * dismissing only closes it.
 */
fun buildDialogDiscard(onDismiss: () -> Unit, onDiscard: () -> Unit) = MessageDialogUiState(
    titleState = { stringResource(R.string.cancel_dialog_title) },
    messageState = { stringResource(R.string.cancel_dialog_prompt) },
    positiveButtonMessageState = { stringResource(R.string.cancel_dialog_action_confirm) },
    negativeButtonMessageState = { stringResource(R.string.cancel_dialog_action_continue) },
    onPositiveButtonClick = {
        onDismiss()
        onDiscard()
    },
    onNegativeButtonClick = onDismiss,
    onDismiss = onDismiss,
)
