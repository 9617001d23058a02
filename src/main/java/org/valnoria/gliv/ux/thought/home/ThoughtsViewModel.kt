/*
 * Builds the list of thought and reflection notes for a screen and an empty-state value derived
 * from it. Notes are narrowed to those two types and each gets its items loaded. That list is then
 * combined with the search phrase, today's note occurrences, the current date and the set of seen
 * ids. thoughtsFlow is cold, so the cache and empty state update only while it is collected.
 * onSearch feeds the phrase, and markSeen and onLeave call the badge-clear API.
 */
package org.valnoria.gliv.ux.thought.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.OccurrenceApi
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.mobile.date.DateRange

@HiltViewModel
class ThoughtsViewModel @Inject constructor(
    private val noteApi: NoteApi,
    occurrenceApi: OccurrenceApi
) : BaseViewModel<EventsViewModel.EventAction>() {

    companion object {
        private const val SEEN = "seen"
    }

    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow: Flow<String> = _searchTextFlow

    private val todayFlow = TodayFlow()
    /**
     * transformLatest cancels the previous occurrence subscription when the date changes, so only
     * the current one-day range is watched; the !! throws if no range is returned.
     */
    private val occurrenceFLow = todayFlow.transformLatest { date ->
        val range = DateRange.createDaysRange(date, 1)!!
        emitAll(occurrenceApi.noteOccurrencesFlow(range))
    }

    private val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val emptyState: StateFlow<EmptyState> = _emptyStateFlow.asStateFlow()

    /**
     * Items are fetched per note on every emission of the notes list, and apply sets them on the
     * same note objects.
     */
    private val _thoughtsFlow = noteApi.getAllNotesFlow().map {
        it.filter { note -> note.note.type == NoteType.THOUGHT || note.note.type == NoteType.REFLECTION }
            .map { note ->
                note.apply {
                    items = noteApi.noteItemsGet(note.note.id).toMutableList()
                }
            }
    }

    /**
     * Holds the last emitted list and stays empty until thoughtsFlow is collected.
     */
    var thoughtsCache = emptyList<ThoughtItem>()

    /**
     * A thought matches when the phrase is blank or appears, ignoring case, in its title, its text
     * or any item title; a null title or text counts as no match.
     */
    val thoughtsFlow = combine(
        _thoughtsFlow,
        searchTextFlow,
        occurrenceFLow,
        todayFlow,
        noteApi.thoughtsSeenFlow
    ) { thoughts, searchText, occurrences, today, seen ->
        thoughts
            .asSequence()
            .filter {
                (searchText.isBlank() || it.note.title?.contains(searchText, true) == true ||
                        it.note.text?.contains(searchText, true) == true ||
                        it.items.any { it.title?.contains(searchText, true) == true })
            }
            .map {
                // Attach an occurrence only for unseen thoughts when the badge date is before today
                val occurrence = if (noteApi.getThoughtBadgesDate()
                        .compareTo(today) < 0 && !seen.contains(it.note.id)
                ) occurrences.firstOrNull { occurrence -> occurrence.noteItem?.noteId == it.note.id } else null
                // The following sort puts thoughts with an occurrence first, ordered by
                // sortDateTime, because false sorts before true in the null test.
                ThoughtItem(it, occurrence)
            }
            .sortedWith(compareBy({ it.occurrence == null }, { it.occurrence?.sortDateTime }))
            .toList()
    }.onEach { list ->
        thoughtsCache = list
        // With phrase "xyz" and no hits this gives THOUGHT_SEARCH. A phrase of only spaces also
        // gives THOUGHT_SEARCH on an empty list, since it is not empty even though the filter
        // treats it as blank.
        _emptyStateFlow.value = when {
            list.isEmpty() && _searchTextFlow.value.isNotEmpty() -> EmptyState.THOUGHT_SEARCH
            list.isEmpty() -> EmptyState.THOUGHT_LIST
            else -> EmptyState.NOT_EMPTY
        }
    }

    /**
     * Returns the Job from thoughtsBadgeClear so the caller can wait for it.
     */
    fun onLeave(): Job {
        return noteApi.thoughtsBadgeClear()
    }

    fun onSearch(phrase: String) {
        _searchTextFlow.value = phrase
    }

    /**
     * Clears the badge for this item's note id alone.
     */
    fun markSeen(item: ThoughtItem) {
        noteApi.thoughtsBadgeClear(item.thought.note.id)
    }

   val getSuggestionList = listOf(
      "Today I’m grateful for...",
      "I really enjoyed...",
      "Remind me to ...",
      "This goal has been ..."
   )

   fun onSuggestionPillClick(pillItem: String){
   }

   fun onAddPhotoClick(){
   }

   fun onAddNewClick(){
   }


   //Test Data
   val thoughtsCollectionList: List<String>
      get() = listOf(
         "TEST","Test-2","Test-3","Test-4","test-5","test-6","test-7","test-8","test-9"
      )

   fun onCreateCollectionClick(){
   }

   fun onEditCollectionsClick(){
   }

   fun onCollectionItemClick(item: String){
   }

   fun onCollectionItemMoreClick(){
   }
}
