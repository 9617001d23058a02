package org.valnoria.gliv.ux.event.upcoming

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.UnseenUpdatesUseCase
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.ux.circle.sharedList.ActivitiesSearchBarState
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

@KoinViewModel
class EventsViewModel(
    analytics: Analytics,
    private val appScope: CoroutineScope,
    cardRepo: CardRepo,
    val dateFormatUtil: DateFormatUtil,
    private val devicePrefsApi: DevicePrefsRepo,
    private val eventApi: EventRepo,
    private val externalIntents: ExternalIntents,
    uuuc: UnseenUpdatesUseCase,
    userManager: UserManager,
) : BaseViewModel(analytics) {

    private val updateFlow = RefreshFlow()

    /**
     * All Activities Action Params
     */
    private val argsFlow = MutableStateFlow<EventListRoute?>(null)

    /**
     * All Activities Info
     */
    private val argsRouteFlow = argsFlow.routeNotNull()
    val circleNameFlow = argsFlow.circleNameOf().stateInDefault(viewModelScope, null)
    val isParentViewFlow = argsFlow.isParentViewOf().stateInDefault(viewModelScope, false)

    /**
     * Search ALL Activities/Events
     */
    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow = _searchTextFlow.asStateFlow()
    /**
     * Consumers of the debounced text only see a change after typing pauses for 500 ms;
     * searchTextFlow itself updates immediately.
     */
    val debounceSearchTextFlow = _searchTextFlow.debounce(500).stateInEagerly(viewModelScope, "")

    /**
     * transformLatest cancels the previous user's RSVP stream when the account changes, and a
     * signed-out user yields an empty list instead of no emission.
     */
    private val rsvpsFlow = userManager.accountUserIdFlow.transformLatest { userId ->
        if (userId != null) {
            emitAll(eventApi.getRsvpItemsForUserFlow(userId))
        } else {
            emit(emptyList())
        }
    }

    /**
     * Switching routes cancels the stream for the old circle; a route with no circle emits an
     * empty list so the state does not keep stale events.
     */
    val circleFutureEventsFlow = argsRouteFlow.transformLatest { route ->
        val circleId = route.circleId
        if (circleId != null) {
            emitAll(eventApi.streamFutureEvents(circleId))
        } else {
            emit(emptyList())
        }
    }.stateInDefault(viewModelScope, emptyList())

    val circlePastEventsFlow = argsRouteFlow.transformLatest { route ->
        val circleId = route.circleId
        if (circleId != null) {
            emitAll(eventApi.streamPastEvents(circleId))
        } else {
            emit(emptyList())
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * All Activities Screen Header Content
     */
    val whatsNewCount = uuuc(viewModelScope).whatsNewCountFlow

    /**
     * Each refresh request restarts the update stream with its force flag, cancelling any load
     * still running.
     */
    private val updateEventsFlow = updateFlow.transformLatest { forceUpdate ->
        emitAll(eventApi.getUpdateActivitiesFlow(forceUpdate))
    }

    val accountUserId = userManager.accountUserId

    private val todayFlow = TodayFlow(viewModelScope)
    private val eventsSeenFlow = eventApi.eventsSeenFlow.shareInWhileSubscribed(viewModelScope)
    private val activitiesEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)

    /**
     * combine waits for all four sources to emit once before producing a value, so nothing appears
     * until updates, RSVPs, today and seen state are all known.
     */
    private val allUpcomingEventsFlow = combine(
        updateEventsFlow,
        rsvpsFlow,
        todayFlow,
        eventsSeenFlow,
        allUpcomingEventsCombiner(),
    ).shareInWhileSubscribed(viewModelScope)

    val selectedEventsAllTabFlow = MutableStateFlow(EventsAllTabs.Upcoming)
    fun onSelectedTab(selectedTab: EventsAllTabs) {
        analytics.postEvent("Select Tab", mapOf("Source" to "All Activities Screen"), mapOf("Tab" to selectedTab.name))
        selectedEventsAllTabFlow.value = selectedTab
    }

    val activityFilterFlow = devicePrefsApi.activityFilterFlow.stateInDefault(viewModelScope, ActivityFilter.ALL)

    /**
     * Search Results
     */
    private val _searchingAllActivitiesFlow = MutableStateFlow(false)
    val searchingAllActivitiesFlow = _searchingAllActivitiesFlow.asStateFlow()

    val filteredUpcomingEventsFlow = combine(
        allUpcomingEventsFlow,
        searchTextFlow,
        activityFilterFlow,
        filteredUpcomingCombiner(),
    )
        .onEach(filteredUpcomingTransform())
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Past events draw from every stored event sorted by start date, with the upcoming results,
     * filter and search text passed alongside.
     */
    val pastEventsFlow = combine(
        filteredUpcomingEventsFlow,
        (eventApi.dbManager.getDatabase() as UserDatabase).eventDao().findAllSortByStartDate(),
        activityFilterFlow,
        searchTextFlow,
        pastEventsCombiner(),
    ).stateInDefault(viewModelScope, emptyList())

    private val filteredSomeEventsFlow = combine(
        activityFilterFlow,
        allUpcomingEventsFlow,
        filteredSomeSource(),
    )
        .onEach(filteredSomeTransform())
        .shareInWhileSubscribed(viewModelScope)
    val someEventsFlow = filteredSomeEventsFlow
        .someEventsMap(this)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The 250 ms debounce lets rapid list changes settle before the first item is published.
     */
    val firstItemFlow = someEventsFlow
        .firstItemMap()
        .debounce(250)
        .stateInDefault(viewModelScope, null)
    /**
     * Eager collection keeps this value current even before the UI subscribes.
     */
    val showViewAllFlow = filteredSomeEventsFlow
        .showViewAllMap()
        .stateInEagerly(viewModelScope, false)

    /**
     * Ids collected here are marked seen when the view model is cleared.
     */
    var toClear = emptySet<Uuid>()

    /**
     * Activity Ideas
     */
    private val allActivityIdeasFlow = cardRepo.activityIdeasFlow()
        .shareInWhileSubscribed(viewModelScope)
    val activityIdeasFlow = allActivityIdeasFlow
        .activityIdeasMap()
        .stateInDefault(viewModelScope, emptyList())
    val activityIdeasViewAllFlow = allActivityIdeasFlow
        .activityIdeasViewAllMap()
        .stateInDefault(viewModelScope, false)

    /**
     * Inserts a month/year header in front of every event that starts a new month.
     */
    internal fun addMonthAndYearHeader(list: List<EventItem>): List<Any> {
        val headerFunction = MonthHeaderFunction(this)
        // The header function is built before the empty check but never consulted for an empty
        // list; an empty input is returned as is.
        if (list.isEmpty()) return list

        // Capacity assumes only a few month headers; ArrayList grows past it when the list spans
        // more months.
        val result = ArrayList<Any>(list.size + 4)
        // A null previous item always yields a header, so the first event starts a month group.
        headerFunction(null, list.first())?.let { result.add(it) }
        result.add(list.first())
        for (i in 1 until list.size) {
            val item = list[i]
            headerFunction(list[i - 1], item)?.let { result.add(it) }
            result.add(item)
        }
        // A null current item always yields null, so this adds nothing today and only matters if
        // the header rule changes.
        headerFunction(list.last(), null)?.let { result.add(it) }
        // Returning the original list when no header was added keeps the same instance for
        // callers.
        return if (result.size != list.size) result else list
    }

    internal fun searchTextInEvent(event: Event, searchText: String): Boolean {
        return searchText.isEmpty() ||
            event.title.contains(searchText, ignoreCase = true) ||
            (event.location ?: "").contains(searchText, ignoreCase = true) ||
            (event.address ?: "").contains(searchText, ignoreCase = true) ||
            (event.purpose ?: "").contains(searchText, ignoreCase = true)
    }

    fun getAllActivitiesListState(
        route: EventListRoute?,
        circleName: String?,
        onLockClick: (EventItem, Boolean) -> Unit,
    ): AllActivitiesListState {
        // Writing the route here drives every route-based flow, so this call must happen before
        // those flows are read.
        argsFlow.value = route
        // When the route names a circle, the circle streams replace the global lists and the
        // activity filter is hidden by passing null.
        return AllActivitiesListState(
            activityFilterFlow = if (route?.circleId != null) null else activityFilterFlow,
            selectedIsCoordinator = if (route?.circleName != null) {
                circleNameFlow
            } else {
                null
            },
            selectedTabFlow = selectedEventsAllTabFlow,
            upcomingFlow = if (route?.circleId != null) {
                circleFutureEventsFlow
            } else {
                filteredUpcomingEventsFlow
            },
            pastFlow = if (route?.circleId != null) {
                circlePastEventsFlow
            } else {
                pastEventsFlow
            },
            coordinatorName = circleName,
            onCalendarExport = ::onCalendarExport,
            onLockClick = { item, includeSyncCheckbox ->
                markSeen(item)
                onLockClick(item, includeSyncCheckbox)
            },
            onRsvpChange = ::onRsvpChange,
            onResume = ::onResume,
            onSelectedTab = ::onSelectedTab,
        )
    }

    private fun markSeen(event: EventItem) {
        // appScope outlives this view model, so the write completes even if the screen closes
        // right away.
        appScope.launch {
            eventApi.markEventSeen(event.event.id)
        }
    }

    fun onResume() {
        // tryRefresh signals updateFlow, which restarts the update stream in updateEventsFlow.
        updateFlow.tryRefresh()
    }

    fun onRsvpChange(eventItem: EventItem, rsvpStatus: RsvpStatus) {
        appScope.launch {
            eventApi.updateRsvp(eventItem.event, rsvpStatus)
        }
    }

    fun onCalendarExport(eventItem: EventItem) {
        analytics.postEvent("Export Activity ", mapOf("Source" to "Upcoming Activities"))
        if (externalIntents.insertToCalender(eventItem.event)) {
            showToast({ context -> context.getString(R.string.activity_export_success) }, true)
        } else {
            showToast({ context -> context.getString(R.string.activity_export_failed) }, true)
        }
    }

    override fun onCleared() {
        // This runs on appScope because viewModelScope is already cancelled at this point.
        appScope.launch {
            eventApi.markEventsSeen(toClear)
        }

        super.onCleared()
    }

    /**
     * Activities Search Bar State
     */
    val activitiesSearchBarState = ActivitiesSearchBarState(
        searchTextFlow = searchTextFlow,
        onSearchTextChanged = ::onSearch,
        onClearClick = ::onClearSearchText,
    )

    private fun onSearch(phrase: String) {
        analytics.postEvent("Search Activities")
        _searchTextFlow.value = phrase
    }

    fun onClearSearchText() {
        _searchTextFlow.value = ""
    }
}
