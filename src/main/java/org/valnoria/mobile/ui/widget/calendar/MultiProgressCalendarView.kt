/*
 * Shows a vertical list of month calendars spanning startDate to endDate, using a RecyclerView
 * with a LinearLayoutManager and a MultiCalendarAdapter. Setting either date rebuilds a list of
 * ProgressCalendarModel entries, one per month slice, and submits it to the adapter. Nothing is
 * built until both dates are non-null. Style attributes are resolved into the color fields during
 * construction, after the adapter is attached. Each model's selection callback forwards to this
 * view's onDateSelected, so a handler assigned later still receives the tapped date.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.R

class MultiProgressCalendarView : RecyclerView {

    var startDate: LocalDate? = null
        set(value) {
            field = value
            // Rebuilds and resubmits the month list on every assignment, even when the value is
            // unchanged; while endDate is still null this does nothing.
            refreshStartEndDate()
        }

    var endDate: LocalDate? = null
        set(value) {
            field = value
            refreshStartEndDate()
        }

    var disabled: Boolean = false
    /**
     * These initial values are overwritten in the constructor by readAttributes, so they only hold
     * before that call finishes.
     */
    var colorBackground: Int = Color.WHITE
    var colorOnSelected: Int = Color.WHITE
    var dateColor: Int = Color.BLACK
    var dayOfWeekColor: Int = Color.LTGRAY
    var eventIndicatorColor: Int = Color.WHITE
    var navigationColor: Int = Color.BLACK
    var rangeColor: Int = Color.LTGRAY
    var selectColor: Int = Color.BLUE
    var selectDisabledColor: Int = Color.DKGRAY
    var titleColor: Int = Color.BLACK
    var todayColor: Int = Color.GREEN

    private val calendarLayoutManager: LinearLayoutManager
    val layoutManager: LinearLayoutManager
        get() = calendarLayoutManager

    private val calendarAdapter: MultiCalendarAdapter
    val adapter: MultiCalendarAdapter
        get() = calendarAdapter

    var onDateSelected: (date: LocalDate) -> Unit = {}

    /**
     * Holds the last list built by refreshStartEndDate; assigning it directly does not submit
     * anything to the adapter.
     */
    var calendarList: List<ProgressCalendarModel> = emptyList()

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        calendarLayoutManager = LinearLayoutManager(context)
        // The adapter receives this view before readAttributes runs, so at this point the color
        // fields still hold their initializer values.
        calendarAdapter = MultiCalendarAdapter(this)
        setAdapter(calendarAdapter)
        setLayoutManager(calendarLayoutManager)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MultiProgressCalendarView, defStyleAttr, 0)
        readAttributes(array)
    }

    private fun readAttributes(typedArray: TypedArray) {
        // getResourceId returns the fallback color resource when the attribute is absent, and
        // ContextCompat.getColor turns the chosen resource id into a color int; every line below
        // follows the same pattern.
        colorBackground = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_backgroundColor, R.color.progressBackgroundColor))
        colorOnSelected = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_colorOnSelected, R.color.progressColorOnSelected))
        dateColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_dateColor, R.color.progressDateColor))
        dayOfWeekColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_dayOfWeekColor, R.color.progressDayOfWeekColor))
        eventIndicatorColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_eventIndicatorColor, R.color.progressEventIndicatorColor))
        navigationColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_navigationColor, R.color.progressNavigationColor))
        rangeColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_rangeColor, R.color.progressRangeColor))
        selectColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_selectColor, R.color.progressSelectColor))
        selectDisabledColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_selectDisabledColor, R.color.progressDisabledSelectColor))
        titleColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_titleColor, R.color.progressTitleColor))
        todayColor = ContextCompat.getColor(getContext(), typedArray.getResourceId(R.styleable.ProgressView_todayColor, R.color.progressTodayColor))
    }

    var completedRanges: List<DateRange> = emptyList()

    /**
     * Splits the span at each first day of a month. Example: with a start on the 15th of one month
     * and an end on the 10th two months later, the slices are the 15th to the next 1st, one full
     * month, then the 1st to the 10th. Each slice's end equals the next slice's start.
     */
    private fun getCalendarList(startDate: LocalDate, endDate: LocalDate): List<ProgressCalendarModel> {
        val calendarList = mutableListOf<ProgressCalendarModel>()
        var start = startDate
        // The first boundary is the first day of the month after startDate, so the first slice may
        // cover only part of a month.
        var end = startDate.withDayOfMonth(1).plusMonths(1)
        while (end < endDate) {
            // The lambda reads the onDateSelected property when it runs rather than capturing its
            // current value, so reassigning the handler later still reaches every model.
            calendarList.add(ProgressCalendarModel(start, end, onDateSelected = { onDateSelected(it) }))
            start = end
            end = end.plusMonths(1)
        }
        // The last slice always ends exactly at endDate; if endDate is not after the first
        // boundary, the loop is skipped and this is the only slice.
        calendarList.add(ProgressCalendarModel(start, endDate, onDateSelected = { onDateSelected(it) }))
        return calendarList
    }

    private fun refreshStartEndDate() {
        // Copied to locals so the null checks can smart-cast; mutable properties cannot be
        // smart-cast.
        val startDate = startDate
        val endDate = endDate
        if (startDate != null && endDate != null) {
            calendarList = getCalendarList(startDate, endDate)
            adapter.submitList(calendarList)
        }
    }

    /**
     * Only invalidates this view; it does not rebuild calendarList or resubmit it to the adapter.
     */
    fun redraw() {
        invalidate()
    }
}
