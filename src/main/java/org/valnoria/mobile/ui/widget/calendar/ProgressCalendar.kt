/*
 * Draws one calendar page on top of ProgressBase: the base draws first and owns headerBounds, a
 * DaysRow shows weekday labels below the header, and a DateGrid fills the rest with dates. The
 * date, range and selection-limit setters store each value on the base or here and push it
 * straight into the grid. Colors are instead copied into the grid and week row at every draw, so a
 * change shows on the next draw. Grid callbacks route back through onRedrawRequest, so a selection
 * or a change in row count leads to a redraw.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import java.time.LocalDate
import java.util.Locale
import kotlin.math.roundToInt
import org.valnoria.mobile.date.DateRange
import timber.log.Timber

class ProgressCalendar(
    context: Context,
    today: LocalDate,
    formatTitle: (date: LocalDate, mode: ProgressBase.Type) -> String
) : ProgressBase(context, formatTitle) {
    private val weekRow = DaysRow(context)
    private val dateGrid = DateGrid(context, today, 6)

    override var type: Type = Type.DAILY

    /**
     * Forwarded to dateGrid on every assignment; the grid keeps its own copy, so both must stay in
     * step through this setter.
     */
    var mode: Mode = Mode.CALENDAR
        set(value) {
            field = value
            dateGrid.mode = value
        }

    //<editor-fold desc="Colors">
    var currentDateBackgroundColor: Int = Color.MAGENTA
    var dayOfWeekColor: Int = Color.LTGRAY
    var dateColor: Int = Color.BLACK
    var selectColor: Int = Color.GREEN
    var selectDisabledColor: Int = Color.DKGRAY
    var todayColor: Int = Color.BLACK
    var colorOnSelected: Int = Color.WHITE
    var eventIndicatorColor: Int = Color.WHITE
    var rangeColor: Int = Color.LTGRAY

    override var minSelectableDate: LocalDate?
        get() = super.minSelectableDate
        set(value) {
            super.minSelectableDate = value
            dateGrid.minSelectableDate = value
        }
    override var maxSelectableDate: LocalDate?
        get() = super.maxSelectableDate
        set(value) {
            super.maxSelectableDate = value
            dateGrid.maxSelectableDate = value
        }
    //</editor-fold>

    var eventDates: List<LocalDate> = listOf()
        set(value) {
            field = value
            dateGrid.eventDates = value
        }

    var onDateSelected: (date: LocalDate) -> Unit = {}

    init {
        // The row count feeds getDesiredHeight, so a change in rows needs a redraw.
        dateGrid.onRowCountChanged = { onRedrawRequest() }
        // The external handler runs before the redraw request, so any state it changes is picked
        // up by that redraw.
        dateGrid.onDateSelected = {
            onDateSelected(it)
            onRedrawRequest()
        }
    }

    override fun onDateChanged(date: LocalDate) {
        super.onDateChanged(date)
        // Keeps the grid on the same date as the base once the base has processed the change.
        dateGrid.date = date
    }

    override var trackedRange: DateRange?
        get() = super.trackedRange
        set(value) {
            super.trackedRange = value
            dateGrid.trackedRange = value
        }

    override var completedRanges: List<DateRange>?
        get() = super.completedRanges
        set(value) {
            super.completedRanges = value
            dateGrid.completedRanges = value
        }

    /**
     * The height that we would like the set as the layout parameters
     */
    fun getDesiredHeight(width: Int): Int {
        // Example: for a width of 1000 with 6 grid rows, the header is 120, the week row is 100
        // and the grid rows are 600, giving 120 + 700 + 32 = 852.
        val headerHeight = (width * 0.12f).toInt()
        val weekRowHeight = (width * 0.1f).toInt()
        val gridRowHeight = (width * 0.1f).toInt() * dateGrid.rows + weekRowHeight
        // The final 32 is fixed padding added regardless of width.
        return headerHeight + gridRowHeight + 16 + 16
    }

    override fun draw(canvas: Canvas) {
        // Drawn in this order so the week row and the grid paint over whatever the base draws.
        super.draw(canvas)
        drawWeek(canvas)
        drawGrid(canvas)
    }

    private fun drawGrid(canvas: Canvas) {
        dateGrid.colorOnSelected = colorOnSelected
        dateGrid.currentDateBackgroundColor = currentDateBackgroundColor
        dateGrid.dateColor = dateColor
        dateGrid.eventIndicatorColor = eventIndicatorColor
        // There is no separate goal color on this class, so the grid's goalColor and rangeColor
        // both take rangeColor.
        dateGrid.goalColor = rangeColor
        // disabled comes from ProgressBase; while it is set, the selection is painted in
        // selectDisabledColor.
        dateGrid.selectColor = if (disabled) selectDisabledColor else selectColor
        dateGrid.rangeColor = rangeColor
        dateGrid.todayColor = todayColor
        dateGrid.draw(canvas)
    }

    private fun drawWeek(canvas: Canvas) {
        weekRow.textColor = dayOfWeekColor
        weekRow.draw(canvas)
    }

    override fun onBoundsChanged(bounds: Rect) {
        // headerBounds is read only after super has handled the new bounds.
        super.onBoundsChanged(bounds)
        val right = bounds.width() - 16
        // Example: a width of 1000 puts a 100-pixel week row right under the header, inset 16 on
        // both sides; the grid then runs from the bottom of that row to 16 above the bottom edge.
        val weekRowHeight = (bounds.width() * 0.1f).roundToInt()
        weekRow.bounds = Rect(
            16,
            headerBounds.bottom,
            right,
            headerBounds.bottom + weekRowHeight
        )
        dateGrid.bounds = Rect(
            16,
            weekRow.bounds.bottom,
            right,
            bounds.height() - 16
        )
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        // As long as super didn't consume the event
        // Give the grid a chance to consume the event
        return if (super.onUpEvent(event)) {
            true
        } else {
            dateGrid.onUpEvent(event)
        }
    }

    /**
     * Give the dateGrid a chance to provide a rect before falling back to super
     */
    override fun getDownRect(x: Float, y: Float): Rect? {
        return dateGrid.findSmallestChildRect(x, y) ?: super.getDownRect(x, y)
    }

    fun setSelectedDate(date: LocalDate) {
        // Only set the date if we are NOT disabled
        if (!disabled) {
            dateGrid.setSelectedDate(date)
        }
    }

    enum class Mode {
        CALENDAR,
        PROGRESS;

        companion object {
            /**
             * Matching ignores case: the input is uppercased with Locale.ROOT, so device locale
             * rules cannot alter letters, and "progress" yields PROGRESS.
             */
            fun fromString(value: String?): Mode? {
                var type: Mode? = null
                if (value != null) {
                    try {
                        type = valueOf(value.uppercase(Locale.ROOT))
                    } catch (ex: Exception) {
                        Timber.e("Unknown Mode $value")
                    }
                }
                return type
            }
        }
    }
}
