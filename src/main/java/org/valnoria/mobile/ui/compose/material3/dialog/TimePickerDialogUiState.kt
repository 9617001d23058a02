/*
 * Holds the inputs for a time picker dialog: an optional title and starting time, the clock
 * format, a test tag, three callbacks and two button labels, typed as DialogUiState<LocalTime>.
 * Equality, hashing and toString are written by hand over the same nine properties, so all three
 * stay consistent with each other.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.LocalTime

class TimePickerDialogUiState(
    val title: (@Composable () -> String)? = null,
    val localTime: LocalTime? = null,
    val is24Hour: Boolean = false,
    val testTag: String? = null,
    val onConfirm: (LocalTime) -> Unit = {},
    val onDismiss: () -> Unit = {},
    val onDismissRequest: () -> Unit = {},
    val confirmButtonText: @Composable () -> String = { stringResource(id = android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(id = android.R.string.cancel) },
) : DialogUiState<LocalTime> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimePickerDialogUiState) return false

        if (title != other.title) return false
        if (localTime != other.localTime) return false
        if (is24Hour != other.is24Hour) return false
        if (testTag != other.testTag) return false
        // Lambda instances compare by identity, so two states built with separate but identical
        // lambdas are unequal.
        if (onConfirm != other.onConfirm) return false
        if (onDismiss != other.onDismiss) return false
        if (onDismissRequest != other.onDismissRequest) return false
        if (confirmButtonText != other.confirmButtonText) return false
        if (dismissButtonText != other.dismissButtonText) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's Any?.hashCode(), which gives 0 for null: with a null title
        // the fold starts at 0, then each next field adds its hash after multiplying by 31.
        var result = title.hashCode()
        result = 31 * result + localTime.hashCode()
        result = 31 * result + is24Hour.hashCode()
        result = 31 * result + testTag.hashCode()
        result = 31 * result + onConfirm.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + onDismissRequest.hashCode()
        result = 31 * result + confirmButtonText.hashCode()
        result = 31 * result + dismissButtonText.hashCode()
        return result
    }

    override fun toString() =
        "TimePickerDialogUiState(" +
                "title=$title, " +
                "localTime=$localTime, " +
                "is24Hour=$is24Hour, " +
                "testTag=$testTag, " +
                "onConfirm=$onConfirm, " +
                "onDismiss=$onDismiss, " +
                "onDismissRequest=$onDismissRequest, " +
                "confirmButtonText=$confirmButtonText, " +
                "dismissButtonText=$dismissButtonText)"
}
