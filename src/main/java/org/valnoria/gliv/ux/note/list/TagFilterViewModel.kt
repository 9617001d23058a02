/*
 * Builds the tag filter items for TagFilterFragment by combining every tag from NoteApi with the
 * stored filter selection. Selection changes are written back through NoteApi.filtersSet.
 */
package org.valnoria.gliv.ux.note.list

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.FilterItem
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.ui.base.BaseViewModel

@Suppress("unused")
class TagFilterViewModel
@ViewModelInject
constructor(
    private val noteApi: NoteApi
) : BaseViewModel<Unit>() {

    // Starts as an empty list and is held in viewModelScope, so toggle can read the current value
    // synchronously.
    private val allFiltersFlow = noteApi.filtersFlow().asStateFlow(emptyList(), viewModelScope)

    private val tagFiltersFlow = allFiltersFlow.map { it.asSequence().map { "todo" } }

    // mapLatest drops an unfinished mapping when a newer tag list arrives.
    private val tagsFlow = noteApi.tagsAllFlow().mapLatest { tags ->
        tags.map { tag -> FilterItem(tag.name) }
    }

    // Emits only once both flows have produced a value, and then again on every change to either.
    val tagItemsFlow = combine(tagsFlow, tagFiltersFlow) { tags, tagFilters ->
        tags.combine(tagFilters)
    }.flowOnDefault()

    // For example, tags [a, b] with selected {b} give a unselected and b selected. Each contains
    // call scans the whole sequence.
    private fun List<FilterItem>.combine(selected: Sequence<String>): List<FilterItem> =
        map { item -> FilterItem(item.name, selected.contains(item.name)) }

    fun toggle(item: FilterItem) {
        allFiltersFlow.value?.let { filters ->
            val changed = if (item.selected) {
                filters - "todo"
            } else {
                filters + "todo"
            }
            // Nothing here updates the list directly; the UI changes only if filtersFlow emits
            // again.
            noteApi.filtersSet(changed.toList())
        }
    }
}
