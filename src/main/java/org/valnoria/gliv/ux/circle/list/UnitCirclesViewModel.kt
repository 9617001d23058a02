/*
 * Builds the list of circles monitored by the signed-in account, filtered by the search text and
 * sorted by name. The account id switches to the repository's monitored-circles flow, which is
 * combined with the base class's searchTextFlow. The work runs on the injected dispatcher, and
 * each result is held as a StateFlow in viewModelScope. firstItemFlow and circleUserFlow are both
 * derived from circleItemsFlow.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class UnitCirclesViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    repo: CircleRepo,
    contextHolder: ContextHolderImpl,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    @Named("isUnitTest") isUnitTest: Boolean,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
    userManager: UserManager,
) : CirclesBaseViewModel(
    analytics,
    appScope,
    authenticationManager,
    repo,
    contextHolder,
    isUnitTest,
    savedStateHandle,
    "Administered Circles List",
    userRepo,
    userManager
) {
    override val pageTitleId = R.string.circles_organization_circles

    init {
        // Reads the route arguments; the result itself is not used here
        savedStateHandle.toRoute<CircleHomeRoute>(NavTypeMap)
    }

    /**
     * flatMapLatest drops the previous account's circle stream whenever the account id changes. A
     * null id yields an empty list instead.
     */
    override val circleItemsFlow: StateFlow<List<CircleItem>> =
        userManager.accountUserIdFlow
            .flatMapLatest {
                (it?.let { uuid -> repo.circlesMonitoredFlow(uuid) }
                    ?: flowOf(emptyList()))
            }
            .combine(searchTextFlow) { circles, searchText ->
                circles.asSequence().filter {
                    // Matching ignores case. A circle whose groupName is null can still match by
                    // name, because a null groupName gives null and null == true is false.
                    it.name.contains(searchText, true) || it.groupName?.contains(searchText, true) == true
                }.sortedBy { it.name }
                    .map { CircleItem(circleSummary = it) }
                    .toMutableList()
                    .apply {
                        // Neighbouring circles with the same name also show their unit name
                        forEachIndexed { index, circleItem ->
                            val previousItem = getOrNull(index - 1)

                            // Replacing elements by index does not change the list's size, so
                            // iterating while writing is fine. Worked example: sorted names [A, B,
                            // B] make index 2 match index 1, so both B items get their unitName. A
                            // run of three equal names sets unitName on all three.
                            if (previousItem != null && circleItem.circleSummary?.name == previousItem.circleSummary?.name) {
                                this[index - 1] = previousItem.copy(unitName = previousItem.circleSummary?.unitName)
                                this[index] = circleItem.copy(unitName = circleItem.circleSummary?.unitName)
                            }
                        }
                    }
            }
            .flowOn(scheduler)
            .stateInDefault(viewModelScope, listOf())

    /**
     * The debounce of 500 ms means a rapid series of search edits emits only the settled first
     * item.
     */
    override val firstItemFlow: StateFlow<CircleItem?> =
        circleItemsFlow
            .map { it.firstOrNull { item -> item.type == CircleItem.Type.ITEM } }
            .debounce(500)
            .stateInDefault(
                viewModelScope,
                null
            )

    val circleUserFlow =
        circleItemsFlow
            .map {
                // Takes the first item whose summary has an id and wraps that id in CircleUser.
                // The result is null for an empty list.
                it.mapNotNull { item ->
                    item.circleSummary?.id?.let { id -> CircleUser(id) }
                }.firstOrNull()
            }
            .stateInDefault(viewModelScope, null)

    /**
     * Read-only view of the shared search text.
     */
    val searchTextUnitCircleFlow = searchTextFlow.asStateFlow()
}
