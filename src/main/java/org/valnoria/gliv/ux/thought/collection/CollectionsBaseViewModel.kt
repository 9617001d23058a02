/*
 * Manages creating, renaming and deleting note tags for a screen, keeping dialog visibility, the
 * title field and save-button state in flows that are bundled with callbacks into a
 * CollectionsState for the UI. Create and rename first check the typed title against the current
 * tag list. If the title is new, they write through the repository and post an analytics event on
 * appScope. If it is a duplicate, they open the duplicate dialog instead. tagRename and tagDelete
 * store the chosen tag in selectedTag, which the rename callback and the delete confirm action
 * read later, so they must be called first.
 */
package org.valnoria.gliv.ux.thought.collection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@Suppress("PropertyName")
open class CollectionsBaseViewModel(
    analytics: Analytics,
    protected val appScope: CoroutineScope,
    private val noteApi: NoteRepo,
    screenName: String
) : BaseViewModel(analytics, screenName = screenName) {

    var selectedTag: TagPlus? = null
    /**
     * Holds the name of the most recently deleted tag and is empty until a deletion happens; the
     * delete toast formats this value into its message.
     */
    private val deletedTagFlow: MutableStateFlow<String> = MutableStateFlow("")
    protected val showNewTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val showRenameTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val showDuplicateTagDialogFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    protected val tagTitleFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val canSaveTagFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as an empty list until the repository emits, so until then validateDuplicateTags
     * accepts any title.
     */
    open val allTagsFlow: StateFlow<List<TagPlus>> = noteApi.getAllTagsFlow().stateInDefault(viewModelScope, emptyList<TagPlus>())

    val collectionsState = CollectionsState(
        canSaveTagFlow = canSaveTagFlow,
        deletedTagFlow = deletedTagFlow,
        showDuplicateTagDialogFlow = showDuplicateTagDialogFlow,
        showNewTagDialogFlow = showNewTagDialogFlow,
        showRenameTagDialogFlow = showRenameTagDialogFlow,
        tagTitleFlow = tagTitleFlow,
        onDialogDuplicateTagDismiss = { showDuplicateTagDialogFlow.value = false },
        onDialogNewTagDismiss = { showNewTagDialogFlow.value = false },
        onDialogRenameTagDismiss = ::dialogRenameDismiss,
        onTagTitleChange = ::tagTitleChange,
        onTagCreate = {
            if (validateDuplicateTags()) {
                // The repository write and the analytics event are launched on the injected
                // appScope, not viewModelScope.
                appScope.launch {
                    noteApi.tagAdd(Uuid(), tagTitleFlow.value)
                    analytics.postEvent("New Collection", mapOf("Collection Name" to tagTitleFlow.value))
                }
            } else {
                // The new-tag dialog still closes below, so the duplicate dialog replaces it
                // rather than stacking on it.
                showDuplicateTagDialogFlow.value = true
            }
            showNewTagDialogFlow.value = false
        },
        onTagRename = {
            if (validateDuplicateTags()) {
                // With no selected tag, nothing is written, but the rename dialog still closes.
                selectedTag?.tag?.copy(name = tagTitleFlow.value)?.let { tag ->
                    appScope.launch {
                        noteApi.tagRename(tag)
                        analytics.postEvent("Rename Collection", mapOf("Collection Name" to tagTitleFlow.value))
                    }
                }
            } else {
                showDuplicateTagDialogFlow.value = true
            }
            showRenameTagDialogFlow.value = false
        },
    )

    fun tagDelete(item: TagPlus) {
        selectedTag = item

        setDialogUiState(
            buildDialogConfirm(
                R.string.thoughts_collection_delete_title,
                R.string.thoughts_collection_delete_content,
                R.string.action_delete,
                {
                    // selectedTag is read when the user confirms, not when the dialog was built,
                    // so a tagRename or tagDelete call in between changes which tag is deleted.
                    selectedTag?.let { tag ->
                        appScope.launch {
                            noteApi.tagDelete(tag.tag)
                            analytics.postEvent("Delete Collection")
                        }
                    }
                    // The name is captured before selectedTag is cleared on the next line, so the
                    // toast can still show it.
                    deletedTagFlow.value = selectedTag?.tag?.name.preferEmpty()
                    selectedTag = null
                    // The toast appears at once, before the launched delete has finished.
                    showToast({ it.getString(R.string.toast_delete_success).format(deletedTagFlow.value) }, true)
                },
                {
                    setDialogUiState(null)
                }
            )
        )
    }

    private fun tagTitleChange(newValue: String) {
        tagTitleFlow.value = newValue
        // Save is enabled only for titles with a non-whitespace character; for example, "  "
        // disables it.
        canSaveTagFlow.value = newValue.isNotBlank()
    }

    fun tagRename(item: TagPlus) {
        selectedTag = item
        // The current name is prefilled, so saving it unchanged, "Work" to "Work", matches the
        // tag's own entry and opens the duplicate dialog.
        tagTitleFlow.value = item.tag.name
        showRenameTagDialogFlow.value = true
    }

    private fun dialogRenameDismiss() {
        selectedTag = null
        showRenameTagDialogFlow.value = false
    }

    /**
     * The comparison is exact and case-sensitive, so "Work" does not clash with "work".
     */
    fun validateDuplicateTags(): Boolean = allTagsFlow.value.none { it.tag.name == tagTitleFlow.value }
}
