/*
 * Builds today's reminder list. Note occurrences for a one-day range are filtered to reminders
 * without a goal title. They are then combined with the set of seen thoughts to decide badges and
 * order. Both stages are held as StateFlows in viewModelScope and start from an empty list.
 */
package org.valnoria.gliv.ux.thought.reminder

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import org.valnoria.gliv.util.ext.now
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ReminderListViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    val noteApi: NoteRepo,
    repo: OccurrenceRepo,
) : BaseViewModel(analytics, "Thoughts Reminders View All") {

    /**
     * The range starts and ends on the current date, read once when the view model is created, so
     * it does not advance if the screen stays open past midnight.
     */
    private val occurrences: StateFlow<List<Occurrence>> = repo.noteOccurrencesFlow(
        DateRange(
            LocalDate.now(),
            LocalDate.now(),
        ),
    )
        .map { goals -> goals.filter { occ -> occ.type == Occurrence.Type.REMINDER && occ.goalTitle == null } }
        .stateInDefault(viewModelScope, listOf())

    /**
     * Recomputes whenever the filtered occurrences or the seen set emits; the badge date is read
     * from noteApi on each recompute rather than observed.
     */
    val remindersItemsFlow = combine(occurrences, noteApi.getThoughtsSeenFlow()) { c, seen ->
        val now = LocalDate.now()
        // Badges are allowed only when the stored badge date is strictly before today; a badge
        // date equal to today hides every badge.
        val badgesOld = noteApi.thoughtsBadgesDate < now
        // An item is badged only if badges are old, the occurrence itself asks for a badge, and
        // its itemId is absent from the seen set.
        c.map { occurrence -> UpcomingItem(occurrence = occurrence, showBadge = badgesOld && occurrence.showBadge && !seen.contains(occurrence.itemId)) }
            // Badged items first, then by date
            .sortedWith { a, b ->
                when {
                    // When both items share a badge state, equal sortDateTime values keep their
                    // incoming order because sortedWith is stable.
                    a.showBadge && !b.showBadge -> -1
                    b.showBadge && !a.showBadge -> 1
                    else -> a.occurrence!!.sortDateTime.compareTo(b.occurrence!!.sortDateTime)
                }
            }
    }
        .stateInDefault(viewModelScope, listOf())

}
