/*
 * Builds a two-section note filter list, loads the stored selection through NoteApi, and keeps row
 * checks, the stored list and each section's select-all label in step. The list is set once in
 * init, and load then fills selectedFilters off the main thread and checks matching rows. Row
 * toggles go through onFilterChange, which persists the new list and refreshes both labels. Header
 * taps go through onActionClick, which toggles only rows that differ from the target state.
 */
package org.valnoria.gliv.ux.note.filter

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.ui.base.BaseViewModel

class NoteFilterViewModel @ViewModelInject internal constructor(
    @ApplicationContext private val context: Context,
    private val noteApi: NoteApi
) : BaseViewModel<Unit>() {

    /**
     * Header action label text for each section, set by updateAction to select-all or
     * deselect-all.
     */
    internal val entryAction: ObservableField<String> = ObservableField()
    internal val contentAction: ObservableField<String> = ObservableField()

    private val noteFilters: ObservableField<List<NoteFilterItem>> = ObservableField()
    fun getNoteFilters(): ObservableField<List<NoteFilterItem>> {
        return noteFilters
    }

    /**
     * These same instances are placed in noteFilters, so checking them here updates the shown
     * rows.
     */
    internal val entryFilters: List<NoteFilterItem> = listOf(
        NoteFilterItem(NoteFilterType.FILTER, FilterType.IMPRESSION),
        NoteFilterItem(NoteFilterType.FILTER, FilterType.GOAL)
    )

    internal val contentFilters: List<NoteFilterItem> = listOf(
        NoteFilterItem(NoteFilterType.FILTER, FilterType.REMINDER),
        NoteFilterItem(NoteFilterType.FILTER, FilterType.CIRCLES),
        NoteFilterItem(NoteFilterType.FILTER, FilterType.IMAGE)
    )

    private lateinit var selectedFilters: List<String>

    /**
     * Any header other than the content section falls back to entryAction.
     */
    fun headerAction(header: NoteFilterItem): ObservableField<String> {
        return when (header.filterType.nameId) {
            R.string.my_life_filter_section_entry -> entryAction
            R.string.my_life_filter_section_content -> contentAction
            else -> entryAction
        }
    }

    init {
        noteFilters.set(mutableListOf<NoteFilterItem>().apply {
            add(NoteFilterItem(NoteFilterType.HEADER, FilterType.SECTION_ENTRY))
            addAll(entryFilters)
            add(NoteFilterItem(NoteFilterType.HEADER, FilterType.SECTION_CONTENT))
            addAll(contentFilters)
        })
        load()
    }

    /**
     * selectedFilters is only assigned here, so onFilterChange ignores changes until this
     * finishes.
     */
    private fun load() = launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            // an empty stored selection means every filter is selected
            selectedFilters = noteApi.filtersGet().takeIf { it.isNotEmpty() } ?: FilterType.getFilterNames()
        }
        // Only FILTER rows carry a filter name, so headers are skipped; a row is checked when its
        // filterType.name is in the selection.
        noteFilters.get()
            ?.asSequence()
            ?.filter { it.itemType == NoteFilterType.FILTER }
            ?.forEach { it.checked.set(selectedFilters.contains(it.filterType.name)) }

        allEntryItems = updateAction(entryFilters, entryAction)
        allContentItems = updateAction(contentFilters, contentAction)
    }

    private var allEntryItems = false
    private var allContentItems = false

    /**
     * Example: IMPRESSION checked and GOAL unchecked leaves allEntryItems false, so
     * selectFilters(entryFilters, true) toggles only GOAL.
     */
    fun onActionClick(header: NoteFilterItem) {
        when (header.filterType.nameId) {
            R.string.my_life_filter_section_content -> selectFilters(contentFilters, !allContentItems)
            else -> selectFilters(entryFilters, !allEntryItems)
        }
    }

    fun onFilterChange(filter: NoteFilterItem) {
        if (!::selectedFilters.isInitialized) return
        // toggle field
        filter.checked.set(!filter.checked.get())

        // Example: selection [GOAL] with IMPRESSION just checked gives [GOAL, IMPRESSION]; if the
        // flag and the selection already agree, nothing is saved and labels stay unchanged.
        val isChecked = filter.checked.get()
        val name = filter.filterType.name
        val isSelected = selectedFilters.contains(name)
        // add or remove
        val newSelectedFilters = when {
            isChecked && !isSelected -> selectedFilters + name
            !isChecked && isSelected -> selectedFilters - name
            else -> return
        }
        // The list is persisted before selectedFilters is replaced, so both hold the same names
        // once this returns.
        noteApi.filtersSet(newSelectedFilters)

        // update selected
        selectedFilters = newSelectedFilters

        // update actions
        allEntryItems = updateAction(entryFilters, entryAction)
        allContentItems = updateAction(contentFilters, contentAction)
    }

    /**
     * Each change goes through onFilterChange so it is persisted and the labels are recomputed;
     * rows already in the target state are left alone.
     */
    private fun selectFilters(filters: List<NoteFilterItem>, checked: Boolean) {
        filters.forEach { item -> if (item.checked.get() != checked) onFilterChange(item) }
    }

    @VisibleForTesting
    internal fun updateAction(
        filters: List<NoteFilterItem>,
        actionField: ObservableField<String>
    ): Boolean {
        // True only when every row in the section is checked; an empty list counts as all checked.
        val isAll = filters.all { it.checked.get() }
        actionField.set(
            context.getString(
                if (isAll) R.string.filter_deselect_all else R.string.filter_select_all
            )
        )
        // Callers store this in allEntryItems or allContentItems, which onActionClick reads to
        // choose select or deselect.
        return isAll
    }
}
