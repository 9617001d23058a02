/*
 * Keeps the Today screen's focused date and the date range around it, and derives a badge flag
 * from the day's occurrences. The focus methods all end in focusSet, which recomputes the range
 * from the user's filter range preference before storing the new focus date. Occurrences for the
 * date emitted by TodayFlow feed the badge flow. The repository registers itself as a user change
 * listener when built, and resets the focus to today after sign-out.
 */
package org.valnoria.gliv.model.repo

import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.ExtraItemApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.OccurrenceApi
import org.valnoria.gliv.model.api.TodayApi
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.startDateOfWeek
import org.valnoria.gliv.model.data.live.TodayFlow
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.ux.today.TodayItem
import org.valnoria.mobile.date.DateRange

@Singleton
class TodayRepo @Inject constructor(
    private val clock: Clock,
    private val extraItemApi: ExtraItemApi,
    private val noteApi: NoteApi,
    internal val occurrenceApi: OccurrenceApi,
    userManager: UserManager,
    private val userPrefs: UserPrefs
) : AppScope(), TodayApi, UserManager.OnUserChange {
    override val dateFocusFlow = MutableStateFlow(LocalDate.now(clock))
    /**
     * Starts as a range around the initial date only; the init block's focusSet call replaces it
     * with one shaped by the filter range preference.
     */
    override val dateRangeFlow = MutableStateFlow<DateRange>(DateRange(dateFocusFlow.value))

    private val todayFlow = TodayFlow()

    private val todayOccurrencesFlow: Flow<Collection<Occurrence>> = flowOnDefault(
        todayFlow.flatMapLatest { selectedDate ->
            val endDate: LocalDate = selectedDate.plusDays(1)
            // Loads a one-day window, from the selected date up to the next day; flatMapLatest
            // drops the previous day's query when a new date arrives.
            occurrenceApi.occurrencesFlow(DateRange(selectedDate, endDate))
        }
    )

    /**
     * Occurrences with no end time count as ended, so they never raise the badge.
     */
    override val todayBadgeFlow: Flow<Boolean> = flowOnDefault(
        todayOccurrencesFlow.map { occurrences ->
            // Return true if any occurrence that has not ended yet is not complete
            occurrences.filter { it.endDateTime?.isAfter(LocalDateTime.now()) ?: false }
                .count { it.isComplete.not() } > 0
        }
    )

    init {
        userManager.addUserChangeListener(this)
        focusSet(LocalDate.now(clock))
    }

    /**
     * Read on each access, so a changed preference applies to the next focus move.
     */
    private val filterShowRange get() = userPrefs.filterShowRange ?: UserPrefs.DEFAULT_RANGE

    /**
     * NEW_POSTS items are dismissed through the extra-item API and all other types as note items,
     * inside a coroutine launched on this scope.
     */
    override fun dismissItem(item: TodayItem) = launch {
        when (item.type) {
            TodayItem.Type.NEW_POSTS -> extraItemApi.dismissItem(item)
            else -> noteApi.dismissNoteItem(item)
        }
    }

    override fun focusDec() {
        // Steps back by one period of the current filter range; focusSet then rebuilds the range.
        dateFocusFlow.value?.let { focusSet(it - filterShowRange.period) }
    }

    override fun focusInc() {
        dateFocusFlow.value?.let { focusSet(it + filterShowRange.period) }
    }

    override fun focusSet(date: LocalDate) {
        val filterRange = filterShowRange
        val range = filterRange.period
        val fromDate =
            when (filterRange) {
                FilterRange.DAY -> date
                FilterRange.WEEK -> date.startDateOfWeek()
                // Moves to the first of the month: for the 17th, plusDays(1 - 17) goes back 16
                // days to the 1st.
                FilterRange.MONTH -> date.plusDays(1L - date.dayOfMonth)
            }
        // The range is stored before the focus date, so a collector reacting to the new focus
        // already reads the matching range.
        dateRangeFlow.value = DateRange(fromDate, fromDate + range)
        dateFocusFlow.value = date
    }

    override fun onUserChange(change: UserManager.UserChange) {
        // Only the post-sign-out change resets the focus; other user changes leave it as it is.
        if (change == UserManager.UserChange.POST_SIGN_OUT) {
            focusSet(LocalDate.now(clock))
        }
    }
}
