/*
 * Builds the agenda list for a day, week or month by turning the occurrences in todayApi's date
 * range into TodayItem rows filtered by user preferences. Extra items are merged in when today
 * falls inside that range, then the list is sorted and the first row of each date is marked to
 * show a header. A separate month flow loads that month's occurrences so the calendar can mark
 * dates that have events. Taps and gestures become TodayAction values passed to sendAsync, and
 * most handlers hide the calendar first. focusItemIndexFlow pairs the focus date with the sorted
 * list to pick a scroll position, and it remembers the previous inputs so repeats are skipped.
 */
package org.valnoria.gliv.ux.today

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.ExtraItemApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.OccurrenceApi
import org.valnoria.gliv.model.api.TodayApi
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnMain
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.CircleAction
import org.valnoria.mobile.date.DateRange

class TodayViewModel @ViewModelInject constructor(
    private val dateFormatUtil: DateFormatUtil,
    private val noteApi: NoteApi,
    private val occurrenceApi: OccurrenceApi,
    private val todayApi: TodayApi,
    private val userManager: UserManager,
    extraItemApi: ExtraItemApi,
    private val userPrefs: UserPrefs
) : BaseViewModel<TodayViewModel.TodayAction>() {

    /**
     * This class only ever sets it to false; showing the calendar is requested through
     * TodayAction.CalendarToggle.
     */
    val calendarIsVisible = ObservableBoolean(false)

    /**
     * Last inputs seen by setFocusItemIndex, used to return -1 when they repeat.
     */
    private var previousDate: LocalDate? = null
    private var previousItems: List<Uuid>? = null
    private val monthFlow = MutableStateFlow(LocalDate.now())
    /**
     * transformLatest cancels the previous month's query whenever monthFlow changes, so only the
     * newest month keeps emitting.
     */
    private val monthlyOccurrenceFlow = monthFlow
        .transformLatest { month ->
            val firstDay = month.withDayOfMonth(1)
            // A value on the 17th of a month gives a range from the 1st of that month to the 1st
            // of the next.
            val lastDay = firstDay.plusMonths(1)
            emitAll(occurrenceApi.occurrencesFlow(DateRange(firstDay, lastDay)))
        }

    /**
     * Yields one entry per occurrence, so a date appears once for each event on it; occurrences
     * whose date conversion is null are dropped.
     */
    val eventDatesFlow: Flow<List<LocalDate>> = monthlyOccurrenceFlow
        .map { occurrences ->
            occurrences.mapNotNull { it.startDateTime.toLocalDate() }
        }

    /**
     * Switches to the new range's occurrences each time the range changes and drops the old
     * subscription.
     */
    private val occurrencesFlow: Flow<Collection<Occurrence>> = todayApi.dateRangeFlow
        .transformLatest { emitAll(occurrenceApi.occurrencesFlow(it)) }

    private val itemsFlow: Flow<List<TodayItem>> = occurrencesFlow
        .map {
            // userPrefs is read only when occurrences emit, so a changed filter applies on the
            // next occurrence emission. Types other than the three listed are dropped.
            it.mapNotNull { occurrence ->
                when {
                    // A null preference counts as false, which hides completed reminders.
                    occurrence.type == Occurrence.Type.REMINDER && (userPrefs.filterShowCompleted == true || !occurrence.isComplete) -> TodayItem(
                        occurrence
                    )
                    occurrence.type == Occurrence.Type.EVENT && (userPrefs.filterShowChildrenActivities == true || !occurrence.isChildrens) -> TodayItem(
                        occurrence
                    )
                    // Completed steps follow the same completed filter as reminders.
                    occurrence.type == Occurrence.Type.STEP && (userPrefs.filterShowCompleted == true || !occurrence.isComplete) -> TodayItem(occurrence)
                    else -> null
                }
            }
        }

    private val extraItemsFlow: Flow<List<TodayItem>> = extraItemApi.extraItemsFlow

    val dateFocusFlow = todayApi.dateFocusFlow
        .asStateFlow(LocalDate.now(), viewModelScope)

    val dateRangeFlow = todayApi.dateRangeFlow

    val selectedDateTextField = ObservableField("")
    /**
     * Reformats the text whenever the focus date or the range changes; onEach sits before
     * flowOnMain, so the ObservableField is written on the main dispatcher.
     */
    val selectedDateTextFlow = combine(
        dateFocusFlow,
        dateRangeFlow
    ) { date, dateRange ->
        formatSelectedDate(date, dateRange)
    }.onEach {
        selectedDateTextField.set(it)
    }
        .flowOnMain()
        .asStateFlow("", viewModelScope)

    private fun combineAndSort(dateRange: DateRange, occurrences: List<TodayItem>, extraItems: List<TodayItem>): List<TodayItem> {
        val itemList = mutableListOf<TodayItem>()

        itemList.addAll(occurrences)
        val today = LocalDate.now()

        // Extra items are added only when today is on or after startDate and before endDate.
        if (today < dateRange.endDate && today >= dateRange.startDate) {
            itemList.addAll(extraItems)
        }
        itemList.sortWith(compareBy({ it.sortDateTime }, { it.title }))

        // Only the first item of each date shows the date header
        var previousDate: LocalDate? = null
        // showDate ends up true exactly when an item's sortDate differs from the previous item's.
        // Rows on days A, A, B get true, false, true. A row is copied only when its flag is wrong.
        // The local previousDate shadows the field of the same name.
        itemList.indices.forEach { index ->
            val item = itemList[index]
            if (item.showDate != (previousDate != item.sortDate)) {
                itemList[index] = item.copy(showDate = !item.showDate)
            }
            previousDate = item.sortDate
        }

        return itemList
    }

    /**
     * Recomputes whenever the range, the filtered occurrences or the extra items emit; sorting
     * runs on the default dispatcher and emptyState is updated on main.
     */
    val todayItemsFlow =
        combine(dateRangeFlow, itemsFlow, extraItemsFlow, ::combineAndSort)
            .flowOnDefault()
            .onEach { list -> emptyState.set(if (list.isEmpty()) EmptyState.TODAY else EmptyState.NOT_EMPTY) }
            .flowOnMain()

    fun calendarHide() {
        calendarIsVisible.set(false)
    }

    fun dayOfMonth(date: LocalDate) = DateFormatUtil.formatDayOfMonth(date)
    fun dayOfWeek(date: LocalDate) = DateFormatUtil.formatWeekdayAbbrev(date)

    fun focusSet(date: LocalDate) = todayApi.focusSet(date)

    private fun formatSelectedDate(date: LocalDate, range: DateRange) =
        when (userPrefs.filterShowRange ?: return "") {
            FilterRange.DAY -> dateFormatUtil.formatDateYear(date)
            FilterRange.WEEK -> dateFormatUtil.formatDateRangeYear(range.startDate, range.endDate)
            FilterRange.MONTH -> dateFormatUtil.formatMonthYear(date)
        }

    fun itemDismiss(item: TodayItem) {
        calendarHide()
        todayApi.dismissItem(item)
    }

    fun onCreateActivity() = sendAsync(TodayAction.ActivityCreate)

    fun onFocusDec() =
        todayApi.focusDec()

    fun onFocusInc() =
        todayApi.focusInc()

    fun onNavigationChanged(date: LocalDate) {
        updateEventDates(date)
    }

    fun onNavigationClick(view: View, item: TodayItem) {
        calendarHide()
        // A row that is translated horizontally does not navigate.
        if (view.translationX == 0.0f) {
            onNavigationClick(item)
        }
    }

    private fun onNavigationClick(item: TodayItem) {
        // Items without an itemId do nothing. Post rows also need accountUserId, and types not
        // listed produce no direction.
        item.itemId?.let { id ->
            val direction = when (item.type) {
                TodayItem.Type.EVENT -> TodayFragmentDirections.actionEventShow(id, item.isChildrens)
                TodayItem.Type.REMINDER, TodayItem.Type.STEP -> TodayFragmentDirections.actionNoteItemShow(id)
                TodayItem.Type.NEW_POSTS, TodayItem.Type.REPORTED_POSTS -> userManager.accountUserId?.let { userId ->
                    TodayFragmentDirections.actionShowCircle(
                        CircleAction.CIRCLE_FEED.name,
                        id,
                        userId
                    )
                }
                TodayItem.Type.REJOIN_REQUEST -> TodayFragmentDirections.actionMemberProfile(id)
                else -> null
            }
            direction?.let { sendAsync(TodayAction.Navigate(it)) }
        }
    }

    fun onOptionsClicked(view: View, item: TodayItem) {
        calendarHide()
        sendAsync(TodayAction.OptionsClick(view, item))
    }

    fun onRejoinRequest(item: TodayItem) {
        calendarHide()
        sendAsync(TodayAction.RejoinClick(item))
    }

    fun onStatusClicked(view: View, item: TodayItem) {
        calendarHide()
        // The cast throws if the parent is not a View; completion is sent only while that parent
        // has zero horizontal translation.
        val parent = view.parent as View
        if (parent.translationX == 0.0f) {
            sendAsync(TodayAction.CompletionClick(item))
        }
    }

    fun onToggleCalendar(): Job {
        return sendAsync(TodayAction.CalendarToggle)
    }

    fun reset() {
        calendarHide()
        focusSet(LocalDate.now())
    }

    // Returns -1 when neither the focus date nor the items have changed
    private fun setFocusItemIndex(date: LocalDate, items: List<TodayItem>): Int {
        val itemIds = items.mapNotNull { it.itemId }
        if (date == previousDate && itemIds == previousItems) {
            return -1
        }
        previousDate = date
        previousItems = itemIds
        return items.indexOfFirst { it.sortDate >= date }
    }

    fun toggleCompletion(item: TodayItem) {
        item.itemId?.let { id ->
            val date = item.sortDate
            when (item.type) {
                // The current isComplete is passed so the API can flip it; other item types are
                // ignored.
                TodayItem.Type.STEP, TodayItem.Type.REMINDER -> noteApi.noteItemCompletionToggle(
                    id,
                    date,
                    item.isComplete
                )
                else -> Unit
            }
        }
    }

    /**
     * setFocusItemIndex mutates previousDate and previousItems, and this runs on the default
     * dispatcher.
     */
    val focusItemIndexFlow = combine(
        dateFocusFlow,
        todayItemsFlow,
        ::setFocusItemIndex
    )
        .flowOnDefault()

    /**
     * It is written only by todayItemsFlow's onEach, which runs when that flow is collected rather
     * than at construction.
     */
    val emptyState = ObservableField(EmptyState.NOT_EMPTY)

    fun updateEventDates(date: LocalDate) {
        // MutableStateFlow ignores an equal value, so moving within the same month does not
        // reload. The initial value is today rather than the 1st, so the first call for the
        // current month reloads once.
        monthFlow.value = date.withDayOfMonth(1)
    }

    /**
     * Requests passed to sendAsync for the screen to carry out.
     */
    sealed class TodayAction {
        object ActivityCreate : TodayAction()
        object CalendarToggle : TodayAction()
        data class CompletionClick(val item: TodayItem) : TodayAction()
        data class Navigate(val directions: NavDirections) : TodayAction()
        data class OptionsClick(val view: View, val item: TodayItem) : TodayAction()
        data class RejoinClick(val item: TodayItem) : TodayAction()
    }
}
