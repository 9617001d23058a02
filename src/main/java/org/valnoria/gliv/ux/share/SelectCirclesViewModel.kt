/*
 * Builds the list for choosing which circles to share with. setEntityId supplies a user id, which
 * drives the flow of circles that user has joined. That flow is combined with the selected ids and
 * the search text to produce a list with two sections: the selected circles first, then the
 * available ones. Online status feeds the empty state, and once that state becomes the network
 * one, all selections are cleared. Clicks toggle selections and emit SelectClicked, and filter
 * changes emit PinSearch. No circles flow until setEntityId is called, because the user id starts
 * as null and null is filtered out.
 */
package org.valnoria.gliv.ux.share

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.share.SelectCirclesViewModel.SelectCirclesAction
import org.valnoria.gliv.ux.share.SelectCirclesViewModel.SelectCirclesAction.PinSearch
import org.valnoria.gliv.ux.share.SelectCirclesViewModel.SelectCirclesAction.SelectClicked

class SelectCirclesViewModel @Inject constructor(
    analytics: Analytics,
    @ApplicationContext private val context: Context,
    circleApi: CircleApi,
    @Named("isUnitTest") isUnitTest: Boolean,
    savedStateHandle: SavedStateHandle,
    userApi: UserApi,
) : CirclesBaseViewModel<SelectCirclesAction>(analytics, circleApi, isUnitTest, savedStateHandle, userApi) {

    override val pageTitleId = R.string.circles_shared_circles_title

    private var allowOnlineState = true

    override val showSelectState: ObservableBoolean = ObservableBoolean(true)

    private val userIdFlow = MutableStateFlow<Uuid?>(null)
    private val searchDataFlow = MutableStateFlow(FilterData(""))

    /**
     * flatMapLatest drops the previous user's subscription whenever a new id arrives, so only the
     * latest user's circles are emitted.
     */
    private val circlesFlow: Flow<Collection<CircleSummary>> = userIdFlow
        .filterNotNull()
        .flatMapLatest { uuid -> circleApi.circlesJoinedFlow(uuid) }

    // Once offline is seen, stays offline until setArgs() resets it
    private val isOfflineFlow = userApi.isOnlineFlow().map { online ->
        if (!online) {
            allowOnlineState = false
        }
        // Reports offline while the latch is set, so an online value after an earlier false still
        // yields true.
        !allowOnlineState
    }

    /**
     * Holds NOT_EMPTY until both the circles flow and the offline flow have emitted at least once.
     */
    override val emptyStateFlow = combine(
        circlesFlow,
        isOfflineFlow
    ) { circles, isOffline -> updateEmptyState(circles.isEmpty(), isOffline) }.flowOnMain().asStateFlow(EmptyState.NOT_EMPTY, viewModelScope)

    private val selectedCircleIdsFlow = MutableStateFlow<List<Uuid>>(emptyList())
    /**
     * Keeps the order of the selected ids and skips any id missing from the current circles; such
     * ids stay in selectedCircleIdsFlow.
     */
    val selectedCirclesFlow = combine(circlesFlow, selectedCircleIdsFlow) { circles, selectedIds ->
        selectedIds.mapNotNull { selectedId ->
            circles.find { it.id == selectedId }
        }
    }

    override val circleItemsFlow = combine(circlesFlow, selectedCirclesFlow, searchDataFlow) { circles, selected, filterData ->
        combineAndFilter(circles, selected, filterData)
    }.flowOnDefault()

    fun setArgs(selectedCircleIds: List<Uuid>? = null) {
        if (selectedCircleIds != null) {
            selectedCircleIdsFlow.value = selectedCircleIds
        }
        // Resets the latch, but isOfflineFlow only reflects this on the next online-status
        // emission.
        allowOnlineState = true
    }

    fun setEntityId(entityId: Uuid) {
        userIdFlow.value = entityId
    }

    fun setFilterText(filter: String) {
        val searchData = FilterData(filter)
        searchDataFlow.value = searchData
        // Blank text such as "  " counts as inactive, so it sends PinSearch(false).
        sendAsync(PinSearch(searchData.isFilterActive))
    }

    private fun clearSelections() {
        selectCircles(emptyList())
    }

    private fun combineAndFilter(
        circles: Collection<CircleSummary>,
        selected: List<CircleSummary>,
        filterData: FilterData,
    ) = run {
        val selectedIds = selected.map { it.id }
        val selectedCircles = mutableListOf<CircleSummary>()
        val notSelectedCircles = mutableListOf<CircleSummary>()

        // The id in the sort key orders circles that share a name, e.g. two "Family" circles,
        // consistently.
        circles.sortedBy { it.name + "|" + it.id }.forEach { circle ->
            if (filterData.isFilterActive && !circle.name.contains(filterData.searchText, ignoreCase = true))
                return@forEach

            if (selectedIds.contains(circle.id))
                selectedCircles.add(circle)
            else
                notSelectedCircles.add(circle)
        }

        // Each section header is added only when its section has items, so a filter that matches
        // nothing yields an empty list.
        mutableListOf<CircleItem>().also { results ->
            if (selectedCircles.isNotEmpty()) {
                results.add(
                    CircleItem(
                        theType = CircleItem.Type.SHARE_WITH_HEADER,
                        selected = true,
                        headerText = context.getString(R.string.circle_share_section),
                    )
                )
                results.addAll(selectedCircles.map { CircleItem(theType = CircleItem.Type.ITEM, circleSummary = it, selected = true) })
            }
            if (notSelectedCircles.isNotEmpty()) {
                results.add(
                    CircleItem(
                        theType = CircleItem.Type.HEADER,
                        headerText = context.getString(R.string.circles_section_available),
                    )
                )
                results.addAll(notSelectedCircles.map { CircleItem(theType = CircleItem.Type.ITEM, circleSummary = it) })
            }
        }
    }

    override fun onItemClick(item: CircleItem) {
        // Header items carry no circleSummary, so clicks on them do nothing.
        val circleSummary = item.circleSummary ?: return

        if (item.selected) {
            selectedCircleIdsFlow.value = selectedCircleIdsFlow.value.toMutableList().apply {
                // Removes only the first occurrence of the id.
                remove(circleSummary.id)
            }
        } else {
            // Appends the id, so the new circle is last in selectedCirclesFlow even though the
            // list shows it in sorted order.
            selectedCircleIdsFlow.value = selectedCircleIdsFlow.value + circleSummary.id
        }
        sendAsync(SelectClicked)
    }

    fun selectCircles(selected: List<CircleSummary>) {
        selectedCircleIdsFlow.value = selected.map { it.id }
    }

    /**
     * Offline takes precedence over empty. For example, isEmpty=true with isOffline=true gives
     * CIRCLES_NETWORK.
     */
    fun updateEmptyState(isEmpty: Boolean, isOffline: Boolean) = run {
        (if (isOffline) EmptyState.CIRCLES_NETWORK
        else if (isEmpty) EmptyState.CIRCLES_SELECT
        else EmptyState.NOT_EMPTY).also {
            if (it == EmptyState.CIRCLES_NETWORK) {
                // This side effect runs inside emptyStateFlow's combine, so selections are cleared
                // each time that flow recomputes while offline.
                clearSelections()
            }
        }
    }

    sealed class SelectCirclesAction {
        object SelectClicked: SelectCirclesAction()
        data class PinSearch(val pinned: Boolean): SelectCirclesAction()
    }

    data class FilterData(
        val searchText: String,
    ) {
        val isFilterActive: Boolean get() = searchText.isNotBlank()
    }
}
