/*
 * Supplies the unit circles list by combining the signed-in user's monitored circles with the
 * search text, then filtering and sorting them into items on the default dispatcher. Setting
 * searchText re-runs the combine, and an account change switches the source circles.
 */
package org.valnoria.gliv.ux.circle.unit

import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class UnitCirclesViewModel
(
  circleApi: CircleApi,
  userApi: UserApi,
  userManager: UserManager,
) : CirclesBaseViewModel<Unit>(circleApi, userApi) {

  // Starts empty, and an empty search matches every circle because contains("") is always true.
  private val searchTextFlow = MutableStateFlow("")
  override val showDescription = ObservableBoolean(true)

  // Circles monitored by the signed-in user; empty while no user is signed in
  private val monitoredCirclesFlow: Flow<Collection<CircleSummary>> = userManager.getAccountUserIdFlow().flatMapLatest { uuid ->
    uuid?.let { circleApi.circlesMonitoredFlow(it) }
      ?: flowOf(listOf())
  }

  val circleItemsFlow: Flow<List<CircleItem>> = combine(monitoredCirclesFlow, searchTextFlow) { circles, searchText ->
    createCircleItems(circles, searchText)
  }.flowOnDefault()

  var searchText: String
    get() = searchTextFlow.value.preferEmpty()
    set(value) {
      // A StateFlow skips values equal to its current one. Trimming therefore makes
      // whitespace-only edits produce no new list.
      searchTextFlow.value = value.trim()
    }

  private fun createCircleItems(circles: Collection<CircleSummary>, searchText: String): List<CircleItem> {
    // A circle is kept when its name or its non-null group name contains the text, ignoring case.
    // For example, "north" keeps a circle named "Team" in the group "Northside". Sorting uses the
    // case-sensitive default String order.
    return circles.asSequence()
      .filter { it.name.contains(searchText, ignoreCase = true) || it.groupName?.contains(searchText, ignoreCase = true) == true }
      .sortedBy { it.name }
      .map { CircleItem(circleSummary = it) }
      .toList()
  }

  override fun onItemClicked(item: CircleItem) {
    // Items without a summary are ignored.
    item.circleSummary?.let { circlesViewModelChannel.sendAsync(CirclesBaseAction.ViewCircleDetails(it.id)) }
  }

}
