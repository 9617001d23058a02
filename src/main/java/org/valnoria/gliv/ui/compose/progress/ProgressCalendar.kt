/*
 * Draws a month calendar: a header with the month-year title and the previous/next callbacks, a
 * day-of-week row, then Week rows seven days apart, from the week holding the 1st through the
 * month's last day. Every Week gets the same selected dates and completion range, and a day click
 * reaches onDayClick when it is set.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.time.YearMonth
import java.util.Locale

import kotlin.time.Duration.Companion.days

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

import org.valnoria.gliv.ui.util.DateHelper
import org.valnoria.gliv.ui.util.startOfWeek
import org.valnoria.gliv.ui.util.toMonthYearString
import org.valnoria.gliv.util.ext.plus

private val unusedDate = LocalDate(2021, 9, 3)

@Composable
fun ProgressCalendar(
    yearMonth: YearMonth,
    completionDateRange: ClosedRange<LocalDate>?,
    selected: List<LocalDate>,
    modifier: Modifier = Modifier,
    onPrevious: (() -> Unit)?,
    onNext: (() -> Unit)?,
    onDayClick: ((LocalDate) -> Unit)? = null,
) {
    val monthYearStr = yearMonth.toMonthYearString()

    // weeks start on the locale's first day of the week on or before the 1st
    val firstOfMonthDate = yearMonth.atDay(1).toKotlinLocalDate().startOfWeek(Locale.getDefault())
    val lastOfMonthDate = yearMonth.atEndOfMonth().toKotlinLocalDate()

    Column(
        modifier = modifier.padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProgressHeader(
            title = monthYearStr,
            modifier = Modifier.padding(8.dp),
            onPreviousClick = onPrevious,
            onNextClick = onNext
        )
        DayOfWeekHeader(
            daysOfWeekStrings = DateHelper.daysOfWeekStrings(),
            modifier = Modifier.padding(8.dp)
        )
        var date = firstOfMonthDate
        // A week is drawn while its start is on or before the last day. For a 30-day month whose
        // 1st opens a week, rows start on days 1, 8, 15, 22 and 29, and day 36 ends the loop.
        while (date <= lastOfMonthDate) {
            Week(
                startDate = date,
                currentMonth = yearMonth.month,
                goalDateRange = completionDateRange ?: unusedDate..unusedDate,
                selected = selected.map { it..it },
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 1.dp),
                onClick = { onDayClick?.invoke(it) }
            )
            date = date.plus(7.days)
        }
    }
}
