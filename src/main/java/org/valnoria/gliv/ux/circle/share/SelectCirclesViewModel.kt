/*
 * Builds the list shown when choosing circles to share with, and tracks which circles are chosen.
 * Joined circles come from the repository for the current account user. Invitable unit circles the
 * user has not joined are added only after uiState asks for them. Both feed a grouped, searchable
 * list of header and item rows, with previews merged in and selection flags set from
 * selectedCircleIdsFlow. The same joined circles and a sticky offline signal drive the empty
 * state, which also clears the selection whenever it reports a network problem.
 */
package org.valnoria.gliv.ux.circle.share

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

/**
 * Hilt supplies every dependency; the value bound as "isUnitTest" is passed to the base class as
 * isNetworkState, and the base page title is the fixed string "Share with Circles".
 */
@HiltViewModel
class SelectCirclesViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    circleRepo: CircleRepo,
    contextHolder: ContextHolderImpl,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    @Named("isUnitTest") isNetworkState: Boolean,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
    userManager: UserManager,
) : CirclesBaseViewModel(
    analytics = analytics,
    appScope = appScope,
    authenticationManager = authenticationManager,
    circleRepo = circleRepo,
    contextHolder = contextHolder,
    isNetworkState = isNetworkState,
    savedStateHandle = savedStateHandle,
    pageTitle = "Share with Circles",
    userRepo = userRepo,
    userManager = userManager
) {
    override val pageTitleId: Int = R.string.circles_shared_circles_title

    /**
     * Starts true and is set to false by isOnlineAllowed the first time the device is offline;
     * nothing in this class sets it back to true.
     */
    var allowOnlineState = true

    private val accountUserIdFlow = userManager.accountUserIdFlow

    val searchDataFlow: MutableStateFlow<FilterData> = MutableStateFlow(FilterData())

    /**
     * Waits for a non-null account id, and transformLatest cancels the previous joined-circles
     * stream whenever the id changes; sharing it lets its several consumers reuse one upstream
     * subscription.
     */
    private val summaryCircles = accountUserIdFlow
        .filterNotNull()
        .transformLatest {
            emitAll(circleRepo.circlesJoinedFlow(null))
        }
        .shareInWhileSubscribed(viewModelScope)

    /**
     * Has no null filter, so a null account id still starts circlesSortFlow; this flow supplies
     * only preview text and is not shared.
     */
    private val circlesFlow = accountUserIdFlow
        .transformLatest {
            emitAll(circleRepo.circlesSortFlow())
        }

    /**
     * Stays false until uiState is called, so unitCircles emits an empty list before then.
     */
    private val includeUnitCirclesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Invitable circles the user has not joined yet, only when unit circles are requested
    private val unitCircles = includeUnitCirclesFlow
        .combine(summaryCircles) { includeUnitCircles, summaryCircles ->
            if (!includeUnitCircles) {
                return@combine emptyList()
            }

            // Invitable circles are fetched again each time either input changes; for example, if
            // the joined ids are {A, B} and the invitable ids are {B, C}, only C becomes an item.
            val summaryCirclesIds = summaryCircles.map { it.id }
            circleRepo.circlesInvitableGet().filter {
                !summaryCirclesIds.contains(it.id)
            }.map {
                CircleItem(CircleItem.Type.ITEM, circleSummary = it)
            }
        }
        .shareInWhileSubscribed(viewModelScope)

    /**
     * Wraps each joined summary as an item row, and distinctBy keeps only the first row for each
     * id.
     */
    private val summaryCircleItems = summaryCircles.map {
        it.map {
            CircleItem(CircleItem.Type.ITEM, circleSummary = it)
        }.distinctBy { it.id }
    }

    // Emits true once the device has been seen offline; that state then sticks
    private val isOnlineAllowed = userRepo.isOnlineFlow.map { isOnline ->
        if (!isOnline) {
            allowOnlineState = false
        }
        // Emits the negation of the sticky flag, so the connectivity sequence online, offline,
        // online emits false, true, true.
        !allowOnlineState
    }

    override val emptyStateFlow: StateFlow<EmptyState> =
        summaryCircles
            .combine(isOnlineAllowed) { summaryCircles, isOnlineAllowed ->
                val isEmpty = summaryCircles.isEmpty()
                // The network check comes first, so a stuck offline state shows CIRCLES_NETWORK
                // even when circles exist; otherwise an empty joined list gives CIRCLES_SELECT.
                val emptyState = when {
                    isOnlineAllowed -> EmptyState.CIRCLES_NETWORK
                    isEmpty -> EmptyState.CIRCLES_SELECT
                    else -> EmptyState.NOT_EMPTY
                }
                // Clears the whole selection each time the network state is produced; flowOn(Main)
                // runs this lambda, and so this write, on the main dispatcher.
                if (emptyState == EmptyState.CIRCLES_NETWORK) {
                    selectCircles(emptyList())
                }
                emptyState
            }
            .flowOn(Dispatchers.Main)
            .stateInDefault(viewModelScope, EmptyState.NOT_EMPTY)

    private val selectedCircleIdsFlow = MutableStateFlow<Set<Uuid>>(emptySet())
    /**
     * Follows the iteration order of the selected id set, looks each id up first among the joined
     * circles and then among the unit circles, and silently drops any id found in neither.
     */
    val selectedCirclesFlow: StateFlow<List<CircleSummary>> = combine(
        summaryCircles,
        unitCircles,
        selectedCircleIdsFlow
    ) { summaryCircles, unitCircles, selectedCircleIds ->
            buildList {
                selectedCircleIds.forEach {
                    summaryCircles.firstOrNull { summary -> summary.id == it }
                        ?.let { summary -> add(summary) }
                    unitCircles.firstOrNull { summary -> summary.circleSummary?.id == it }
                        ?.let { summary ->
                            summary.circleSummary?.let { summary2 ->
                                add(summary2)
                            }
                        }
                }
            }
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The six-flow combine passes its values as an array, so the casts below depend on this
     * argument order; no row is emitted until every source, including the context, has emitted
     * once.
     */
    override val circleItemsFlow: StateFlow<List<CircleItem>> =
        combine(
            contextHolder.contextFlow,
            summaryCircleItems,
            unitCircles,
            circlesFlow,
            selectedCirclesFlow,
            searchTextFlow
        ) { values ->
            val context = values[0] as Context
            val poops = values[1] as List<CircleItem>
            val unitCircles = values[2] as List<CircleItem>
            val circlesData = values[3] as List<CircleApi.CirclePreview>
            val selectedCircles = values[4] as List<CircleSummary>
            val selectedUuids = selectedCircles.map { it.id }

            val mutableItems = mutableListOf<CircleItem>()

            // Unit sections come first: unit names that are not blank, without duplicates, in
            // natural string order, each followed by its circles sorted by name.
            if (poops.isNotEmpty()) {
                poops
                    .mapNotNull {
                        it.circleSummary?.unitName?.takeIf { it.isNotBlank() }
                    }
                    .distinct()
                    .sorted()
                    .forEach { unitName ->
                        mutableItems.add(
                            CircleItem(
                                type = CircleItem.Type.HEADER,
                                header = unitName
                            )
                        )
                        poops
                            .filter { it.circleSummary?.unitName == unitName }
                            .map { item ->
                                val cs = item.circleSummary
                                val uuid = cs?.id
                                // A preview is attached only when a preview's circleId equals the
                                // circle's id; otherwise the row is kept unchanged.
                                val circlePreview = circlesData.firstOrNull { preview -> uuid != null && preview.circleId == uuid }
                                if (circlePreview == null) {
                                    item
                                } else {
                                    item.copy(previewText = circlePreview.previewText)
                                }
                            }
                            .filter {
                                // The search text is read directly as a case-sensitive substring;
                                // an empty text matches every named circle.
                                it.circleSummary?.name?.contains(searchTextFlow.value) == true
                            }
                            .sortedBy {
                                it.circleSummary?.name
                            }
                            .forEach {
                                mutableItems.add(
                                    it.copy(
                                        selected = it.circleSummary?.id in selectedUuids
                                    )
                                )
                            }
                    }
            }

            // Rows with a null or blank unit name, including rows with no summary, go into the
            // "other" section in their original order, unsorted and not filtered by search here.
            poops.filter { it.circleSummary?.unitName.isNullOrBlank() }
                .map { item ->
                    val cs = item.circleSummary
                    val uuid = cs?.id
                    val circlePreview = circlesData.firstOrNull { preview -> uuid != null && preview.circleId == uuid }
                    if (circlePreview == null) {
                        item
                    } else {
                        item.copy(previewText = circlePreview.previewText)
                    }
                }
                .let { otherCircles ->
                    if (otherCircles.isNotEmpty()) {
                        mutableItems.add(
                            CircleItem(
                                type = CircleItem.Type.HEADER,
                                header = context.getString(R.string.circles_section_other)
                            )
                        )
                    }
                    otherCircles
                        .forEach {
                            mutableItems.add(
                                it.copy(
                                    selected = it.circleSummary?.id in selectedUuids
                                )
                            )
                        }
                }

            // Unit circles come last; sortedBy places rows with a null name before named ones.
            if (unitCircles.isNotEmpty()) {
                mutableItems.add(
                    CircleItem(
                        type = CircleItem.Type.HEADER,
                        header = context.getString(R.string.circles_section_unit)
                    )
                )
            }
            unitCircles.sortedBy {
                it.circleSummary?.name
            }.forEach {
                mutableItems.add(
                    it.copy(
                        selected = it.circleSummary?.id in selectedUuids
                    )
                )
            }

            // An empty search keeps every row, headers included; any other text drops all headers,
            // so "Bo" leaves only item rows whose names contain "Bo".
            mutableItems.filter {
                searchTextFlow.value.isEmpty() ||
                (it.type != CircleItem.Type.HEADER && it.circleSummary?.name?.contains(searchTextFlow.value) == true)
            }
        }
        .flowOn(scheduler)
        .stateInDefault(viewModelScope, emptyList())

    /** The ids of the selected circles. */
    var selectedCircleIds: Set<Uuid>
        get() = selectedCircleIdsFlow.value
        set(value) { selectedCircleIdsFlow.value = value }

    /**
     * Provides the context used to resolve the section header strings in circleItemsFlow.
     */
    fun setContext(context: Context) = contextHolder.set(context)

    fun resetContext() = contextHolder.reset()

    /**
     * Replaces the whole selection; circles that share an id collapse into one entry through
     * toSet.
     */
    fun selectCircles(selectedCircles: List<CircleSummary>) {
        selectedCircleIdsFlow.value = selectedCircles.map { it.id }.toSet()
    }

    /**
     * Each call overwrites the unit-circle flag, and every returned state shares the same
     * underlying flows.
     */
    fun uiState(includeUnitCircles: Boolean): SelectCirclesState {
        includeUnitCirclesFlow.value = includeUnitCircles

        return SelectCirclesState(
            circleItemsFlow = circleItemsFlow,
            emptyStateFlow = emptyStateFlow,
            searchTextFlow = searchTextFlow,
            onSearch = { searchTextFlow.value = it },
            onToggleCircle = {
                it.circleSummary?.let { circleSummary ->
                if (it.selected) {
                    // Toggling depends on the row's selected flag when it was built; each branch
                    // assigns a new set, which makes the StateFlow emit, and rows without a
                    // summary are ignored.
                    selectedCircleIdsFlow.value -= circleSummary.id
                } else {
                    selectedCircleIdsFlow.value += circleSummary.id
                }
            } }
        )
    }

    /**
     * Holds a search text that defaults to empty; searchDataFlow starts from this default.
     */
    data class FilterData(
        val searchText: String = "",
    )
}
