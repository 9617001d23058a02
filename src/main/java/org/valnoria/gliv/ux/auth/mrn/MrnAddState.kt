package org.valnoria.gliv.ux.auth.mrn

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

/**
 * Snapshot of the add-record screen: read-only StateFlows for the UI plus callbacks for user
 * actions. Nullable birth date and record number mean not yet entered; a null error-dialog string
 * means no dialog is shown.
 */
data class MrnAddState(
    val birthDateFlow: StateFlow<LocalDate?>,
    val canSaveFlow: StateFlow<Boolean>,
    val isLoadingFlow: StateFlow<Boolean>,
    val mrnFlow: StateFlow<String?>,
    val mrnResultFlow: StateFlow<MrnResult>,
    val showErrorDialogFlow: StateFlow<String?>,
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
