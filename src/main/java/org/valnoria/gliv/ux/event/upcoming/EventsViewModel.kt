/*
 * Supplies the state flows and actions for an activities screen. Calling getAllActivitiesListState
 * sets argsFlow, and the route it gets chooses between a circle's future and past events and the
 * account-wide lists. Account-wide upcoming events are reloaded each time updateFlow fires
 * (onResume does this). They are combined with the user's RSVPs, the current day and the seen
 * state, then filtered by search text and activity filter. Past events come from a database list
 * combined with those same inputs. Writes such as badge clears and RSVPs are launched on appScope
 * rather than viewModelScope.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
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
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.ux.circle.sharedList.ActivitiesSearchBarState
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

/**
 * appScope runs the writes from markSeen, onRsvpChange and onCleared, so they are not cancelled
 * along with viewModelScope.
 */
@HiltViewModel
class EventsViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope internal val appScope: CoroutineScope,
    cardRepo: CardRepo,
    val dateFormatUtil: DateFormatUtil,
    internal val devicePrefsApi: DevicePrefsRepo,
    internal val eventApi: EventRepo,
    private val externalIntents: ExternalIntents,
    uuuc: UnseenUpdatesUseCase,
    userManager: UserManager,
) : BaseViewModel(analytics, "") {

    /**
     * Each refresh makes updateEventsFlow cancel any unfinished load and start a new one.
     */
    internal val updateFlow = RefreshFlow()

    /**
     * All Activities Action Params
     */
    internal val argsFlow = MutableStateFlow<EventListRoute?>(null)

    /**
     * All Activities Info
     */
    private val argsRouteFlow = argsFlow.routeNotNull()
    /**
     * mapNotNull skips null routes and routes without a circle name, so the last known name (null
     * before any) stays when argsFlow later becomes null.
     */
    val circleNameFlow = argsFlow.circleNameOf().stateInDefault(viewModelScope, null)
    /**
     * Like circleNameFlow, this keeps the last non-null isParentView value, starting from false.
     */
    val isParentViewFlow = argsFlow.isParentViewOf().stateInDefault(viewModelScope, false)

    /**
     * Search ALL Activities/Events
     */
    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow = _searchTextFlow.asStateFlow()
    /**
     * Holds the text only after 500 ms without further typing, and it starts collecting at once
     * with an empty initial value.
     */
    val debounceSearchTextFlow = _searchTextFlow.debounce(500).stateInEagerly(viewModelScope, "")

    /**
     * transformLatest drops the previous user's RSVP stream when the account id changes, and a
     * signed-out (null) id yields an empty list.
     */
    internal val rsvpsFlow = userManager.accountUserIdFlow.transformLatest { userId ->
        if (userId != null) {
            emitAll(eventApi.rsvpsByUserFlow(userId))
        } else {
            emit(emptyList())
        }
    }

    /**
     * Only non-null routes reach here. A route without circleId gives an empty list, and a new
     * route cancels collection for the previous circle.
     */
    val circleFutureEventsFlow = argsRouteFlow.transformLatest { route ->
        val circleId = route.circleId
        if (circleId != null) {
            emitCircleFutureEvents(circleId, this@EventsViewModel)
        } else {
            emit(emptyList())
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Uses the same route switching as circleFutureEventsFlow, for the circle's past events.
     */
    val circlePastEventsFlow = argsRouteFlow.transformLatest { route ->
        val circleId = route.circleId
        if (circleId != null) {
            emitCirclePastEvents(circleId, this@EventsViewModel)
        } else {
            emit(emptyList())
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * All Activities Screen Header Content
     */
    val whatsNewCount: StateFlow<Int> = uuuc(viewModelScope).whatsNewCountFlow

    /**
     * Every refresh signal cancels the running emitUpcomingEvents call and restarts it with the
     * new signal value.
     */
    private val updateEventsFlow = updateFlow.transformLatest { forceUpdate ->
        emitUpcomingEvents(forceUpdate, this@EventsViewModel)
    }

    val accountUserId = userManager.accountUserId

    private val todayFlow = TodayFlow(viewModelScope)
    private val eventsSeenFlow = eventApi.eventsSeenFlow.shareInWhileSubscribed(viewModelScope)
    /**
     * Starts as NOT_EMPTY and is updated through updateActivitiesEmptyState each time
     * filteredSomeEventsFlow emits.
     */
    internal val activitiesEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)

    /**
     * Recomputes when the loaded events, RSVPs, current day or seen state change. It is shared so
     * filteredUpcomingEventsFlow and filteredSomeEventsFlow reuse one upstream.
     */
    private val allUpcomingEventsFlow = combine(
        updateEventsFlow,
        rsvpsFlow,
        todayFlow,
        eventsSeenFlow,
        this::allUpcomingEventsFlow,
    ).shareInWhileSubscribed(viewModelScope)

    val selectedEventsAllTabFlow = MutableStateFlow(EventsAllTabs.Upcoming)
    /**
     * Posts the analytics event before publishing the tab, so every selection is logged even if it
     * repeats the current tab.
     */
    fun onSelectedTab(selectedTab: EventsAllTabs) {
        analytics.postEvent("Select Tab", mapOf("Source" to "All Activities Screen", "Tab" to selectedTab.name))
        selectedEventsAllTabFlow.value = selectedTab
    }

    /**
     * Reads ALL until the stored preference arrives.
     */
    val activityFilterFlow = devicePrefsApi.activityFilterFlow.stateInDefault(viewModelScope, ActivityFilter.ALL)

    /**
     * Search Results
     */
    internal val _searchingAllActivitiesFlow = MutableStateFlow(false)
    val searchingAllActivitiesFlow = _searchingAllActivitiesFlow.asStateFlow()

    /**
     * Filters on the raw searchTextFlow, not the debounced copy, so the list changes on every
     * keystroke. Each result is also passed to filteredUpcomingEventsToClear.
     */
    val filteredUpcomingEventsFlow = combine(
        allUpcomingEventsFlow,
        searchTextFlow,
        activityFilterFlow,
        this::filteredUpcomingEventsFlow,
    )
        .onEach(this::filteredUpcomingEventsToClear)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Requires the repo's database to be a UserDatabase, or the cast throws while the view model
     * is built. The DAO query gives every event sorted by start date, which filterPastEvents
     * combines with the filtered upcoming list, the filter and the search text.
     */
    val pastEventsFlow = combine(
        filteredUpcomingEventsFlow,
        (eventApi.dbManager.database as UserDatabase).eventDao().findAllSortByStartDate(),
        activityFilterFlow,
        searchTextFlow,
        this::filterPastEvents,
    ).stateInDefault(viewModelScope, emptyList())

    /**
     * Unlike filteredUpcomingEventsFlow, this ignores search text. Each emission also updates
     * activitiesEmptyStateFlow.
     */
    private val filteredSomeEventsFlow = combine(
        activityFilterFlow,
        allUpcomingEventsFlow,
        ::filteredSomeFlow,
    )
        .onEach(this::updateActivitiesEmptyState)
        .shareInWhileSubscribed(viewModelScope)
    val someEventsFlow = filteredSomeEventsFlow
        .withBadgeIds(this)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Publishes only after 250 ms without a new list, so a burst of list changes produces one
     * first-item update.
     */
    val firstItemFlow = someEventsFlow
        .firstEvent()
        .debounce(250)
        .stateInDefault(viewModelScope, null)
    /**
     * Starts eagerly, so the flag is computed even before the UI collects it.
     */
    val showViewAllFlow = filteredSomeEventsFlow
        .hasSixOrMore()
        .stateInEagerly(viewModelScope, false)

    /**
     * Ids whose badges are cleared in onCleared; the set starts empty.
     */
    var toClear = emptySet<Uuid>()

    /**
     * Activity Ideas
     */
    private val allActivityIdeasFlow = CardRepo.ActivityIdeasFlow(cardRepo)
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
    internal fun addMonthAndYearHeader(list: List<EventItem>): List<EventListItem> {
        // Built on each call, and it uses the view model only to reach dateFormatUtil.
        val headerFunction = MonthHeaderFunction(this)
        // Empty input is returned as is, with no headers.
        if (list.isEmpty()) return list

        // The capacity leaves room for a few headers beyond the items.
        val result = ArrayList<EventListItem>(list.size + 4)
        // With a null previous item, MonthHeaderFunction always returns a header, so the first
        // event always gets one.
        headerFunction(null, list.first())?.let { result.add(it) }
        result.add(list.first())
        for (i in 1 until list.size) {
            val item = list[i]
            // Each event is compared with the one before it. For example, a March event then an
            // April event inserts an April header, while two March events of the same year insert
            // none.
            headerFunction(list[i - 1], item)?.let { result.add(it) }
            result.add(item)
        }
        headerFunction(list.last(), null)?.let { result.add(it) }
        // The sizes differ only when headers were inserted; otherwise the input list itself is
        // returned.
        return if (result.size != list.size) result else list
    }

    /**
     * Matches case-insensitively against title, location, address or purpose, with null fields
     * treated as empty. An empty query matches every event.
     */
    internal fun searchTextInEvent(event: Event, searchText: String): Boolean {
        return searchText.isEmpty() ||
            event.title.contains(searchText, ignoreCase = true) ||
            (event.location ?: "").contains(searchText, ignoreCase = true) ||
            (event.address ?: "").contains(searchText, ignoreCase = true) ||
            (event.purpose ?: "").contains(searchText, ignoreCase = true)
    }

    /**
     * Writing argsFlow here drives the circle flows. A route with circleId selects the circle's
     * future and past streams and hides the filter; a null route or one without circleId uses the
     * account-wide filtered streams.
     */
    fun getAllActivitiesListState(
        args: EventListRoute? = null,
        eventId: Uuid? = null,
        onEventSelected: ((Uuid) -> Unit)? = null,
        onClickActivity: ((EventItem, Boolean) -> Unit)?,
    ): AllActivitiesListState {
        val route = args
        argsFlow.value = route
        return AllActivitiesListState(
            activityFilterFlow = if (route?.circleId != null) null else activityFilterFlow,
            circleNameFlow = if (route?.circleName != null) {
                circleNameFlow
            } else {
                null
            },
            eventsAllTabFlow = selectedEventsAllTabFlow,
            futureEventsFlow = if (route?.circleId != null) {
                circleFutureEventsFlow
            } else {
                filteredUpcomingEventsFlow
            },
            pastEventsFlow = if (route?.circleId != null) {
                circlePastEventsFlow
            } else {
                pastEventsFlow
            },
            selectedEventId = eventId,
            onCalenderExport = ::onCalendarExport,
            onClickEvent = { item ->
                markSeen(item)
                onEventSelected?.invoke(item.event.id)
                onClickActivity?.invoke(item, false)
            },
            onRsvpChange = ::onRsvpChange,
            onResume = ::onResume,
            onSelectedTab = ::onSelectedTab,
        )
    }

    /**
     * Clears this event's badge on appScope, so the write continues if the screen closes.
     */
    fun markSeen(event: EventItem) {
        appScope.launch {
            eventApi.eventsBadgeClear(listOf(event.event.id))
        }
    }

    /**
     * Opens a new, empty activity in the edit screen.
     */
    fun onClickCreate() {
        navigate(EventEditRoute(), false)
    }

    fun onFilterChange(activityFilter: ActivityFilter) {
        devicePrefsApi.setActivityRange(activityFilter)
    }

    /**
     * Triggers updateFlow, which restarts the upcoming events load in updateEventsFlow.
     */
    fun onResume() {
        updateFlow.refresh()
    }

    /**
     * Sends the RSVP on appScope, so leaving the screen does not cancel it.
     */
    fun onRsvpChange(eventItem: EventItem, rsvpStatus: RsvpStatus) {
        appScope.launch {
            eventApi.rsvpSet(eventItem.event.id, rsvpStatus, null)
        }
    }

    /**
     * Logs the export, then shows the success or failure toast depending on the Boolean from
     * insertToCalender.
     */
    fun onCalendarExport(eventItem: EventItem) {
        analytics.postEvent("Export Activity ", mapOf("Source" to "Upcoming Activities"))
        if (externalIntents.insertToCalender(eventItem.event)) {
            showToast({ context -> context.getString(R.string.activity_export_success) }, true)
        } else {
            showToast({ context -> context.getString(R.string.activity_export_failed) }, true)
        }
    }

    /**
     * The badge clear for toClear goes to appScope before super.onCleared, because viewModelScope
     * is cancelled when the view model is cleared.
     */
    override fun onCleared() {
        appScope.launch {
            eventApi.eventsBadgeClear(toClear)
        }

        super.onCleared()
    }

    /**
     * Activities Search Bar State
     */
    val activitiesSearchBarState = ActivitiesSearchBarState(
        searchTextFlow = searchTextFlow,
        onSearchText = ::onSearch,
        onDismiss = ::onClearSearchText,
    )

    /**
     * Logs the search, then sets the raw text, which filters at once; debounceSearchTextFlow
     * follows 500 ms later.
     */
    fun onSearch(phrase: String) {
        analytics.postEvent("Search Activities")
        _searchTextFlow.value = phrase
    }

    fun onClearSearchText() {
        _searchTextFlow.value = ""
    }
}

/**
 * Drops null routes, so collectors see only routes that have been set.
 */
private fun Flow<EventListRoute?>.routeNotNull() = mapNotNull { it }

/**
 * Skips both an unset route and a route whose circleName is null.
 */
private fun Flow<EventListRoute?>.circleNameOf() = mapNotNull { it?.circleName }

private fun Flow<EventListRoute?>.isParentViewOf() = mapNotNull { it?.isParentView }

/**
 * At most ten ideas are shown; view all is offered when there are more.
 */
private fun <T> Flow<List<T>>.activityIdeasMap() = map { it.limit(10) }

/**
 * With the ten-item limit, 10 ideas gives false and 11 gives true.
 */
private fun <T> Flow<List<T>>.activityIdeasViewAllMap() = map { it.size > 10 }
