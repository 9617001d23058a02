/*
 * Renders a progress list: ProgressList splits the outer range into weeks or months, clamps the
 * requested month into the span those pieces cover, and shows a header plus one ProgressRange row
 * for each piece in the visible month or year. Each ProgressRange compares its piece with the
 * outer range and with the selected ranges to choose the position markers it passes to
 * ProgressItem. It also formats the piece's dates with the platform DateUtils. Paging is handed
 * back through onPrevious and onNext, so the caller supplies the next yearMonth, and row taps go
 * through onSelect.
 */
package org.valnoria.gliv.ui.compose.progress

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.gliv.model.data.Position
import org.valnoria.gliv.model.data.RangeLength
import org.valnoria.gliv.ui.util.intersects
import org.valnoria.gliv.ui.util.monthsOf
import org.valnoria.gliv.ui.util.toMonthYearString
import org.valnoria.gliv.ui.util.weeksOf
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toEpochMilli
import org.valnoria.mobile.ext.atStartOfDay

private val sampleDate = LocalDate(2021, 4, 16)
private val sampleYearMonth = YearMonth.of(2021, 5)

@Composable
fun ProgressList(
    yearMonth: YearMonth,
    range: ClosedRange<LocalDate>,
    selected: List<ClosedRange<LocalDate>>,
    modifier: Modifier = Modifier,
    length: RangeLength,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSelect: ((ClosedRange<LocalDate>) -> Unit)?,
    onEmpty: (() -> Unit)?
) {
    // Splits the whole outer range with no practical cutoff, so this holds every week or month of
    // range; it fixes the navigable span and the empty case.
    val inputListRanges = (when (length) {
        RangeLength.WEEK -> range.weeksOf(LocalDate.MINIMUM..java.time.LocalDate.MAX.toKotlinLocalDate())
        RangeLength.MONTH -> range.monthsOf(LocalDate.MINIMUM..java.time.LocalDate.MAX.toKotlinLocalDate())
    })

    val firstRange = inputListRanges.firstOrNull()
    val lastRange = inputListRanges.lastOrNull()
    // With no pieces the composable draws nothing and only reports through onEmpty, which may
    // itself be null.
    if (firstRange == null || lastRange == null) {
        onEmpty?.invoke()
        return
    }

    val firstYearMonth = YearMonth.of(firstRange.start.year, firstRange.start.month)
    val lastYearMonth = YearMonth.of(lastRange.endInclusive.year, lastRange.endInclusive.month)

    // Keep the shown month within the available ranges
    val startYearMonth = when {
        // Example: a requested December 2020 with the first piece starting in March 2021 shows
        // March 2021.
        yearMonth < firstYearMonth -> firstYearMonth
        yearMonth > lastYearMonth -> lastYearMonth
        else -> yearMonth
    }
    // WEEK mode pages by month, so the title names month and year, while MONTH mode pages by year
    // and shows only the year.
    val title = when (length) {
        RangeLength.WEEK -> startYearMonth.toMonthYearString()
        RangeLength.MONTH -> startYearMonth.year.toString()
    }
    // The same full split as inputListRanges; ProgressRange numbers each row by its position here,
    // so numbers count from the start of range, not from the visible month.
    val list = (when (length) {
        RangeLength.WEEK -> range.weeksOf(LocalDate.MINIMUM..java.time.LocalDate.MAX.toKotlinLocalDate())
        RangeLength.MONTH -> range.monthsOf(LocalDate.MINIMUM..java.time.LocalDate.MAX.toKotlinLocalDate())
    })

    val visibleRange = (when (length) {
        // A whole calendar month, e.g. February 2024 gives 2024-02-01..2024-02-29 through
        // lengthOfMonth.
        RangeLength.WEEK -> LocalDate(startYearMonth.year, startYearMonth.month, 1)..LocalDate(
            startYearMonth.year,
            startYearMonth.month,
            startYearMonth.lengthOfMonth()
        )

        RangeLength.MONTH -> LocalDate(startYearMonth.year, 1, 1)..LocalDate(
            startYearMonth.year,
            12,
            31
        )
    })
    // Splitting against visibleRange keeps the rows on the page that the header names.
    val listRanges = (when (length) {
        RangeLength.WEEK -> range.weeksOf(visibleRange)
        RangeLength.MONTH -> range.monthsOf(visibleRange)
    })

    Column(
        modifier = modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgressHeader(
            title,
            Modifier.padding(vertical = 8.dp),
            onPrevious,
            onNext,
        )

        listRanges.forEach { itemRange ->
            ProgressRange(
                list = list,
                range = itemRange,
                outerRange = range,
                inputListRanges = selected,
                rangeType = length,
                onSelect = onSelect,
            )
        }
    }
}

@Composable
fun ProgressRange(
    list: List<ClosedRange<LocalDate>>,
    range: ClosedRange<LocalDate>,
    outerRange: ClosedRange<LocalDate>,
    inputListRanges: List<ClosedRange<LocalDate>>,
    rangeType: RangeLength,
    onSelect: ((ClosedRange<LocalDate>) -> Unit)?,
) {
    // One-based, so the third entry of list gives 3 and "Week 3"; a range not found in list gives
    // 0.
    val index = list.indexOf(range) + 1

    // A piece that reaches both ends of the outer range is reported as START, because that case is
    // checked first.
    val weekPosition = when {
        range.start <= outerRange.start -> Position.START
        range.endInclusive >= outerRange.endInclusive -> Position.END
        else -> Position.WITHIN
    }

    // Keeps the order of the selected list, and the first and last checks below rely on that
    // order.
    val partialWeeks = inputListRanges.filter {
        range.intersects(it)
    }
    val studiedWeeks = partialWeeks.isNotEmpty()
    val fullyStudiedWeek: Position? = when {
        !studiedWeeks -> null
        // Example: for piece Mar 4–10 and one selected range Mar 4–6, the start matches but the
        // end does not, so the result is START.
        partialWeeks.first().start == range.start && partialWeeks.last().endInclusive == range.endInclusive -> Position.MATCH
        partialWeeks.first().start == range.start -> Position.START
        partialWeeks.last().endInclusive == range.endInclusive -> Position.END
        else -> Position.WITHIN
    }
    val isToday = range.contains(LocalDate.now())
    // Compares midnight timestamps, so a piece that starts today is not future and can still be
    // tapped.
    val isFuture = range.start.atStartOfDay().toEpochMilli() > LocalDate.now().atTime(0, 0, 0, 0).toEpochMilli()
    val context = LocalContext.current
    // Months show month and year without the day, and weeks show day and month without the year.
    val dateRangeString = DateUtils.formatDateRange(context, range.start.toEpochMilli(), range.endInclusive.toEpochMilli(), when (rangeType) {
        RangeLength.MONTH -> DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
        else -> DateUtils.FORMAT_NO_YEAR
    })
    val weekString = "Week $index"
    ProgressItem(
        index,
        dateRangeString,
        weekString,
        weekPosition,
        Modifier.clickable { if (!isFuture) onSelect?.invoke(range) },
        fullyStudiedWeek,
        isFuture,
        isToday
    )
}
