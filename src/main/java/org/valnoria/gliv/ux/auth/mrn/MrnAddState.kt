package org.valnoria.gliv.ux.auth.mrn

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.liv.R

/**
 * Snapshot of the add-record screen: read-only StateFlows for the UI plus callbacks for user
 * actions. The birth date is shown as formatted text, empty until one is picked.
 */
data class MrnAddState(
    val birthDateFlow: StateFlow<String>,
    val canSaveFlow: StateFlow<Boolean>,
    val isLoadingFlow: StateFlow<Boolean>,
    val mrnFlow: StateFlow<String>,
    val mrnResultFlow: StateFlow<AddMRNResult>,
    val showErrorDialogFlow: StateFlow<Boolean>,
    val showNeedMoreHelpDialogFlow: StateFlow<Boolean>,
    val onDismissErrorDialog: () -> Unit,
    val onDismissNeedMoreHelpDialog: () -> Unit,
    val onMrnUpdate: (String) -> Unit,
    val onNeedMoreHelp: () -> Unit,
    val onSaveClick: () -> Unit,
    val onSetNewBirthDate: (LocalDate) -> Unit,
    val onShowDialogMrnAddSuccess: () -> Unit,
    val showDatePickerDialogFlow: StateFlow<Boolean>,
    val onToggleShowDatePickerDialog: () -> Unit,
)

/**
 * The message the error dialog shows for a failed add; null for results that have none.
 */
val AddMRNResult.errorMessage: Int?
    get() = when (this) {
        AddMRNResult.MRN_ALREADY_ASSOCIATED -> R.string.mrn_already_associated_error
        AddMRNResult.INVALID_MEMBER_INFO -> R.string.mrn_invalid_member_info_error
        else -> null
    }
