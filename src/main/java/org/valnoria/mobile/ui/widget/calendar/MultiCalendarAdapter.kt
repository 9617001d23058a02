/*
 * Shows one progress-mode calendar per ProgressCalendarModel in a RecyclerView. Each bind copies
 * colours, completed ranges and the disabled flag from the parent MultiProgressCalendarView. Each
 * calendar is limited to its model's start-to-end span, and selection is further capped at today.
 * When a calendar asks to redraw, an adjacent item may be rebound so that ranges crossing a month
 * boundary show in both calendars.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.time.LocalDate
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.databinding.ProgressCalendarListItemBinding
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

internal class MultiCalendarAdapter(
    private val parentView: MultiProgressCalendarView
) : ListAdapter<ProgressCalendarModel, MultiCalendarAdapter.ProgressCalendarViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equality, so a model whose fields change is treated as a different item,
         * not as an update of the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressCalendarModel>() {
            override fun areItemsTheSame(oldItem: ProgressCalendarModel, newItem: ProgressCalendarModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ProgressCalendarModel, newItem: ProgressCalendarModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ProgressCalendarViewHolder(itemView: ViewGroup) : BindingViewHolder<ProgressCalendarListItemBinding>(R.layout.progress_calendar_list_item, itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressCalendarViewHolder {
        return ProgressCalendarViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProgressCalendarViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.progressCalendarView.apply {
            hideNavigation = true

            currentDate = item.startDate
            // Both the viewable and the selectable span begin one day before the model's start
            // date.
            minViewableDate = item.startDate.minusDays(1)
            maxViewableDate = item.endDate
            minSelectableDate = item.startDate.minusDays(1)
            // Selection ends at the earlier of endDate and the current day, so an end date in the
            // future is capped at today.
            maxSelectableDate = min(item.endDate, LocalDate.now())

            completedRanges = parentView.completedRanges

            progressCalendar.apply {
                setBackgroundColor(parentView.colorBackground)
                colorOnSelected = parentView.colorOnSelected
                currentDateBackgroundColor = parentView.colorBackground
                dateColor = parentView.dateColor
                dayOfWeekColor = parentView.dayOfWeekColor
                eventIndicatorColor = parentView.eventIndicatorColor
                navigationColor = parentView.navigationColor
                rangeColor = parentView.rangeColor
                selectColor = parentView.selectColor
                selectDisabledColor = parentView.selectDisabledColor
                titleColor = parentView.titleColor
                todayColor = parentView.todayColor
                mode = ProgressCalendar.Mode.PROGRESS

                // The lambda captures the position at bind time and is replaced on every rebind.
                onRedrawRequest = { updateSurroundingMonths(item.startDate, position) }
                onDateSelected = { item.onDateSelected.invoke(it) }
                disabled = parentView.disabled
            }
        }
    }

    private fun updateSurroundingMonths(date: LocalDate, position: Int) {
        val firstDayOfEndingMonth = LocalDate.of(date.year, date.month, 1)
        // The start date is compared with the first and last days of its own month. If it is the
        // 1st, the previous item is rebound; if it is the last day, the next item is rebound. The
        // position checks keep both indices inside the list.
        if (position > 0 && date == firstDayOfEndingMonth) {
            notifyItemChanged(position - 1)
        }
        val lastDayOfStartingMonth = LocalDate.of(date.year, date.month, 1).plusMonths(1L).minusDays(1L)
        if (position < itemCount - 1 && date == lastDayOfStartingMonth) {
            notifyItemChanged(position + 1)
        }
    }

    /**
     * Returns the earlier date; when the two dates are equal, second is returned, which is the
     * same date.
     */
    private fun min(first: LocalDate, second: LocalDate): LocalDate {
        return if (first >= second) second else first
    }
}
