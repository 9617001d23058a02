/*
 * Builds the filtered note list for the notes screen. itemsFlow loads every note, attaches its
 * items (fetched on the IO dispatcher) and the shared date formatter, and records whether any
 * notes exist. combine joins that with the stored filter names and the search text, so once all
 * three have emitted, a new value from any of them reruns filterList on the default dispatcher.
 * filterList also sets isFiltering and emptyState, so both follow the latest emission. User
 * actions leave as NotesAction events through sendAsync.
 */
package org.valnoria.gliv.ux.note.list

import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.data.ext.progress
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.note.filter.FilterType

class NotesViewModel @ViewModelInject constructor(
    private val dateFormatUtil: DateFormatUtil,
    private val noteApi: NoteApi,
) : BaseViewModel<NotesViewModel.NotesAction>() {

    sealed class NotesAction {
        data class EditNote(val notePlus: NotePlus) : NotesAction()
        object CreateImpression : NotesAction()
        object ShowTags : NotesAction()
    }

    var isFiltering = false

    /**
     * Inside map the items are fetched one note after another, so n notes cost n noteItemsGet
     * calls on every emission; the emptyState set here is then overwritten by filterList for the
     * same list.
     */
    private val itemsFlow: Flow<List<NotePlus>> = noteApi.getAllNotesFlow()
        .map { list ->
            var items = list
                .map { notePlus ->
                    notePlus.items = withContext(Dispatchers.IO) {
                        noteApi.noteItemsGet(notePlus.note.id).toMutableList()
                    }
                    notePlus.dateFormatUtil = dateFormatUtil
                    notePlus
                }
            val emptyState = if (items.isEmpty()) EmptyState.MY_LIFE else EmptyState.NOT_EMPTY
            this@NotesViewModel.emptyState.set(emptyState)
            items
        }

    private val selectedFiltersFlow: Flow<List<String>> = noteApi.filtersFlow()

    private val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * With an empty filter list neither group is applied, so filterList narrows only by the search
     * text.
     */
    fun filterClearAll() {
        noteApi.filtersSet(emptyList())
    }

    /**
     * The search runs first, keeping notes whose matchesPattern accepts the lowercased text; then
     * two groups narrow the result, goal/impression and reminder/circle/photo, and within a group
     * a note passes if it has any selected type. Example: selecting only REMINDER and IMAGE keeps
     * notes with a reminder or an image, while selecting all three or none leaves that group
     * unapplied.
     */
    private fun filterList(items: List<NotePlus>, selectedFilters: List<String>, searchPattern: String): List<NotePlus> {
        val searchText = searchPattern.lowercase(Locale.getDefault()).preferEmpty()
        var newList = items.asSequence().filter { it.matchesPattern(searchText) }

        val filterGoals = selectedFilters.contains(FilterType.GOAL.name)
        val filterImpressions = selectedFilters.contains(FilterType.IMPRESSION.name)
        val filterReminders = selectedFilters.contains(FilterType.REMINDER.name)
        val filterCircles = selectedFilters.contains(FilterType.CIRCLES.name)
        val filterPhotos = selectedFilters.contains(FilterType.IMAGE.name)
        // A group filters only when some, but not all, of its types are selected
        isFiltering = filterGoals != filterImpressions || !(filterReminders == filterCircles && filterReminders == filterPhotos && filterCircles == filterPhotos)

        // True only when exactly one of the pair is selected, e.g. GOAL alone keeps just goal
        // notes.
        if (filterGoals != filterImpressions) {
            newList = newList.filter { notePlus ->
                (filterGoals && notePlus.isGoal()) || (filterImpressions && notePlus.isImpression())
            }
        }

        if (!(filterReminders == filterCircles && filterReminders == filterPhotos && filterCircles == filterPhotos)) {
            newList = newList.filter { notePlus ->
                (filterReminders && notePlus.hasReminder) || (filterCircles && notePlus.hasCircle) || (filterPhotos && notePlus.hasImage)
            }
        }

        val filteredList = newList.toList()

        // MY_LIFE means there are no notes at all; MY_LIFE_EMPTY_SEARCH means notes exist but the
        // search and filters removed every one.
        emptyState.set(
            when {
                items.isEmpty() -> EmptyState.MY_LIFE
                filteredList.isEmpty() -> EmptyState.MY_LIFE_EMPTY_SEARCH
                else -> EmptyState.NOT_EMPTY
            }
        )

        return filteredList
    }

    val emptyState: ObservableField<EmptyState> = ObservableField(EmptyState.NOT_EMPTY)

    val myLifeItemsFlow: Flow<List<NotePlus>> = combine(itemsFlow, selectedFiltersFlow, searchTextFlow)
        { items, filters, search ->
            filterList(items, filters, search)
        }
        .flowOnDefault()

    /**
     * The setter trims, so "  walk " is stored as "walk", and the new value reruns the combined
     * flow.
     */
    var searchText: String
        get() {
            return searchTextFlow.value.preferEmpty()
        }
        set(value) {
            searchTextFlow.value = value.trim()
        }

    fun onImpressionCreate() = sendAsync(NotesAction.CreateImpression)

    fun onNoteEdit(item: NotePlus) = sendAsync(NotesAction.EditNote(item))

    /**
     * Scales progress() by 100 and rounds, e.g. 0.456 becomes 46.
     */
    fun progress(item: NotePlus): Int = (item.progress() * 100).roundToInt()

    /**
     * Only a true filterGoals replaces the stored filters, with GOAL alone; otherwise the stored
     * filters stay as they are.
     */
    fun setArgs(args: NotesFragmentArgs) {
        if (args.filterGoals) {
            noteApi.filtersSet(listOf(FilterType.GOAL.name))
        }
    }
}
