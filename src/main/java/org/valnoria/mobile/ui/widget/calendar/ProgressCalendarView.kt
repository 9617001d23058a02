/*
 * Shows a calendar by handing its state, drawing, measuring and touch handling to a
 * ProgressCalendar that this view owns. Most property setters pass the value to that calendar and
 * then call redraw so the view repaints. The calendar's callbacks come back through this view to
 * the onDateSelected and onNavigationChanged lambdas. Init builds the calendar first, then reads
 * XML attributes, because the mode setter writes into the calendar. With animateVisibility on,
 * setVisibility unfolds or folds the view instead of switching it at once.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.R

class ProgressCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressView(context, attrs, defStyleAttr) {

    /**
     * Holds all calendar state, and the properties below read and write it directly, so it must be
     * assigned before any of them is used.
     */
    val progressCalendar: ProgressCalendar
    /**
     * Read from XML during init; when true the view starts collapsed and setVisibility animates.
     */
    var animateVisibility = false

    var onDateSelected: (date: LocalDate) -> Unit = {}
    var onNavigationChanged: (date: LocalDate) -> Unit = {}

    var currentDate: LocalDate
        get() = progressCalendar.currentDate
        set(value) {
            progressCalendar.currentDate = value
        }

    override var trackedRange: DateRange?
        get() = progressCalendar.trackedRange
        set(value) {
            progressCalendar.trackedRange = value
            redraw()
        }

    override var completedRanges: List<DateRange>
        get() = progressCalendar.completedRanges
        set(value) {
            progressCalendar.completedRanges = value
            redraw()
        }

    var mode: ProgressCalendar.Mode
        get() = progressCalendar.mode
        set(value) {
            progressCalendar.mode = value
            redraw()
        }

    var eventDates: List<LocalDate>
        get() = progressCalendar.eventDates
        set(value) {
            progressCalendar.eventDates = value
            redraw()
        }

    override var minViewableDate: LocalDate?
        get() = progressCalendar.minViewableDate
        set(date) {
            progressCalendar.minViewableDate = date
            redraw()
        }

    override var maxViewableDate: LocalDate?
        get() = progressCalendar.maxViewableDate
        set(date) {
            progressCalendar.maxViewableDate = date
            redraw()
        }

    override var minSelectableDate: LocalDate?
        get() = progressCalendar.minSelectableDate
        set(date) {
            progressCalendar.minSelectableDate = date
            redraw()
        }

    override var maxSelectableDate: LocalDate?
        get() = progressCalendar.maxSelectableDate
        set(date) {
            progressCalendar.maxSelectableDate = date
            redraw()
        }

    override var disabled: Boolean
        get() = progressCalendar.disabled
        set(value) {
            progressCalendar.disabled = value
            redraw()
        }

    var hideNavigation: Boolean
        get() = progressCalendar.hideNavigation
        set(value) {
            progressCalendar.hideNavigation = value
            redraw()
        }

    init {
        // In the layout editor a fixed date is used, so the preview does not change with the
        // current day.
        val _currentDate = if (isInEditMode) {
            LocalDate.of(2019, 4, 6)
        } else {
            LocalDate.now()
        }

        // The calendar asks this view to format its title, passing the date and a type value
        // through to getFormattedTitle.
        progressCalendar = ProgressCalendar(context, _currentDate, { currentDate, type ->
            getFormattedTitle(currentDate, type)
        }).apply {
            // These colors are copied once, at construction, from the values the base view holds.
            backgroundColor = this@ProgressCalendarView.colorBackground
            colorOnSelected = this@ProgressCalendarView.colorOnSelected
            currentDateBackgroundColor = this@ProgressCalendarView.colorBackground
            dateColor = this@ProgressCalendarView.dateColor
            dayOfWeekColor = this@ProgressCalendarView.dayOfWeekColor
            eventIndicatorColor = this@ProgressCalendarView.eventIndicatorColor
            navigationColor = this@ProgressCalendarView.navigationColor
            rangeColor = this@ProgressCalendarView.rangeColor
            selectColor = this@ProgressCalendarView.selectColor
            selectDisabledColor = this@ProgressCalendarView.selectDisabledColor
            titleColor = this@ProgressCalendarView.titleColor
            todayColor = this@ProgressCalendarView.todayColor

            setOnRedrawRequest {
                this@ProgressCalendarView.redraw()
            }
            // The calendar is repainted first so the new selection shows before the listener runs.
            setOnDateSelected {
                this@ProgressCalendarView.redraw()
                this@ProgressCalendarView.onDateSelected(it)
            }
            setOnNavigationChanged {
                this@ProgressCalendarView.onNavigationChanged(it)
            }

            // progressCalendar is not assigned yet, so read the base class value
            this.disabled = super@ProgressCalendarView.disabled
        }

        // Read after progressCalendar is assigned, since readCalendarViewAttributes sets mode,
        // which writes into the calendar.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressCalendarView, defStyleAttr, 0)
        readCalendarViewAttributes(a)
        a.recycle()

        // Sample data for the layout editor preview
        if (isInEditMode) {
            val eventDate = LocalDate.of(2019, 4, 6)
            eventDates =
                listOf(eventDate, eventDate.plusDays(4), eventDate.plusDays(6))

            trackedRange = DateRange(eventDate, eventDate.plusDays(10))
            // With the sample date as day 0, this marks days 1 to 4 and a range built from day 5
            // alone as completed, inside a tracked range of days 0 to 10.
            completedRanges =
                listOf(DateRange(eventDate.plusDays(1), eventDate.plusDays(4)), DateRange(eventDate.plusDays(5)))
        }

        // animateVisibility was set by readCalendarViewAttributes just above, so a view configured
        // for animation begins flat and the first setVisibility(VISIBLE) grows it.
        if (animateVisibility) {
            scaleY = 0f
        }
    }

    /**
     * Every touch event goes to the calendar, and its result decides whether the event is
     * consumed.
     */
    public override fun handleOnTouchEvent(event: MotionEvent): Boolean = progressCalendar.handleOnTouchEvent(event)

    private fun readCalendarViewAttributes(typedArray: TypedArray) {
        animateVisibility = typedArray.getBoolean(R.styleable.ProgressCalendarView_animateVisibility, false)
        // When the attribute is absent or fromString returns null, the mode falls back to
        // CALENDAR.
        mode = ProgressCalendar.Mode.fromString(typedArray.getString(R.styleable.ProgressCalendarView_mode))
            ?: ProgressCalendar.Mode.CALENDAR
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are refreshed on every draw, so the calendar lays out against the view's current
        // size.
        progressCalendar.bounds = bounds
        progressCalendar.draw(canvas)
    }

    override fun getDesiredHeight(measuredWidth: Int): Int = progressCalendar.getDesiredHeight(measuredWidth)

    fun setSelectedDate(date: LocalDate) {
        progressCalendar.setSelectedDate(date)
    }

    /**
     * Lets the animation listeners reach the base setVisibility and skip the animated override
     * below.
     */
    private fun setSuperVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun setVisibility(visibility: Int) {
        if (animateVisibility) {
            if (visibility == VISIBLE) {
                // With the default center pivot, shifting up by half the desired height makes the
                // zero-height view sit at its top edge. For example, a desired height of 400 gives
                // -200, so the view appears to unfold downward.
                translationY = getDesiredHeight(width).toFloat() / -2
                scaleY = 0f
                animate()
                    .scaleY(1f).translationY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // The view is made visible when the animation starts, so the growth
                            // can be seen.
                            setSuperVisibility(VISIBLE)
                        }
                    })
            } else {
                // Any value other than VISIBLE, INVISIBLE included, collapses the view and then
                // sets it to GONE when the animation ends.
                animate()
                    .scaleY(0f).translationY(getDesiredHeight(width).toFloat() / -2)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            setSuperVisibility(GONE)
                        }
                    })
            }
        } else {
            super.setVisibility(visibility)
        }
    }
}
