package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.LocalDate

/**
 * A date picker dialog opening at [localDate] (today when null); [onConfirm] gets the chosen day.
 */
data class DatePickerDialogUiState(
    val localDate: LocalDate? = null,
    val onConfirm: (LocalDate) -> Unit = {},
    val onDismissRequest: () -> Unit = {},
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
) : DialogUiState<LocalDate>
