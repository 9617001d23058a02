/*
 * Shows a reminder's completion progress, with buttons to clear or complete it all.
 * ReminderProgress collects the start, last-reminder, selected-dates and repeat flows from
 * ReminderDetailState and limits the shown month to the reminder's span. Once and daily reminders
 * get a month calendar through DailyProgress; the others get a period list through ListProgress.
 * Taps on days or periods go back to the state's toggle callbacks. The Clear All and Complete All
 * buttons only raise local flags, and the confirm dialogs then call the state's clear-all or
 * complete-all callback.
 */
package org.valnoria.gliv.ux.reminder.progress

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.YearMonth
import kotlin.ranges.ClosedRange
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.model.data.RangeLength
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.progress.ProgressCalendar
import org.valnoria.gliv.ui.compose.progress.ProgressList
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailState
import org.valnoria.liv.R
import org.valnoria.mobile.date.DateRange

/**
 * Shows a ProgressList of week or month periods for one month or year. If ProgressList calls
 * onEmpty, this sets an error flag that hides the Clear/Complete buttons and shows a toast. A null
 * month-step callback is replaced by a no-op lambda.
 */
@Composable
fun ListProgress(
    yearMonth: YearMonth,
    length: RangeLength,
    range: ClosedRange<LocalDate>,
    selected: List<LocalDate>,
    modifier: Modifier = Modifier,
    state: ReminderDetailState?,
    onPreviousMonth: (() -> Unit)?,
    onNextMonth: (() -> Unit)?,
    onClearAllClick: () -> Unit,
    onCompleteAllClick: () -> Unit,
) {
    val navigator = LocalNavigator.current
    // Nothing shown here sets this back to false, so once an error is hit the buttons stay hidden
    // for as long as this composable keeps its remembered state.
    var error by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on state so the lambda is rebuilt only when the state object changes. It copies
        // start and endInclusive into a DateRange, and with a null state a toggle does nothing.
        val onToggleRange: (ClosedRange<LocalDate>) -> Unit = remember(state) { { selectedRange: ClosedRange<LocalDate> -> state?.onProgressToggleRange?.invoke(DateRange(selectedRange.start, selectedRange.endInclusive)) } }
        // Keyed on navigator. When no navigator is provided, only the error flag is set and no
        // toast appears.
        val onError: () -> Unit = remember(navigator) { {
            error = true
            navigator?.showToast({ it.getString(R.string.general_error) }, false)
        } }
        ProgressList(
            yearMonth = yearMonth,
            range = range,
            // Each completed day is passed as a one-day range.
            selected = selected.map { it..it },
            length = length,
            onPrevious = onPreviousMonth ?: {},
            onNext = onNextMonth ?: {},
            onSelect = onToggleRange,
            onEmpty = onError,
        )

        if (!error) {
            ClearCompleteButtons(onClearAllClick = onClearAllClick, onCompleteAllClick = onCompleteAllClick)
        }
    }
}

/**
 * Shows a ProgressCalendar month grid where each day is toggled on its own. Unlike ListProgress,
 * it passes the nullable month callbacks through unchanged and always shows the buttons. All
 * parameters after selected have defaults, and with no state a day click does nothing.
 */
@Composable
fun DailyProgress(
    yearMonth: YearMonth,
    range: ClosedRange<LocalDate>?,
    selected: List<LocalDate>,
    modifier: Modifier = Modifier,
    state: ReminderDetailState? = null,
    onPreviousMonth: (() -> Unit)? = null,
    onNextMonth: (() -> Unit)? = null,
    onClearAllClick: () -> Unit = {},
    onCompleteAllClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on state, like the range toggle in ListProgress. It forwards the tapped day to
        // onProgressToggleDate.
        val onDayToggle: (LocalDate) -> Unit = remember(state) { { date: LocalDate -> state?.onProgressToggleDate?.invoke(date) } }
        ProgressCalendar(
            yearMonth = yearMonth,
            completionDateRange = range,
            selected = selected,
            onPrevious = onPreviousMonth,
            onNext = onNextMonth,
            onDayClick = onDayToggle,
        )

        ClearCompleteButtons(onClearAllClick = onClearAllClick, onCompleteAllClick = onCompleteAllClick)
    }
}

/**
 * Lays out the two bulk-action buttons in a row. The caller's modifier is applied to the Row and
 * also to each button, so any padding passed in is applied again on both buttons.
 */
@Composable
fun ClearCompleteButtons(
    modifier: Modifier = Modifier,
    onClearAllClick: () -> Unit,
    onCompleteAllClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Takes half the row's width.
        TextButton(
            onClick = onClearAllClick,
            modifier = modifier.fillMaxWidth(.5f),
        ) {
            Text(
                text = "Clear All"
            )
        }

        // Row measures its children in order, so filling the full width here takes only the space
        // the Clear button left.
        TextButton(
            onClick = onCompleteAllClick,
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
            modifier = modifier.fillMaxWidth(1f),
        ) {
            Text("Complete All")
        }
    }
}

/**
 * Entry point that picks the progress view by repeat type and owns the two confirm-dialog flags.
 */
@Composable
fun ReminderProgress(state: ReminderDetailState) {
    val start by state.startFlow.collectAsStateWithLifecycle()
    // With no last reminder, the span ends today.
    val end = state.lastReminderFlow.collectAsStateWithLifecycle().value ?: LocalDate.now()
    val startMonth = YearMonth.from(start.toJavaLocalDate())
    val endMonth = YearMonth.from(end.toJavaLocalDate())
    val curMonth = YearMonth.now()
    // Keeps the first shown month inside the start..end months. For example, if the start month is
    // two months after the current month, the start month is shown; if the current month is after
    // the end month, the end month is shown.
    val yearMonth = when {
        curMonth < startMonth -> startMonth
        curMonth > endMonth -> endMonth
        else -> curMonth
    }
    // Keyed on the clamped month, so the user's paging survives recompositions but resets when the
    // clamped month itself changes.
    val yearMonthState = remember(yearMonth) { mutableStateOf(yearMonth) }
    val dateRange = start..end
    val selectedDates by state.selectedDatesFlow.collectAsStateWithLifecycle()
    val repeat by state.repeatFlow.collectAsStateWithLifecycle()

    // These flags open the confirm dialogs below; the button callbacks only set them to true.
    var showClearAll by remember { mutableStateOf(false) }
    var showCompleteAll by remember { mutableStateOf(false) }

    when (repeat) {
        ReminderRepeat.ONCE,
        ReminderRepeat.DAILY -> {
            // A handler is passed only while the shown month is after the start month, and null is
            // passed at the start month. The next-month handler follows the same rule against the
            // end month.
            val onPreviousMonth: (() -> Unit)? = when {
                yearMonthState.value > startMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.minusMonths(1) } }
                else -> null
            }
            val onNextMonth: (() -> Unit)? = when {
                yearMonthState.value < endMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.plusMonths(1) } }
                else -> null
            }
            DailyProgress(
                yearMonth = yearMonthState.value,
                range = dateRange,
                selected = selectedDates,
                state = state,
                onPreviousMonth = onPreviousMonth,
                onNextMonth = onNextMonth,
                onClearAllClick = remember { { showClearAll = true } },
                onCompleteAllClick = remember { { showCompleteAll = true } },
            )
        }
        else -> {
            // Weekly reminders page one month at a time, while the other repeats in this branch
            // page a whole year. In both cases the bounds are still checked month by month against
            // startMonth and endMonth.
            val onPreviousMonth: (() -> Unit)? = when {
                repeat == ReminderRepeat.WEEKLY && yearMonthState.value > startMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.minusMonths(1) } }
                repeat != ReminderRepeat.WEEKLY && yearMonthState.value > startMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.minusYears(1) } }
                else -> null
            }
            val onNextMonth: (() -> Unit)? = when {
                repeat == ReminderRepeat.WEEKLY && yearMonthState.value < endMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.plusMonths(1) } }
                repeat != ReminderRepeat.WEEKLY && yearMonthState.value < endMonth -> remember(yearMonthState) { { yearMonthState.value = yearMonthState.value.plusYears(1) } }
                else -> null
            }
            ListProgress(
                yearMonth = yearMonthState.value,
                length = if (repeat == ReminderRepeat.WEEKLY) RangeLength.WEEK else RangeLength.MONTH,
                range = dateRange,
                selected = selectedDates,
                state = state,
                onPreviousMonth = onPreviousMonth,
                onNextMonth = onNextMonth,
                onClearAllClick = remember { { showClearAll = true } },
                onCompleteAllClick = remember { { showCompleteAll = true } },
            )
        }
    }

    // The dialog stays composed until one of its buttons or an outside dismissal resets the flag.
    if (showClearAll) {
        val onDismiss = remember { { showClearAll = false } }
        // The state's clear-all callback is passed straight through as the confirm action.
        DialogClearAll(state.onProgressClearAll, onDismiss)
    }

    if (showCompleteAll) {
        val onDismiss = remember { { showCompleteAll = false } }
        DialogCompleteAll(state.onProgressCompleteAll, onDismiss)
    }
}

@Composable
fun DialogClearAll(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirming first runs onDismiss, which closes the dialog by resetting the caller's flag, and
    // then runs the clear action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val onClick = remember(onDismiss, onConfirm) {
                {
                    onDismiss()
                    onConfirm()
                }
            }
            TextButton(onClick = onClick) {
                Text("Clear")
            }
        },
        dismissButton = {
            TextButton(onDismiss) {
                Text("Cancel")
            }
        },
        icon = {
            Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(48.dp))
        },
        title = {
            Text("Are you sure?")
        },
    )
}

/**
 * Same layout as DialogClearAll. Confirming closes the dialog first and then runs the complete-all
 * action passed in.
 */
@Composable
fun DialogCompleteAll(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val onClick = remember(onDismiss, onConfirm) {
                {
                    onDismiss()
                    onConfirm()
                }
            }
            TextButton(onClick = onClick) {
                Text("Complete")
            }
        },
        dismissButton = {
            TextButton(onDismiss) {
                Text("Cancel")
            }
        },
        icon = {
            Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(48.dp))
        },
        title = {
            Text("Are you sure?")
        },
    )
}
