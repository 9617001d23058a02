/*
 * Backs the collection-editing screen: it loads the tag list once, lets the user reorder it in
 * memory and writes the final order on save. uiState hands the UI this list, the shared
 * collectionsState and the save, delete, move and rename callbacks.
 */
package org.valnoria.gliv.ux.thought.collection

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.repository.NoteRepo

@HiltViewModel
class CollectionsEditViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope appScope: CoroutineScope,
    val noteApi: NoteRepo
) : CollectionsBaseViewModel(analytics, appScope, noteApi, "Edit Collection") {

    val sortableNoteTagsFlow = MutableStateFlow<List<TagPlus>>(emptyList())
    
    val uiState = CollectionEditState(
        collectionsState = collectionsState,
        sortableNoteTagsFlow = sortableNoteTagsFlow,
        onSave = ::commit,
        onTagDelete = ::tagDelete,
        onTagMove = ::onTagMove,
        onTagRename = ::tagRename,
    )

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later repository changes never overwrite the
            // user's unsaved order.
            val allTags = noteApi.getAllTagsFlow().first()
            sortableNoteTagsFlow.value = allTags
        }
    }

    fun commit() {
        // Persist the current list order as each tag's position
        appScope.launch {
            // Launched in appScope rather than viewModelScope, so these writes are not tied to
            // this view model's lifetime.
            sortableNoteTagsFlow.value.withIndex().forEach { (index, obj) ->
                noteApi.tagReorder(
                    obj.tag,
                    index
                )
            }
        }
        // Runs without waiting for the launched writes to finish.
        popBackStack()
    }

    fun onTagMove(from: Int, to: Int) {
        sortableNoteTagsFlow.update { list ->
            list.toMutableList().apply {
                // removeAt runs first, so `to` indexes the shortened list: moving 0 to 2 in [A, B,
                // C] gives [B, C, A]; an out-of-range index throws.
                add(to, removeAt(from))
            }
        }
    }

}
