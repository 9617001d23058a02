/*
 * Keeps a live, searchable list of the circles monitored for each child in the signed-in account's
 * household. The account user id flows into household profiles, and each child profile flows into
 * that child's monitored circles. Both results land in two shared maps, and every change calls
 * combine, which rebuilds circleItemsFlow from the maps and the search text. The search text is
 * stored in the SavedStateHandle. Clicking a circle row sends a ViewCircleDetails action.
 */
package org.valnoria.gliv.ux.circle.family

import android.content.Context
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleItem.Type
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.getFlow
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class ChildrensCirclesViewModel constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    userApi: UserApi,
    userManager: UserManager,
) : CirclesBaseViewModel<ChildrensCirclesViewModel.ChildrensCirclesActions>(
    circleApi,
    userApi,
) {

    var searchText: String
        get() = searchTextFlow.value.preferEmpty()
        set(value) {
            // The text is trimmed before it is stored, so a query of only spaces becomes empty and
            // the description row comes back.
            searchTextFlow.value = value.trim()
            combine()
        }

    private val childrenProfiles = mutableMapOf<Uuid, ProfilePublic>()
    private val childrenCircles = mutableMapOf<Uuid, Collection<CircleSummary>>()
    /**
     * Stored under SEARCH_TEXT with an empty default.
     */
    private val searchTextFlow = savedStateHandle.getFlow(SEARCH_TEXT, "", viewModelScope)

    private val childrenProfilesFlow = userManager.accountUserIdFlow
        .flatMapLatest {
            // With no account user the profile list is empty, so the maps are cleared and the list
            // holds at most the description.
            it?.let { circleApi.householdProfilesFlow(it) } ?: flowOf(emptyList())
        }
    val circleItemsFlow = MutableStateFlow<List<CircleItem>>(emptyList())

    init {
        collectProfiles()
    }

    private fun collectProfiles(): Job = launch {
        childrenProfilesFlow.collectLatest {
            childrenProfiles.clear()
            childrenCircles.clear()
            combine()
            // coroutineScope waits on the per-child collectors, so this block runs until
            // collectLatest cancels it for the next profile list.
            coroutineScope {
                it.forEach { pp ->
                    childrenProfiles[pp.userId] = pp
                    // Each child gets its own collector for the current profile list; a new profile
                    // list cancels those collectors and clears the maps before starting again.
                    launch {
                        circleApi.circlesMonitoredFlow(pp.userId).collect { circles ->
                            childrenCircles[pp.userId] = circles
                            combine()
                        }
                    }
                }
            }
        }
    }

    // Builds the list: optional description, then each child's header followed by their matching circles
    private fun combine(
        profiles: Collection<ProfilePublic> = childrenProfiles.values,
        circles: Map<Uuid, Collection<CircleSummary>> = childrenCircles,
        searchText: String = this.searchText,
    ) {
        val list = mutableListOf<CircleItem>()
        // The description row appears only when no search is active.
        if (searchText.isBlank()) {
            list += CircleItem(type = Type.TEXT, text = context.getString(R.string.circles_childrens_circles_description))
        }
        for (profile in profiles.asSequence().sortedBy { it.preferredName }) {
            // A child whose circles have not arrived yet is skipped, header included.
            val childsCircles = circles[profile.userId] ?: continue
            // The header is added even when the filter below leaves that child with no circles.
            list += CircleItem(type = Type.HEADER, text = profile.preferredName)
            list += childsCircles.asSequence()
                .sortedBy { it.name }
                .filter { it.memberId == profile.userId && it.name.contains(searchText, true) }
                .map { circle ->
                    CircleItem(type = Type.ITEM, circleSummary = circle)
                }
        }
        circleItemsFlow.value = list
    }

    /**
     * Text and header rows have no circleSummary, so clicking them does nothing.
     */
    override fun onItemClicked(item: CircleItem) {
        item.circleSummary?.also { circleSummary ->
            sendAsync(ChildrensCirclesActions.ViewCircleDetails(circleSummary))
        }
    }

    sealed class ChildrensCirclesActions {
        data class ViewCircleDetails(val circleSummary: CircleSummary) : ChildrensCirclesActions()
    }

    companion object {
        private const val SEARCH_TEXT = "searchText"
    }
}
