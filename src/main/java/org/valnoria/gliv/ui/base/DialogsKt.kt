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
    title = { stringResource(titleResource) },
    text = { stringResource(textResource) },
    confirmButtonText = { stringResource(positiveButtonMessageResource) },
    dismissButtonText = { stringResource(R.string.action_cancel) },
    onConfirm = {
        onDismiss()
        onConfirm()
    },
    onDismiss = onDismiss,
    onDismissRequest = onDismiss,
)

/**
 * Confirm dialog with texts already resolved (e.g. plurals); its only caller deletes, so the
 * confirm button reads "Delete". Same dismiss order as above.
 */
fun buildDialogConfirm(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = MessageDialogUiState(
    title = { title },
    text = { text },
    confirmButtonText = { stringResource(R.string.action_delete) },
    dismissButtonText = { stringResource(R.string.action_cancel) },
    onConfirm = {
        onDismiss()
        onConfirm()
    },
    onDismiss = onDismiss,
    onDismissRequest = onDismiss,
)

/**
 * Discard prompt with fixed strings; confirming runs onDismiss then onDiscard, while continuing or
 * dismissing only closes it.
 */
fun buildDialogDiscard(onDismiss: () -> Unit, onDiscard: () -> Unit) = MessageDialogUiState(
    title = { stringResource(R.string.cancel_dialog_title) },
    text = { stringResource(R.string.cancel_dialog_prompt) },
    confirmButtonText = { stringResource(R.string.cancel_dialog_action_confirm) },
    dismissButtonText = { stringResource(R.string.cancel_dialog_action_continue) },
    onConfirm = {
        onDismiss()
        onDiscard()
    },
    onDismiss = onDismiss,
    onDismissRequest = onDismiss,
)

/**
 * Offers the two ways to share: with the user's circles or outside the app. Either choice closes
 * the dialog first.
 */
fun buildDialogShare(onShareOutside: () -> Unit, onShareWithCircles: () -> Unit, onDismiss: () -> Unit) = MessageDialogUiState(
    { stringResource(R.string.action_share) },
    null,
    { stringResource(R.string.share_circles) },
    { stringResource(R.string.share_outside) },
    { onDismiss(); onShareWithCircles() },
    { onDismiss(); onShareOutside() },
    onDismiss,
)

/**
 * Asks the user to turn location on; OK closes the dialog and runs onConfirm (which opens the
 * system settings), cancel only closes it.
 */
fun buildDialogRequestLocationAccess(onDismiss: () -> Unit, onConfirm: () -> Unit) = MessageDialogUiState(
    { stringResource(R.string.location_enable_title) },
    { stringResource(R.string.location_enable_message) },
    { stringResource(R.string.action_ok) },
    { stringResource(R.string.action_cancel) },
    { onDismiss(); onConfirm() },
    onDismiss,
    onDismiss,
)

/**
 * Tells the user the membership record number was added; OK closes the dialog and leaves the page,
 * dismissing only closes it.
 */
fun buildDialogMrnAddSuccess(dismissDialog: () -> Unit, goToMedicationList: () -> Unit) = MessageDialogUiState(
    { stringResource(R.string.mrn_successfully_added_title) },
    { stringResource(R.string.mrn_successfully_added_message) },
    { stringResource(R.string.action_ok) },
    { null },
    { dismissDialog(); goToMedicationList() },
    null,
    dismissDialog,
)
