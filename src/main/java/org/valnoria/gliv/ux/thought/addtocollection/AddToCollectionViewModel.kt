/*
 * Lets the user pick at most one collection tag for a thought, or clear the pick, and hands the
 * choice back on save. Route arguments seed a "tagId" entry in the SavedStateHandle, which drives
 * the selected-tag and can-save flows. Save writes a result into resultSavedStateHandle, when the
 * caller has set it, and then pops back.
 */
package org.valnoria.gliv.ux.thought.addtocollection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.ChangeTagUseCase
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.thought.collection.CollectionsBaseViewModel
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavigationRoute

@HiltViewModel
class AddToCollectionViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope appScope: CoroutineScope,
    private val handleTagUseCase: ChangeTagUseCase,
    repo: NoteRepo,
    private val savedStateHandle: SavedStateHandle,
) : CollectionsBaseViewModel(analytics, appScope, repo, "Add/Move Thought to Collection") {

    /**
     * When this stays null, saving only pops back and hands no result to the previous screen.
     */
    var resultSavedStateHandle: SavedStateHandle? = null

    private val args = savedStateHandle.toRoute<AddToCollectionRoute>(NavTypeMap)

    private val isFromViewAllPage = args.isFromViewAll

    private val tagId = args.tagId

    /**
     * Reads the same "tagId" key that setTagId writes, so each selection change reaches the
     * selected-tag flow.
     */
    private val tagIdFlow = savedStateHandle.getStateFlow("tagId", tagId)

    /**
     * Fixed when the view model is created: it is true only when the route came with a tag, and it
     * picks the move page title.
     */
    private val tagPresentFlow = MutableStateFlow(tagId != null).asStateFlow()

    override val allTagsFlow: StateFlow<List<TagPlus>> = repo.getAllTagsFlow()
        .stateInDefault(viewModelScope, listOf())

    /**
     * Null when no tag is selected, or when no loaded tag has that id, for example while the tag
     * list is still empty.
     */
    private val selectedTagFlow = allTagsFlow.combine(tagIdFlow) { tags, tagId ->
        tags.firstOrNull { it.tag.id == tagId }
    }.stateInDefault(viewModelScope, null)

    // True when the selection differs from the initial tag, or always when opened from the view-all page
    private val isSelectedFlow = selectedTagFlow
        .map { selectedTag ->
            val isSelected = selectedTag?.tag?.id == tagId
            // For example, opened with tag A: picking B gives canSave true, and going back to A
            // gives false unless the page was opened from view-all.
            !isSelected || isFromViewAllPage
        }
        .stateInDefault(viewModelScope, false)

    val addToCollectionState = AddToCollectionState(
        allTagsFlow = allTagsFlow,
        canSaveFlow = isSelectedFlow,
        collectionsState = collectionsState,
        selectedTagFlow = selectedTagFlow,
        showMovePageTitleFlow = tagPresentFlow,
        onBack = { popBackStack() },
        onClear = { setTagId(null) },
        onSave = {
            val selectedTag = selectedTagFlow.value
            resultSavedStateHandle?.let { handle ->
                val tag = selectedTag?.tag
                // A cleared selection, or an id with no matching tag, is sent back as a removal
                // rather than an add.
                if (tag == null) {
                    handle["RemoveFromCollection"] = true
                } else {
                    handle["AddToCollection"] = tag
                }
            }
            popBackStack()
        },
        onTagCreateClick = {
            showNewTagDialogFlow.value = true
            tagTitleFlow.value = ""
        },
        onToggle = {
            val tagId = it.tag.id
            setTagId(if (tagId == tagIdFlow.value) null else tagId)
        },
    )

    init {
        // Copies the route's tag id into the handle, so the selection starts from the argument.
        setTagId(tagId)
    }

    fun setTagId(tagId: Uuid?) {
        savedStateHandle["tagId"] = tagId
    }

    companion object {
        val thoughtFragmentClasses = listOf<Class<out NavigationRoute?>>(
            ThoughtHomeRoute::class.java,
            ThoughtEditRoute::class.java,
            ThoughtDetailRoute::class.java,
            ThoughtListRoute::class.java,
        )
    }
}
