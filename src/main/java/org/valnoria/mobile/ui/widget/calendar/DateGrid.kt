/*
 * Lays out one month as a seven-column grid of dates, including the days of neighbouring months
 * that fill the first and last rows, and renders each cell as a DateArea through the Grid base
 * class. Assigning date rebuilds the row-keyed date table, updates rows and notifies
 * onRowCountChanged before refreshing; the other observed setters only refresh. initializeArea
 * fills each cell's text, selection, event marker and, in PROGRESS mode, goal and completion
 * positions. draw then recolours cells and carries ranges into the padding days before Grid paints
 * them. Taps reach onAreaSelected, which turns the cell's text back into a date and reports it
 * through onDateSelected.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Hashtable
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.widget.calendar.ProgressCalendar.Mode

internal class DateGrid(context: Context, today: LocalDate, gap: Int) : Grid(context, 7, gap) {

    private val todaysDate = today
    private var selectedDate: LocalDate? = null
    /**
     * Keys are row indices from 0, and each list holds seven dates. The initializer of date does
     * not run its setter, so this table stays empty until date is first assigned, and getDate
     * returns null for every cell until then.
     */
    private var datesGrid: Hashtable<Int, List<LocalDate?>> = Hashtable()

    init {
        // The argument is an Area, so this calls the private onDateSelected function below, not
        // the public callback property of the same name.
        onAreaSelected = { onDateSelected(it) }
    }

    var onRowCountChanged: (rows: Int) -> Unit = {}
    var onDateSelected: (date: LocalDate) -> Unit = {}

    /**
     * rows is taken from the new table before onRowCountChanged runs, so listeners receive the new
     * count. For example, a 31-day month with 5 padding days needs 36 cells, which is 6 rows.
     */
    var date: LocalDate = today
        set(value) {
            field = value
            datesGrid = createGrid(value)
            rows = datesGrid.size
            onRowCountChanged(rows)
            refresh()
        }
    var eventDates: List<LocalDate> = emptyList()
        set(value) {
            field = value
            refresh()
        }
    var mode: Mode = Mode.CALENDAR
        set(value) {
            field = value
            refresh()
        }
    var completedRanges: List<DateRange>? = null
        set(value) {
            field = value
            refresh()
        }
    var trackedRange: DateRange? = null
        set(value) {
            field = value
            refresh()
        }
    var minSelectableDate: LocalDate? = null
        set(value) {
            field = value
            refresh()
        }
    var maxSelectableDate: LocalDate? = null
        set(value) {
            field = value
            refresh()
        }

    /**
     * These colours have no setter and trigger no refresh; initializeArea and draw read them, so a
     * change shows on the next pass through those methods.
     */
    var dateColor: Int = Color.BLACK
    var selectColor: Int = Color.RED
    var todayColor: Int = Color.GREEN
    var currentDateBackgroundColor: Int = Color.MAGENTA
    var colorOnSelected: Int = Color.WHITE
    var eventIndicatorColor: Int = Color.BLACK
    var goalColor: Int = Color.GRAY
    var rangeColor: Int = Color.LTGRAY

    private val firstDayOfMonth: LocalDate
        get() = LocalDate.of(date.year, date.month, 1)

    private val lastDayOfMonth: LocalDate
        get() = firstDayOfMonth.plusMonths(1L).minusDays(1L)

    override fun initializeArea(context: Context, column: Int, row: Int): Area {
        val dateTmp = getDate(column, row)
        // Cells with no entry in the date table get a DateArea dated LocalDate.MIN and receive
        // none of the settings below.
        val area = DateArea(context, dateTmp ?: LocalDate.MIN)
        dateTmp?.let { date ->
            if (date.month == this.date.month) {
                area.text = date.dayOfMonth.toString()
                if (date == todaysDate) {
                    area.textColor = todayColor
                }
                area.selected = date == selectedDate && mode == Mode.CALENDAR
                area.hasEvent = eventDates.contains(date)
            }
            if (mode == Mode.PROGRESS) {
                // Padding days are skipped here; updateGoalAndCompletionStates gives them
                // positions at draw time.
                if (date >= firstDayOfMonth && date <= lastDayOfMonth) {
                    trackedRange?.let { area.goalPosition = it.getPosition(date) }
                    // The first completed range that reports a position other than NONE wins, and
                    // later ranges do not overwrite it.
                    completedRanges?.forEach { range ->
                        area.completionPosition = if (area.completionPosition == DateRange.Position.NONE) range.getPosition(date) else area.completionPosition
                    }
                }
            }
        }
        return area
    }

    override fun draw(canvas: Canvas) {
        grid.forEach { row ->
            row.value.forEachIndexed { column, area ->
                val date = getDate(column, row.key)
                when {
                    area is DateArea -> {
                        date?.let {
                            area.currentDate = it == todaysDate
                            // Unselected cells with no completion position, and today's cell, use
                            // todayColor or dateColor. Any other cell, selected or inside a
                            // completed range, uses colorOnSelected.
                            area.textColor = if (!area.selected && (area.completionPosition == DateRange.Position.NONE || area.isCurrentDate))
                                (if (area.isCurrentDate) todayColor else dateColor) else colorOnSelected
                            // A null bound sets no limit, so with both bounds null no cell is
                            // disabled.
                            area.disabled = (minSelectableDate?.let { min -> it < min } ?: false) || (maxSelectableDate?.let { max -> it > max } ?: false)
                        }
                        area.completedDateColor = selectColor
                        area.eventColor = eventIndicatorColor
                        area.goalColor = goalColor
                        area.completedGoalColor = selectColor
                        area.currentDateBackgroundColor = currentDateBackgroundColor
                    }
                }
            }
        }
        // Runs before super.draw so the padding days are painted with their extended positions.
        updateGoalAndCompletionStates()
        super.draw(canvas)
    }

    // Carries goal and completion ranges into the padding days of the first and last rows
    private fun updateGoalAndCompletionStates() {
        if (mode == Mode.PROGRESS) {
            // If the month's first day continues a range that began earlier (END or MIDDLE), the
            // earlier days in row 0 become MIDDLE. For example, with a goal of Jan 28 to Feb 10,
            // Feb 1 is MIDDLE, so the January cells in February's first row show as part of the
            // range.
            grid[0]?.firstOrNull { it is DateArea && it.date == firstDayOfMonth }?.let { firstDateArea ->
                if (firstDateArea is DateArea) {
                    if (firstDateArea.goalPosition == DateRange.Position.END || firstDateArea.goalPosition == DateRange.Position.MIDDLE) {
                        grid[0]?.forEach { area ->
                            if (area is DateArea && area.date < firstDayOfMonth) {
                                area.goalPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                    if (firstDateArea.completionPosition == DateRange.Position.END || firstDateArea.completionPosition == DateRange.Position.MIDDLE) {
                        grid[0]?.forEach { area ->
                            if (area is DateArea && area.date < firstDayOfMonth) {
                                area.completionPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
            }
            // Mirror of the first-row case: if the last day's range continues past the month
            // (START or MIDDLE), the later days in the final row become MIDDLE.
            grid[rows - 1]?.lastOrNull { it is DateArea && it.date == lastDayOfMonth }?.let { lastDateArea ->
                if (lastDateArea is DateArea) {
                    if (lastDateArea.goalPosition == DateRange.Position.START || lastDateArea.goalPosition == DateRange.Position.MIDDLE) {
                        grid[rows - 1]?.forEach { area ->
                            if (area is DateArea && area.date > lastDayOfMonth) {
                                area.goalPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                    if (lastDateArea.completionPosition == DateRange.Position.START || lastDateArea.completionPosition == DateRange.Position.MIDDLE) {
                        grid[rows - 1]?.forEach { area ->
                            if (area is DateArea && area.date > lastDayOfMonth) {
                                area.completionPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onDateSelected(area: Area?) {
        // All selections are cleared first, so at most one cell stays selected.
        grid.forEach { row -> row.value.forEach { (it as? DateArea)?.selected = false } }
        (area as? DateArea)?.let {
            // The day number is parsed from the cell's text and placed in the displayed month. A
            // cell whose text is not a number yields null, reports nothing and stays unselected.
            val date = it.text.toIntOrNull()?.let {
                val day = it
                LocalDate.of(this.date.year, this.date.month, day).also { selectedDate ->
                    setSelectedDate(selectedDate, sendEvent = true)
                }
            }
            (area as? DateArea)?.selected = (date != null)
        }
    }

    private fun getDate(column: Int, row: Int): LocalDate? {
        return datesGrid[row]?.get(column)
    }

    private fun startsOn(date: LocalDate): DayOfWeek {
        return LocalDate.of(date.year, date.monthValue, 1).dayOfWeek
    }

    private fun leadPadding(date: LocalDate): Int {
        // The month's first weekday is found in the order given by daysOfWeek(), and its index is
        // the number of cells before day 1.
        return daysOfWeek().indexOf(startsOn(date))
    }

    private fun createGrid(date: LocalDate): Hashtable<Int, List<LocalDate?>> {
        val daysInMonth = date.lengthOfMonth()
        val leadPadding = leadPadding(date)
        val days = leadPadding + daysInMonth
        // Ceiling division by 7. With 28 days and no padding this gives 4 rows, and with 6 padding
        // days and 31 days (37 cells) it gives 6 rows.
        val rows = (days / 7) + if ((days % 7) > 0) 1 else 0
        val grid = Hashtable<Int, List<LocalDate?>>()
        // Counting starts leadPadding days before the 1st, so the 1st falls at column leadPadding
        // of row 0. Cells after the month's end continue into the next month.
        var currentDate = LocalDate.of(date.year, date.month, 1).minusDays(leadPadding.toLong())
        for (row in 0 until rows) {
            grid[row] = ArrayList()
            for (column in 0 until 7) {
                grid[row]?.let { (it as ArrayList).add(currentDate) }
                currentDate = currentDate.plusDays(1)
            }
        }
        return grid
    }

    /**
     * This only records the date and does not refresh, so the highlight appears when
     * initializeArea next runs. With sendEvent it also fires the public onDateSelected callback.
     */
    fun setSelectedDate(date: LocalDate, sendEvent: Boolean = false) {
        selectedDate = date
        if (sendEvent) {
            onDateSelected.invoke(date)
        }
    }
}
