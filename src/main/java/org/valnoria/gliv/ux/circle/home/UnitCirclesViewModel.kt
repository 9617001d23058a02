/*
 * Turns the signed-in account's monitored circles into a searchable list of circle items sorted by
 * name, and opens a circle's details when an item is clicked. The account id flow selects the
 * monitored-circles flow. That flow is combined with the base class's search text to rebuild the
 * list. The tablet redirect is derived from the same list.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.util.ext.flowOnDefault

class UnitCirclesViewModel @Inject constructor(
    analytics: Analytics,
    circleApi: CircleApi,
    @Named("isUnitTest") isUnitTest: Boolean,
    savedStateHandle: SavedStateHandle,
    userApi: UserApi,
    userManager: UserManager,
) : CirclesBaseViewModel<Unit>(analytics, circleApi, isUnitTest, savedStateHandle, userApi) {

    override val pageTitleId = R.string.circles_unit_circles

    override val showDescription = ObservableBoolean(true)

    /**
     * When the account id changes, the previous monitored-circles flow is cancelled and the new
     * one is collected. A null id emits a single empty list.
     */
    private val monitoredCirclesFlow: Flow<Collection<CircleSummary>> = userManager.accountUserIdFlow.transformLatest {
        emitAll(it?.let { circleApi.circlesMonitoredFlow(it) } ?: flowOf(listOf()))
    }

    /**
     * Emits only after both sources have emitted once, then rebuilds the list on every later
     * emission from either source.
     */
    override val circleItemsFlow = combine(monitoredCirclesFlow, searchTextFlow) { monitoredCircles, searchText ->
        createCircleItems(monitoredCircles, searchText)
    }.flowOnDefault()

    // Redirects to the first circle that has an id, or null when there is none
    override val redirectTabletFlow = circleItemsFlow.map { items -> items.firstOrNull { it.circleSummary?.id != null }?.let { CircleUser(it.circleSummary!!.id) } }

    /**
     * An empty search matches every circle, because contains("") is true. For example, "lab"
     * matches a name "Lab A" or a group "Lab Team", but a circle with a null group matches only
     * through its name. Sorting is case-sensitive, and equal names keep their input order.
     */
    private fun createCircleItems(circles: Collection<CircleSummary>, searchText: String): List<CircleItem> {
        return circles.asSequence()
            .filter { it.name.contains(searchText, ignoreCase = true) || it.groupName?.contains(searchText, ignoreCase = true) == true }
            .sortedBy { it.name }
            .map { CircleItem(circleSummary = it) }
            .toList()
    }

    override fun onItemClick(item: CircleItem) {
        // Items without a summary are ignored, so no action is sent for them.
        val circleSummary = item.circleSummary ?: return
        circlesBaseViewModelChannel.sendAsync(CirclesBaseAction.ViewCircleDetails(circleSummary.id))
    }
}
