/*
 * Loads the saved tag ids, suggested tags and all tags once each on the IO dispatcher, merges them
 * into one name-sorted list whose items are flagged selected or suggested, and derives selected,
 * suggested and search-result lists from it for a data-binding screen. The private combine changes
 * the shared TagItem objects through tagMap and sets emptyStateObservable as a side effect. Search
 * results and the visibility fields update whenever the tag list or search term changes. toggle
 * flips one tag and assigns new lists to the derived flows, while saveFeedPrefs posts analytics,
 * sends the selected ids and refreshes cards when that call completes.
 */
package org.valnoria.gliv.ux.profile.feedprefs

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.FeedPrefApi
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnDefault
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.util.Selectable
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.flowOnIO
import org.valnoria.gliv.util.ext.flowOnMain

class FeedPreferenceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val cardApi: CardApi,
    private val feedPrefApi: FeedPrefApi,
) : BaseViewModel<FeedPreferenceViewModel.FeedPrefsAction>() {

    private val debouncer = Debouncer()

    /**
     * Holds the same TagItem instances as the merged list, so flags set through this map show up
     * in the list items.
     */
    private val tagMap = HashMap<Uuid, TagItem>()
    private val searchTermFlow = MutableStateFlow("")

    private val selectedIdsRemoteFlow = flow { emit(feedPrefApi.feedPrefsGet()) }.flowOnIO()
    private val suggestedTagsRemoteFlow = flow { emit(feedPrefApi.tagsGetSuggested()) }.flowOnIO()
    private val allTagsRemoteFlow = flow { emit(feedPrefApi.tagsGetAll()) }.flowOnIO()

    /**
     * Emits only after all three remote flows have emitted; until then the value stays an empty
     * list.
     */
    private val allTagsFlow: StateFlow<List<TagItem>> =
        combine(selectedIdsRemoteFlow, suggestedTagsRemoteFlow, allTagsRemoteFlow) { selected, suggested, all ->
            combine(selected, suggested, all)
        }
            .flowOnDefault()
            .asStateFlow(emptyList(), viewModelScope)

    /**
     * Sets emptySelectedVisibility on each update, so an empty selection shows the empty view.
     */
    val selectedTagsLocalFlow: StateFlow<List<TagItem>> =
        allTagsFlow
            .map { allTags -> allTags.filter { it.selected } }
            .onEach { emptySelectedVisibility.set(if (it.isEmpty()) View.VISIBLE else View.GONE) }
            .flowOnMain()
            .asStateFlow(emptyList(), viewModelScope)

    /**
     * The selected list is only a trigger here; its value is ignored and the filter reads the
     * flags on allTags, which toggle changes in place.
     */
    val suggestedTagsLocalFlow: StateFlow<List<TagItem>> =
        combine(allTagsFlow, selectedTagsLocalFlow) { allTags, _ ->
            allTags.filter { it.suggested && !it.selected }
        }
            .flowOnDefault()
            .asStateFlow(emptyList(), viewModelScope)

    /**
     * This is a plain Flow, not a StateFlow, so it filters and sets visibility only while
     * collected.
     */
    val searchResultsFlow: Flow<List<TagItem>> =
        combine(allTagsFlow, searchTermFlow) { allTags, searchTerm ->
            if (searchTerm.isNotBlank()) {
                // Matching ignores case, so the term "ca" matches "Cats"; already selected tags
                // are left out.
                allTags.filter { it.feedPref.name.contains(searchTerm, ignoreCase = true) && !it.selected }
            } else {
                emptyList()
            }.also {
                suggestedVisibility.set(if (searchTerm.isNotBlank()) View.GONE else View.VISIBLE)
                emptyResultsVisibility.set(if (searchTerm.isNotBlank() && it.isEmpty()) View.VISIBLE else View.GONE)
                resultsVisibility.set(if (searchTerm.isNotBlank() && it.isNotEmpty()) View.VISIBLE else View.GONE)
                loadingResultsVisibility.set(View.GONE)
            }
        }

    val emptyStateObservable = ObservableField(EmptyState.NOT_EMPTY)
    val emptyResultsVisibility = ObservableInt()
    val emptySelectedVisibility = ObservableInt()
    val resultsVisibility = ObservableInt()
    val loadingResultsVisibility = ObservableInt()
    val suggestedVisibility = ObservableInt()

    /**
     * The origin is kept in savedStateHandle so saveFeedPrefs can later add it as an analytics
     * key.
     */
    fun setArgs(args: FeedPreferenceFragmentArgs) {
        savedStateHandle[ORIGIN] = args.origin
    }

    private fun combine(
        tagIdList: List<Uuid>,
        suggestedTags: List<TagItem>,
        tagList: List<TagItem>
    ): List<TagItem> {
        emptyStateObservable.set(
            if (tagList.isEmpty()) EmptyState.FEED_PREFERENCES else EmptyState.NOT_EMPTY
        )
        // All tags are registered first, so the next two steps can find them; ids missing from the
        // map are skipped by the safe call.
        tagList.forEach { tagMap[it.feedPref.id] = it }
        suggestedTags.forEach { tagMap[it.feedPref.id]?.suggested = true }
        tagIdList.forEach { tagMap[it]?.selected = true }

        // Sorting on the lowercased name gives an order that ignores case.
        return tagList.sortedBy { it.name.lowercase(Locale.getDefault()) }
    }

    fun onMatchingTagClick(tagItem: TagItem) = debouncer.debounce { sendAsync(FeedPrefsAction.TagClick(tagItem)) }

    fun onTagClick(tagItem: TagItem) = debouncer.debounce { toggle(tagItem) }

    fun saveFeedPrefs() {
        // Relies on combine having set FEED_PREFERENCES when the full tag list came back empty.
        if (emptyStateObservable.get() == EmptyState.FEED_PREFERENCES) {
            // Do not save when no tags exist.
            return
        }

        // Reads the flags from allTagsFlow.value, which holds the same objects that toggle
        // changes, so toggled selections are saved.
        val tags = allTagsFlow.value.filter { it.selected }
        analytics.postEvent(
            "Discover Feed Preference Save",
            mutableMapOf("Feed Preferences" to tags.map { it.feedPref.name }.joinToString()).apply {
                // When an origin was stored, its value becomes a key mapped to "True".
                savedStateHandle.get<String?>(ORIGIN)?.let { origin ->
                    put(origin, "True")
                }
            }
        )

        // Cards are refreshed once the preferences are saved so the feed reflects the new
        // selection.
        feedPrefApi.feedPrefsSet(tags.map { it.feedPref.id }).invokeOnCompletion { cardApi.refresh() }
    }

    fun setSearchTerm(searchTerm: String) { searchTermFlow.value = searchTerm }

    /**
     * Returns null, launching nothing, when the argument is not a TagItem; the current lists are
     * read before the coroutine starts.
     */
    fun toggle(tag: Selectable): Job? = (tag as? TagItem)?.let { tagItem ->
        var selectedList = selectedTagsLocalFlow.value
        var suggestedList = suggestedTagsLocalFlow.value
        viewModelScope.launchOnDefault {
            // Flipping the flag changes the shared object, so allTagsFlow sees the new state too.
            tagItem.apply { selected = !selected }
            var suggestions = false
            if (tagItem.selected) {
                selectedList = (selectedList + tagItem).sortedBy { it.name.lowercase(Locale.getDefault()) }
                // Only suggested tags move between the suggested and selected lists; other tags
                // change only the selected list.
                if (tagItem.suggested) {
                    suggestedList = suggestedList - tagItem
                    suggestions = true
                }
            } else {
                selectedList = selectedList - tagItem
                if (tagItem.suggested) {
                    suggestedList = (suggestedList + tagItem).sortedBy { it.name.lowercase(Locale.getDefault()) }
                    suggestions = true
                }
            }
            // The new lists are assigned on the main thread, and the suggested list is assigned
            // only when it changed.
            withContextMain {
                (selectedTagsLocalFlow as MutableStateFlow<List<TagItem>>).value = selectedList
                if (suggestions) {
                    (suggestedTagsLocalFlow as MutableStateFlow<List<TagItem>>).value = suggestedList
                }
            }
        }
    }

    sealed class FeedPrefsAction {
        data class TagClick(val tag: TagItem) : FeedPrefsAction()
    }


    companion object {
        private const val ORIGIN = "origin"
    }

}
