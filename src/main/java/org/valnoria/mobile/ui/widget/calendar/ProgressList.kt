/*
 * Lays out and draws a calendar widget's list of progress rows, one per week of the current month
 * or per month of the current year, limited to those touching the tracked range. A date change
 * rebuilds the rows through setupRows, and each row is given a number, two text lines, colors, a
 * completion position and a selection callback. A bounds change stacks the rows below the header,
 * and draw paints the header and then each row. Touch is offered first to the base class and then
 * to the rows.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit
import org.valnoria.mobile.date.DateRange
import kotlin.math.roundToInt

class ProgressList(
    context: Context,
    formatTitle: (LocalDate, ProgressBase.Type) -> String,
    val formatRange: (DateRange, ProgressBase.Type) -> String = { range, _ -> range.toString() },
) : ProgressBase(context, formatTitle) {
    override var type: ProgressBase.Type = ProgressBase.Type.WEEKLY

    // Rebuilt by setupRows on each date change and read by layout, drawing and touch handling in
    // list order.
    private val progressRows: MutableList<ProgressRow> = mutableListOf()

    var completedColor = -0xff0100
    var dateColor = -0x1000000
    var subtitleColor = -0x777778
    var colorOnSelected = -0xff01
    var goalColor = -0xff01

    var onRangeSelected: (DateRange) -> Unit = {}

    // Rows are rebuilt and super is called only when trackedRange is set; with no tracked range,
    // nothing changes.
    override fun onDateChanged(date: LocalDate) {
        trackedRange?.let { range ->
            when (type) {
                ProgressBase.Type.WEEKLY -> {
                    val startDateJulianMonth = date.withDayOfMonth(1)
                    val endDateJulianMonth = startDateJulianMonth.plusMonths(1)

                    // Weekly rows start at the week start that startDateOfWeek returns for the
                    // month's first day, so the first row can begin in the previous month. Rows
                    // continue while their start is before the next month's first day.
                    val startDate = startDateOfWeek(startDateJulianMonth)
                    val endDate = endDateJulianMonth

                    setupRows(startDate, endDate, range, type, Period.ofWeeks(1))
                }

                ProgressBase.Type.MONTHLY -> {
                    val startDateJulianYear = date.withDayOfYear(1)
                    val endDateJulianYear = startDateJulianYear.plusYears(1)

                    val startDate = startDateJulianYear
                    val endDate = endDateJulianYear

                    setupRows(startDate, endDate, range, type, Period.ofMonths(1))
                }
            }
            super.onDateChanged(date)
        }
    }

    private fun setupRows(startDate: LocalDate, endDate: LocalDate, dateRange: DateRange, type: ProgressBase.Type, period: Period) {
        progressRows.clear()

        var actDate = startDate
        // Steps by period from startDate and keeps a row only if the tracked range's position for
        // that slot is not NONE.
        while (actDate < endDate) {
            val actRangeEnd = actDate
                .plus(period)
                .minusDays(1)
            val actRange = DateRange(actDate, actRangeEnd)

            val position = dateRange.getPosition(actRange)
            val completionPosition = getCompletionPosition(actRange)

            if (position != DateRange.Position.NONE) {
                val progressRow = ProgressRow(context, actRange, position, completionPosition)

                // Numbering counts from the start of the tracked range. For example, a monthly
                // range starting mid-March gives a May row MONTHS.between(March 1, May 1) + 1 = 3.
                progressRow.number = if (type == ProgressBase.Type.WEEKLY)
                    ChronoUnit.WEEKS.between(startDateOfWeek(dateRange.startDate), actRange.startDate).toInt() + 1
                else
                    ChronoUnit.MONTHS.between(dateRange.startDate.withDayOfMonth(1), actRange.startDate).toInt() + 1

                // The formatter is given the row range with its end moved one day later, while the
                // row itself keeps the inclusive end.
                progressRow.line1 = formatRange(actRange.copy(endDate = actRange.endDate.plusDays(1)), type)
                progressRow.line2 = context.getString(
                    if (type == ProgressBase.Type.WEEKLY) org.valnoria.mobile.ui.R.string.progress_number_week else org.valnoria.mobile.ui.R.string.progress_number_month,
                    progressRow.number
                )

                progressRow.completedGoalColor = completedColor
                progressRow.currentDateBackgroundColor = backgroundColor
                progressRow.goalColor = goalColor
                progressRow.line1Color = dateColor
                progressRow.line2Color = subtitleColor
                progressRow.numericColor = dateColor
                progressRow.colorOnSelected = colorOnSelected

                // The lambda reads onRangeSelected when a row is picked, so later reassigning that
                // property still takes effect.
                progressRow.onRowSelected = { dateRange ->
                    onRangeSelected(dateRange)
                }
                // A row is disabled only when its first day falls after maxSelectableDate; a null
                // limit disables nothing.
                progressRow.disabled = maxSelectableDate != null && actRange.startDate > maxSelectableDate!!

                progressRows.add(progressRow)
            }

            actDate = actDate.plus(period)
        }
    }

    // Classifies a slot by whether it and its neighbours are completed. For example, a completed
    // previous slot, a completed current slot and an uncompleted next slot give END, and only the
    // current slot completed gives RANGE.
    private fun getCompletionPosition(dateRange: DateRange): DateRange.Position {
        if (completedRanges == null) {
            return DateRange.Position.NONE
        }

        val beforeRange = if (type == ProgressBase.Type.WEEKLY)
            DateRange(dateRange.startDate.minusWeeks(1), dateRange.endDate.minusWeeks(1))
        else
            DateRange(dateRange.startDate.minusMonths(1), dateRange.startDate.minusDays(1))

        val afterRange = if (type == ProgressBase.Type.WEEKLY)
            DateRange(dateRange.startDate.plusWeeks(1), dateRange.endDate.plusWeeks(1))
        else
            DateRange(dateRange.startDate.plusMonths(1), dateRange.startDate.plusMonths(2).minusDays(1))

        val beforeCompleted = rangeIsCompleted(beforeRange)
        val thisCompleted = rangeIsCompleted(dateRange)
        val afterCompleted = rangeIsCompleted(afterRange)

        return if (beforeCompleted && thisCompleted && afterCompleted) {
            DateRange.Position.MIDDLE
        } else if (beforeCompleted && thisCompleted) {
            DateRange.Position.END
        } else if (thisCompleted && afterCompleted) {
            DateRange.Position.START
        } else if (thisCompleted) {
            DateRange.Position.RANGE
        } else {
            DateRange.Position.NONE
        }
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        return if (super.onUpEvent(event)) {
            true
        } else {
            // Only the first row whose hitTest matches gets the event. It returns false when no
            // row matches.
            progressRows.firstOrNull { it.hitTest(event.x, event.y) }?.onUpEvent(event) ?: false
        }
    }

    override fun getDownRect(x: Float, y: Float): Rect? {
        // Uses the first row that reports a child rect at the point and falls back to the base
        // class when none does.
        return progressRows.mapNotNull { it.findSmallestChildRect(x, y) }.firstOrNull() ?: super.getDownRect(x, y)
    }

    // A slot counts as completed when any completed range's position for it is not NONE; a null
    // list counts as none.
    private fun rangeIsCompleted(dateRange: DateRange): Boolean = completedRanges?.any { it.getPosition(dateRange) != DateRange.Position.NONE } == true

    override fun onBoundsChanged(bounds: Rect) {
        super.onBoundsChanged(bounds)

        val right = bounds.width() - 16
        // Row height is the width × 0.13, rounded; for example, a width of 1000 gives 130. Rows
        // are stacked from the header's bottom with a 16 px inset on each side.
        val newBottom = (bounds.width() * ROW_HEIGHT_TO_WIDTH_RATIO).roundToInt()
        var top = headerBounds.bottom
        var bottom = headerBounds.bottom + newBottom
        progressRows.forEach { ring ->
            ring.setBounds(Rect(16, top, right, bottom))
            top = bottom
            bottom += newBottom
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        progressRows.forEach { row ->
            row.draw(canvas)
        }
    }

    // Uses the same row ratio truncated, plus a header part and padding. For example, a width of
    // 1000 with 5 rows gives 130 × 5 + 120 + 32 = 802.
    fun getDesiredHeight(measuredWidth: Int) = (measuredWidth * ROW_HEIGHT_TO_WIDTH_RATIO).toInt() * progressRows.size + (measuredWidth * 0.12f).toInt() + 32

    companion object {
        private const val ROW_HEIGHT_TO_WIDTH_RATIO = 0.13f
    }
}
