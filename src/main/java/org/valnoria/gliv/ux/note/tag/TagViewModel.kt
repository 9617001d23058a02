/*
 * Backs a tag picker for one note. setArgs loads every tag and marks those named in the note's
 * TAGS item, keeping that list in tagsFlow. Select and deselect calls change TagPlus objects in
 * place and bump versionFlow so the combined flows emit again. The search text drives the filtered
 * list and the create-tag flag. saveTags compares the selection with originalTags and then writes
 * or deletes the note item, so it needs setArgs to have set noteId first.
 */
package org.valnoria.gliv.ux.note.tag

import android.content.Context
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.tag.Tag
import org.valnoria.gliv.ui.base.BaseViewModel

class TagViewModel @ViewModelInject constructor(
    private val analytics: Analytics,
    @ApplicationContext private val context: Context,
    private val noteApi: NoteApi
) : BaseViewModel<TagViewModel.TagAction>() {

    /**
     * Assigned only in setArgs; calling saveTags before that throws because the property is still
     * uninitialized.
     */
    private lateinit var noteId: Uuid
    /**
     * Kept as a fresh id and the current time when the note has no TAGS item, so saving then makes
     * a new item.
     */
    private var noteItemId: Uuid = Uuid()
    private var creationDate: LocalDateTime = LocalDateTime.now()

    val searchVisibleObservable = ObservableField(false)
    val createTagObservable = ObservableField(false)

    private val searchTermFlow = MutableStateFlow("")
    private var searchTerm: String
        get() {
            // Reads the stored text trimmed, while the flows see the raw text that was set.
            return searchTermFlow.value.preferEmpty().trim()
        }
        set(value) {
            searchTermFlow.value = value
            // Runs after each assignment, so it overrides the flag that textChange sets just
            // before.
            createTagObservable.set(showCreateItem())
        }

    // Tags that were selected when the note was loaded
    private val originalTags: MutableList<Tag> = mutableListOf()

    /**
     * The list in tagsFlow is changed in place, and a StateFlow skips a value equal to its current
     * one, so this counter is bumped to force the combined flows to emit again.
     */
    private val versionFlow = MutableStateFlow(1)
    private val tagsFlow = MutableStateFlow<List<TagPlus>>(emptyList())
    /**
     * Nulls sort first, so a tag with no lastUsedOn leads, and the most recently used tag comes
     * last.
     */
    val selectedTagsFlow = combine(tagsFlow, versionFlow) { tags, _ -> tags }
        .map { tags ->
            tags
                .filter { it.isSelected }
                .sortedBy { it.tag?.lastUsedOn }
        }
        .flowOnDefault()
        .asStateFlow(emptyList(), viewModelScope)
    val filteredTagsFlow: Flow<List<TagPlus>> = combine(searchTermFlow, tagsFlow, versionFlow) { searchTerm, tags, _ ->
        updateFilteredTags(
            searchTerm = searchTerm,
            tags = tags
        )
    }.flowOnDefault()
    internal fun updateFilteredTags(
        searchTerm: String = searchTermFlow.value,
        tags: List<TagPlus> = tagsFlow.value
    ): List<TagPlus> {
        return tags
            .filter {
                // The match ignores case, and an empty term matches every name. Tags that are
                // already selected are left out.
                it.tag?.name?.contains(searchTerm, true) == true && !it.isSelected
            }
            .sortedByDescending {
                it.tag?.lastUsedOn
            }
            .ifEmpty {
                val createTag = Tag(searchTerm, null, 0)
                TagPlus(createTag, type = TagPlus.Type.CREATE)
                    .run { listOf(this) }
            }
    }

    fun textChange(text: CharSequence?) {
        val visible = text != null && text.isNotEmpty()
        searchVisibleObservable.set(visible)

        createTagObservable.set(visible)
        searchTerm = if (visible) text.toString() else ""
    }

    fun setArgs(args: TagFragmentArgs): Job = launch {
        noteId = args.noteId

        // Load all tags from the DB. Mark them all as unselected
        val tags = noteApi.tagsAll().map { tag ->
            TagPlus(tag)
        }.toMutableList()
        // Cleared so that calling setArgs again does not pile up entries from an earlier load.
        originalTags.clear()

        // Mark as selected the tags this note uses
        noteApi.notePlusGet(noteId)
            ?.items
            ?.firstOrNull { it.type == NoteItem.Type.TAGS }
            ?.also { noteItem ->
                noteItemId = noteItem.id
                creationDate = noteItem.creationDate
                // Entries are matched by name, and a name with no tag in the full list is skipped.
                noteItem.tags?.entries?.forEach { noteItemTagEntry ->
                    tags.firstOrNull { it.tag?.name == noteItemTagEntry.key }?.also { tagPlus ->
                        tagPlus.isSelected = true
                        originalTags.add(tagPlus.tag!!)
                    }
                }
            }

        tagsFlow.value = tags
    }

    private fun showCreateItem(): Boolean {
        tagsFlow.value.forEach {
            // Hides the create item if the term is empty or equals an existing name ignoring case,
            // for example "Work" when "work" exists.
            if (searchTerm.isEmpty() || it.tag?.name.equals(searchTerm, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    fun selectTagItem(item: TagPlus) {
        val tag = tagsFlow.value
            .findLast { tagPlus -> tagPlus.tag?.name == item.tag?.name }  // only change the most recently added item in case of duplicates
        tag?.also {
            it.isSelected = true
            it.tag?.also { selectedTag ->
                selectedTag.useCount += 1
                // A new lastUsedOn moves the tag to the end of the selected list and would put it
                // first in the filtered list.
                selectedTag.lastUsedOn = LocalDateTime.now()
            }
        }
        versionFlow.value += 1

        sendAsync(TagAction.ClearSearch)
    }

    fun deselectTagItem(item: TagPlus) {
        val tag = tagsFlow.value
            .findLast { tagPlus -> tagPlus.tag?.name == item.tag?.name }  // only change the most recently added item in case of duplicates
        tag?.also {
            it.isSelected = false
            it.tag?.also { deselectedTag ->
                deselectedTag.useCount -= 1
            }
        }
        versionFlow.value += 1
    }

    fun createTag() {
        val newList = tagsFlow.value.toMutableList()
        // A new list instance makes tagsFlow emit without bumping versionFlow, and the true
        // argument adds the tag already selected.
        val newTag = Tag(searchTerm, LocalDateTime.now(), 0)

        newList.add(TagPlus(newTag, true))
        tagsFlow.value = newList

        sendAsync(TagAction.ClearSearch)
    }

    fun saveTags() {
        val selectedTags: List<Tag> = selectedTagsFlow.value.mapNotNull { it.tag }
        val tagsString = selectedTags
            .sortedBy { it.lastUsedOn }
            .joinToString(context.getString(R.string.separator_comma)) { it.name }
        // Example: original {a, b} and selected {a, c} have the same size, but only one of two is
        // contained, so tagsChanged is true. Tags are compared with equals.
        val tagsChanged =
            selectedTags.size != originalTags.size ||
                    selectedTags.count { originalTags.contains(it) } != selectedTags.size

        if (tagsChanged) {
            val noteItem = NoteItem(
                id = noteItemId,
                noteId = noteId,
                creationDate = creationDate,
                type = NoteItem.Type.TAGS,
                data = tagsString,
            ).apply {
                isNew = true
                // A tag without lastUsedOn is stored with the current time.
                tags = selectedTags.map { it.name to (it.lastUsedOn ?: LocalDateTime.now()) }.toMap()
            }

            // With no tags selected the TAGS item is deleted instead of saved.
            if (noteItem.tags.isNullOrEmpty()) {
                noteApi.noteItemDelete(noteItem)
                analytics.postEvent("tag-delete")
            } else {
                noteApi.noteItemSet(noteItem)
                analytics.postEvent("tag-save")
            }
        }
    }

    /**
     * Only clears flags in memory, and useCount stays unchanged; nothing is stored until saveTags
     * runs.
     */
    fun removeAllTags() {
        tagsFlow.value.forEach {
            it.isSelected = false
        }
        versionFlow.value += 1
        analytics.postEvent("tag-delete")
    }

    /**
     * Sent after a select or create so the view can clear its search field.
     */
    sealed class TagAction {
        object ClearSearch : TagAction()
    }
}
