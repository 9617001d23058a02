/*
 * Bundles what a profile photo screen reads. StateFlows carry the loading, change, agreement,
 * photo and upload values, and function fields trigger the accept, commit, cancel, delete and
 * confirm-dialog actions.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.photo.PhotoStateImpl

/**
 * Being a data class, equality and copy cover every field, including the lambdas, which compare by
 * identity.
 */
data class ProfilePhotoState(
    val isLoadedFlow: StateFlow<Boolean>,
    val navigationIconFlow: StateFlow<ImageVector>,
    val isChangedFlow: StateFlow<Boolean>,
    val acceptedAgreementFlow: StateFlow<Boolean>,
    val photoFlow: StateFlow<Any?>,
    val changedImageFlow: StateFlow<Boolean>,
    val uploadStateFlow: StateFlow<Any?>,
    val onAcceptedAgreement: () -> Unit,
    val photoCommit: (() -> Unit) -> Unit,
    val photoCancel: () -> Unit,
    val photoDelete: () -> Unit,
    val onShowConfirmCancelDialog: (() -> Unit) -> Unit,
    val onShowConfirmDeleteDialog: (() -> Unit) -> Unit,
    val onShowConfirmUpdateDialog: (() -> Unit) -> Unit,
    val photoState: PhotoStateImpl,
)
