/*
 * Wraps a ProgressList in a view that holds the list and forwards the range, date limit, type and
 * date properties to it. Construction copies the view's colors and formatters into the list and
 * wires its redraw and selection callbacks back to the view. Each draw hands the list the view's
 * bounds before painting it, and touch events go straight to the list.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange

class ProgressListView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressView(context, attrs, defStyleAttr) {
    // Delegates sizing to the list, so the height follows its current row count.
    override fun getDesiredHeight(measuredWidth: Int) = progressList.getDesiredHeight(measuredWidth)

    private val progressList: ProgressList

    var currentDate: LocalDate
        get() = progressList.currentDate
        set(value) {
            // Unlike the type and completed-range setters, this one does not call redraw itself.
            progressList.currentDate = value
        }

    var progressType: ProgressBase.Type
        get() = progressList.type

        set(value) {
            progressList.type = value
            // Changing the type changes which slots become rows, so the view is redrawn.
            redraw()
        }

    override var trackedRange: DateRange?
        get() = progressList.trackedRange
        set(value) {
            progressList.trackedRange = value
        }

    override var completedRanges: List<DateRange>?
        get() = progressList.completedRanges
        set(value) {
            progressList.completedRanges = value
            // Completion positions come from this list, so the view is redrawn after it changes.
            redraw()
        }

    override var minViewableDate: LocalDate?
        get() = progressList.minViewableDate
        set(date) {
            progressList.minViewableDate = date
        }

    override var maxViewableDate: LocalDate?
        get() = progressList.maxViewableDate
        set(date) {
            progressList.maxViewableDate = date
        }

    override var minSelectableDate: LocalDate?
        get() = progressList.minSelectableDate
        set(date) {
            progressList.minSelectableDate = date
        }

    override var maxSelectableDate: LocalDate?
        get() = progressList.maxSelectableDate
        set(date) {
            progressList.maxSelectableDate = date
        }

    var onRangeSelected: (DateRange) -> Unit = {}

    init {
        // Colors are copied once here, and changes to the view's color properties after
        // construction are not forwarded by this code.
        progressList = ProgressList(context, ::getFormattedTitle, ::getFormattedDateRange).apply {
            backgroundColor = colorBackground
            colorOnSelected = this@ProgressListView.colorOnSelected
            dateColor = this@ProgressListView.dateColor
            goalColor = rangeColor
            navigationColor = this@ProgressListView.navigationColor
            subtitleColor = dayOfWeekColor
            titleColor = this@ProgressListView.titleColor
            // Lets the list ask the view to redraw, for example after it rebuilds its rows.
            onRedrawRequest = ::redraw
            completedColor = this@ProgressListView.selectColor

            // Calls the view's onRangeSelected when a row is selected, so a handler assigned later
            // still receives selections.
            onRangeSelected = {
                this@ProgressListView.onRangeSelected(it)
            }

            // In the layout editor, sets a fixed tracked range so that rows appear in the preview.
            if (isInEditMode) {
                val startDate = LocalDate.of(2019, 4, 20)
                val endDate = LocalDate.of(2019, 5, 24)
                trackedRange = DateRange(startDate, endDate)
            }
        }
    }

    override fun handleOnTouchEvent(event: MotionEvent): Boolean = progressList.handleOnTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        // The list is given the view's current bounds before each draw so that its row layout
        // follows the view's size.
        progressList.bounds = bounds
        progressList.draw(canvas)
    }
}
