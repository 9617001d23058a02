/*
 * Drives a screen where the user enters an MRN and a birth date and saves them through UserRepo.
 * Private mutable flows hold each piece of state, and uiState hands them out together with
 * callbacks in one MrnAddState. Typing an MRN and picking a date both recompute canSave, which
 * needs a birth date and a trimmed MRN matching mrnFormat. Saving runs the repository call in
 * viewModelScope, stores its result, shows the error dialog on any result other than SUCCESS and
 * posts an analytics event either way.
 */
package org.valnoria.gliv.ux.auth.mrn

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogMrnAddSuccess
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.toEpochMilli
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MrnAddViewModel @Inject constructor(
    analytics: Analytics,
    private val dateFormatUtil: DateFormatUtil,
    private val userApi: UserRepo,
) : BaseViewModel(analytics, "Add MRN") {

    private val _mrnFlow = MutableStateFlow("")
    private val showErrorDialogFlow = MutableStateFlow(false)
    private val showNeedMoreHelpFlow = MutableStateFlow(false)
    private val canSaveFlow = MutableStateFlow(false)
    /**
     * UNKNOWN until the first save finishes; afterwards it holds the latest repository result.
     */
    private val mrnResultFlow = MutableStateFlow(AddMRNResult.UNKNOWN)
    private val isLoadingFlow = MutableStateFlow(false)
    /**
     * Both a chosen date and the toggle callback flip this value instead of setting it, so each
     * one reverses the picker's current visibility.
     */
    private val _showDatePickerDialogFlow = MutableStateFlow(false)
    private val birthDateFlow = MutableStateFlow("")

    /**
     * Kept beside birthDateFlow because that flow carries only the formatted label, while the save
     * call needs the actual date; null means no date has been chosen yet.
     */
    private var birthDate: LocalDate? = null

    fun updateCanSave() {
        val hasBirthDate = birthDate != null
        // Whitespace is trimmed before matching, so " 123-4567-890a " passes the dashed form; the
        // same trimmed value is sent on save.
        val hasValidMrn = _mrnFlow.value.trim().matches(mrnFormat)
        canSaveFlow.value = hasBirthDate && hasValidMrn
    }

    val uiState = MrnAddState(
        birthDateFlow = birthDateFlow,
        canSaveFlow = canSaveFlow,
        isLoadingFlow = isLoadingFlow.asStateFlow(),
        mrnFlow = _mrnFlow.onEach { updateCanSave() }.stateInDefault(viewModelScope, _mrnFlow.value),
        mrnResultFlow = mrnResultFlow,
        showErrorDialogFlow = showErrorDialogFlow.asStateFlow(),
        showNeedMoreHelpDialogFlow = showNeedMoreHelpFlow.asStateFlow(),
        onDismissErrorDialog = { showErrorDialogFlow.value = false },
        onDismissNeedMoreHelpDialog = { showNeedMoreHelpFlow.value = false },
        onMrnUpdate = { _mrnFlow.value = it },
        onNeedMoreHelp = { showNeedMoreHelpFlow.value = true },
        onSaveClick = {
            birthDate?.also { birthDate ->
                canSaveFlow.value = false
                // canSave was cleared just before this launch, so a second tap cannot start
                // another request. It stays false until the MRN or birth date changes and
                // updateCanSave runs again.
                viewModelScope.launch {
                    isLoadingFlow.value = true

                    val mrnResult = userApi.mrnAdd(_mrnFlow.value.trim(), birthDate).also {
                        mrnResultFlow.value = it
                    }

                    // Any result other than SUCCESS, including UNKNOWN, counts as a failure for
                    // both the dialog and analytics.
                    val showError = mrnResult != AddMRNResult.SUCCESS
                    showErrorDialogFlow.value = showError
                    isLoadingFlow.value = false

                    if (!showError) {
                        analytics.postEvent("Add MRN")
                    } else {
                        analytics.postEvent("Add MRN Failed")
                    }
                }
            }
        },
        onSetNewBirthDate = {
            birthDate = it
            val formattedDate = DateUtils.formatDateTime(
                dateFormatUtil.context,
                it.toEpochMilli(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
            )
            birthDateFlow.value = "$formattedDate  ▼"
            updateCanSave()
            _showDatePickerDialogFlow.value = !_showDatePickerDialogFlow.value
        },
        onShowDialogMrnAddSuccess = {
            setDialogUiState(
                buildDialogMrnAddSuccess(
                    dismissDialog = { setDialogUiState(null) },
                    goToMedicationList = { popBackStack() },
                ),
            )
        },
        showDatePickerDialogFlow = _showDatePickerDialogFlow.asStateFlow(),
        onToggleShowDatePickerDialog = { _showDatePickerDialogFlow.value = !_showDatePickerDialogFlow.value },
    )

    companion object {
        // Accepts the dashed form, the zero-padded form, or 10 digits, each followed by a hex check character
        private val mrnFormat = "\\d{3}-\\d{4}-\\d{3}[0-9a-fA-F]|\\d{3}00\\d{7}[0-9a-fA-F]|\\d{10}[0-9a-fA-F]".toRegex()
    }
}
