/*
 * Shows a reminder's progress and lets the user mark it. ReminderProgress collects the start date,
 * last reminder, selected ranges and repeat kind from the view model, and keeps a month cursor
 * clamped to the reminder's span. It then draws either a day calendar (ONCE or DAILY) or a period
 * list (any other repeat). Both views share Clear and Complete buttons that only raise a local
 * flag; the matching confirmation dialog then clears the flag and calls the view model on Proceed.
 * Date and range toggles go straight to the view model's onProgressToggle.
 */
package org.valnoria.gliv.ux.reminder.progress

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import org.valnoria.gliv.model.data.RangeLength
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.compose.progress.ProgressCalendar
import org.valnoria.gliv.ui.compose.progress.ProgressList
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.util.toYearMonth
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel
import org.valnoria.mobile.date.DateRange

@Composable
fun ReminderProgress(viewModel: ReminderDetailViewModel) {
    val startDate by viewModel.startFlow.collectAsState(LocalDate.now())
    val lastReminder by viewModel.lastReminderFlow.collectAsState(null)
    // With no last reminder the span ends today; if the start is after today, startDate..endDate
    // is an empty range.
    val endDate = lastReminder ?: LocalDate.now()

    val startMonth = startDate.toYearMonth()
    val endMonth = endDate.toYearMonth()

    // Keep the initially shown month within the reminder's start and end months
    val adjustedMonth = YearMonth.now().let {
        // If the start month is after the end month, the first branch wins and the cursor starts
        // at startMonth. Example: a span from April to May viewed in July starts the cursor at
        // May.
        if (it < startMonth) startMonth else if (it > endMonth) endMonth else it
    }
    // Keyed on adjustedMonth, so the cursor resets whenever the start or end flow moves the
    // clamped month; otherwise user navigation survives recomposition.
    var yearMonth by remember(adjustedMonth) {
        mutableStateOf(adjustedMonth)
    }
    val selectableDates = startDate..endDate
    val selectedDates by viewModel.selectedDatesFlow.collectAsState(emptyList())
    val repeat by viewModel.repeatFlow.collectAsState(ReminderRepeat.ONCE)
    // The dialog flags live only in this composition, not in the view model.
    var showDialogClearAll by remember { mutableStateOf(false) }
    var showDialogCompleteAll by remember { mutableStateOf(false) }
    val onClearAllClick: () -> Unit = { showDialogClearAll = true }
    val onCompleteAllClick: () -> Unit = { showDialogCompleteAll = true }

    if (repeat == ReminderRepeat.ONCE || repeat == ReminderRepeat.DAILY) {
        // The callback is null once the cursor reaches startMonth, and onNextClick is null at
        // endMonth, so month stepping stops at the reminder's span.
        val onPreviousClick: (() -> Unit)? =
            if (yearMonth > startMonth) {
                { yearMonth = yearMonth.minusMonths(1) }
            } else null
        val onNextClick: (() -> Unit)? =
            if (yearMonth < endMonth) {
                { yearMonth = yearMonth.plusMonths(1) }
            } else null
        DailyProgress(
            yearMonth = yearMonth,
            selectable = selectableDates,
            selected = selectedDates,
            viewModel = viewModel,
            onPreviousClick = onPreviousClick,
            onNextClick = onNextClick,
            onClearAllClick = onClearAllClick,
            onCompleteAllClick = onCompleteAllClick,
        )
    } else {
        // Any repeat other than ONCE, DAILY or WEEKLY shows month-long ranges and steps the cursor
        // a whole year. The bounds are still compared by month. So from January with endMonth in
        // March, one step forward lands past endMonth, and the next forward callback is then null.
        val isWeekly = repeat == ReminderRepeat.WEEKLY
        val rangeLength = if (isWeekly) RangeLength.WEEK else RangeLength.MONTH
        val onPreviousClick: (() -> Unit)? =
            if (isWeekly && yearMonth > startMonth) {
                { yearMonth = yearMonth.minusMonths(1) }
            } else if (!isWeekly && yearMonth > startMonth) {
                { yearMonth = yearMonth.minusYears(1) }
            } else null
        val onNextClick: (() -> Unit)? =
            if (isWeekly && yearMonth < endMonth) {
                { yearMonth = yearMonth.plusMonths(1) }
            } else if (!isWeekly && yearMonth < endMonth) {
                { yearMonth = yearMonth.plusYears(1) }
            } else null
        ListProgress(
            yearMonth = yearMonth,
            rangeLength = rangeLength,
            selectable = selectableDates,
            selected = selectedDates,
            viewModel = viewModel,
            onPreviousClick = onPreviousClick,
            onNextClick = onNextClick,
            onClearAllClick = onClearAllClick,
            onCompleteAllClick = onCompleteAllClick,
        )
    }

    // Proceed drops the flag through onDismiss before the view model clears progress.
    DialogClearAll(
        show = showDialogClearAll,
        onConfirm = viewModel::onProgressClearAll,
        onDismiss = { showDialogClearAll = false },
    )

    DialogCompleteAll(
        show = showDialogCompleteAll,
        onConfirm = { viewModel.progressCompleteAll() },
        onDismiss = { showDialogCompleteAll = false },
    )
}

/**
 * Wraps ProgressList with the shared buttons. Each toggled range is rebuilt as a DateRange from
 * its start and endInclusive before it reaches the view model. With a null viewModel, toggles do
 * nothing. Unlike DailyProgress, every callback here must be passed.
 */
@Composable
fun ListProgress(
    yearMonth: YearMonth,
    rangeLength: RangeLength,
    selectable: ClosedRange<LocalDate>,
    selected: List<ClosedRange<LocalDate>>,
    modifier: Modifier = Modifier,
    viewModel: ReminderDetailViewModel?,
    onPreviousClick: (() -> Unit)?,
    onNextClick: (() -> Unit)?,
    onClearAllClick: () -> Unit,
    onCompleteAllClick: () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 4.dp)) {
        ProgressList(
            yearMonth = yearMonth,
            selectable = selectable,
            selected = selected,
            rangeLength = rangeLength,
            onToggle = { viewModel?.onProgressToggle(DateRange(it.start, it.endInclusive)) },
            onPreviousPeriod = onPreviousClick,
            onNextPeriod = onNextClick,
        )

        ClearCompleteButtons(
            onClearAllClick = onClearAllClick,
            onCompleteAllClick = onCompleteAllClick,
        )
    }
}

/**
 * The calendar counterpart of ListProgress, and toggled values go to onProgressToggle unchanged.
 * The defaults let a caller pass only the month and dates, as the preview does; then toggles,
 * month arrows and both buttons do nothing.
 */
@Composable
fun DailyProgress(
    yearMonth: YearMonth,
    selectable: ClosedRange<LocalDate>,
    selected: List<ClosedRange<LocalDate>>,
    modifier: Modifier = Modifier,
    viewModel: ReminderDetailViewModel? = null,
    onPreviousClick: (() -> Unit)? = null,
    onNextClick: (() -> Unit)? = null,
    onClearAllClick: () -> Unit = {},
    onCompleteAllClick: () -> Unit = {},
) {
    Column(modifier = modifier.padding(horizontal = 4.dp)) {
        ProgressCalendar(
            yearMonth = yearMonth,
            selectable = selectable,
            selected = selected,
            onToggle = { viewModel?.onProgressToggle(it) },
            onPreviousMonth = onPreviousClick,
            onNextMonth = onNextClick,
        )

        ClearCompleteButtons(
            onClearAllClick = onClearAllClick,
            onCompleteAllClick = onCompleteAllClick,
        )
    }
}

@Composable
private fun ClearCompleteButtons(
    modifier: Modifier = Modifier,
    onClearAllClick: () -> Unit,
    onCompleteAllClick: () -> Unit,
) {
    // Inside the Row, the first button takes half the width, and the second button's fillMaxWidth
    // fills whatever space the first leaves.
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
        TextButton(
            onClick = onClearAllClick,
            modifier = Modifier.fillMaxWidth(0.5f),
        ) {
            Text("Clear")
        }

        TextButton(
            onClick = onCompleteAllClick,
            border = BorderStroke(2.dp, MaterialTheme.colors.primary),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Complete")
        }
    }
}

/**
 * Renders the calendar for the current month with a fixed selectable span and nothing selected,
 * without a view model.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DailyProgressPreview() {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        DailyProgress(
            yearMonth = YearMonth.now(),
            selectable = LocalDate.of(2021, 4, 28)..LocalDate.of(2021, 5, 13),
            selected = emptyList(),
        )
    }
}

/**
 * Renders the same preview content inside AppTheme with its default (light) setting.
 */
@Preview
@Composable
fun DailyProgressLightPreview() {
    AppTheme {
        DailyProgressPreview()
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DailyProgressDarkPreview() {
    // Same preview content with the dark palette of AppTheme.
    AppTheme(darkTheme = true) {
        DailyProgressPreview()
    }
}

/**
 * Emits nothing while show is false, so the caller's flag alone controls visibility. Cancel and an
 * outside tap only call onDismiss. Proceed calls onDismiss first and then onConfirm, so the dialog
 * closes even if the confirm action takes time.
 */
@Composable
fun DialogClearAll(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                content = { Text(text = "Proceed") },
            )
        },
        dismissButton = {
            TextButton(
                content = { Text(text = "Cancel") },
                onClick = onDismiss,
            )
        },
        title = { Text(text = "Clear All Progress") },
        text = { Text(text = "Clear ALL progress for this reminder?") },
    )
}

/**
 * Works like DialogClearAll, but only the title and message text differ; ReminderProgress wires
 * its confirm to the view model's progressCompleteAll.
 */
@Composable
fun DialogCompleteAll(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                content = { Text(text = "Proceed") },
            )
        },
        dismissButton = {
            TextButton(
                content = { Text(text = "Cancel") },
                onClick = onDismiss,
            )
        },
        title = { Text(text = "Mark Complete All") },
        text = { Text(text = "Mark ALL progress for this reminder complete?") },
    )
}
