/*
 * View model for the app's navigation shell. It builds tab badge counts and a banner for today's
 * events from repository flows. It tracks the selected tab and records deep-link and sign-in
 * requests from incoming intents. On the first navigation it uses those requests to choose the
 * starting screen. It listens to session and user changes between init and onCleared. Several
 * actions are handed to helper objects or suspend functions that take this view model.
 */
package org.valnoria.gliv.ux.nav

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.SessionPrefs
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.model.notifier.OccurrenceNotifier
import org.valnoria.gliv.model.repository.AccountRepo
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.unit.UnitRepo
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.model.webservice.push.TokenManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.BaseViewModelNavigateLambda
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Registers itself as a session listener and a user-change listener in init and removes both in
 * onCleared. As an Observer<Boolean>, each value it receives becomes the PIN prompt state.
 */
@HiltViewModel
class NavViewModel @Inject constructor(
    val accountApi: AccountRepo,
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    circleApi: CircleRepo,
    val clock: Clock,
    val eventApi: EventRepo,
    val prefs: DevicePrefsRepo,
    noteRepo: NoteRepo,
    private val sessionPrefs: SessionPrefs,
    tokenManager: TokenManager,
    val updateApi: UpdateRepo,
    val userManager: UserManager,
    val userPrefs: UserPrefsRepo,
    occurrenceNotifier: OccurrenceNotifier,
    unitApi: UnitRepo,
) : BaseViewModel(analytics, ""), Observer<Boolean>, SessionPrefs.SessionListener, UserManager.OnUserChange {

    /**
     * Read once when the view model is built, so it does not follow later user changes;
     * allEventsFlow uses accountUserIdFlow for that.
     */
    val accountUserId: Uuid? = userManager.accountUserId

    /**
     * Epoch milliseconds, set by onSessionCreate both during init and whenever the session
     * listener fires.
     */
    var sessionStart = 0L

    /**
     * Set by handleIntent; navigateToFirst consumes it and clears it.
     */
    private var showSignIn = false

    // <editor-fold desc="Deep Linking">
    var discoverContentId: String? = null
    // </editor-fold>

    val discoverBadgeFlow: StateFlow<Int> = combine(
        updateApi.announcementFlow(null),
        prefs.lastAnnouncementViewedFlow,
    ) { announcement, lastViewed ->
        discoverBadgeFlow(announcement, lastViewed)
    }.stateInDefault(viewModelScope, 0)

    /**
     * Each emission re-runs the eventsFlow filter, so effectiveEnd is compared against a fresh
     * clock reading even when the events themselves have not changed.
     */
    private val refreshFlow = RefreshFlow()
    /**
     * Emits the current date. A change of day re-runs the event filters, and todayItemsFlow
     * matches event start dates against its value.
     */
    private val todayFlow = TodayFlow(viewModelScope)

    /**
     * Keeps upcoming events that are unseen and not yet over. For example, an event ending at
     * 10:00 is dropped by the first emission after 10:00. An event ending exactly at now is also
     * dropped, because the comparison is strict.
     */
    private val eventsFlow = combine(
        eventApi.upcomingEventsFlow(),
        todayFlow,
        refreshFlow,
        eventApi.eventsSeenFlow,
    ) { events, _, _, seenIds ->
        val now = clock.now().toLocalDateTime()
        events.filter { it.id !in seenIds && it.effectiveEnd > now }
    }

    /**
     * Unread counts per circle, passed straight through from the repository.
     */
    val circlesFlow: Flow<Collection<UnreadCount>> = circleApi.unreadCountsFlow

    /**
     * Adds all circle unread counts to the number of pending events: counts 2 and 3 plus 4 events
     * give a badge of 9. It reads 0 until both sources have emitted.
     */
    val circlesBadgeFlow: StateFlow<Int> = combine(
        circlesFlow,
        eventsFlow,
    ) { unreadCounts, events ->
        unreadCounts.sumOf { it.count } + events.size
    }.stateInDefault(viewModelScope, 0)

    /**
     * Like the thought badge below, it shows 0 until the repository emits.
     */
    val goalBadgeFlow: StateFlow<Int> = noteRepo.goalsBadgeCountFlow.stateInDefault(viewModelScope, 0)
    val thoughtBadgeFlow: StateFlow<Int> = noteRepo.thoughtsBadgeCountFlow.stateInDefault(viewModelScope, 0)

    var entryNoticeCreated = ""
    /**
     * Lets navigateTab post the first-tab analytics event just once per view model.
     */
    private var isFirstRun = true

    // <editor-fold desc="Notices">
    @OptIn(FlowPreview::class)
    val newUpdateFlow: Flow<Update?> = combine(updateApi.latestProductUpdateFlow, updateApi.seenIdsFlow) { update, seenIds ->
        update?.takeIf { it.id !in seenIds }
    }
        .debounce(3000L) // Delay Update Appearance
    // </editor-fold>

    // <editor-fold desc="Events">
    @OptIn(ExperimentalCoroutinesApi::class)
    private val allEventsFlow = combine(
        eventsFlow,
        userManager.accountUserIdFlow.flatMapLatest { accountUserId -> eventApi.activeEventsFlow(accountUserId) },
        todayFlow,
        eventApi.eventsSeenFlow.shareInWhileSubscribed(viewModelScope),
    ) { events, activeEvents, _, seenIds ->
        (events + activeEvents).filter { it.id !in seenIds }
    }.shareInWhileSubscribed(viewModelScope)

    /**
     * Works from allEventsFlow, which joins pending and active events without removing duplicates,
     * so one event can appear twice. Here only events whose start date equals today's date are
     * kept.
     */
    private val todayItemsFlow = combine(
        allEventsFlow,
        todayFlow,
    ) { events, today ->
        events.filter { it.startDateTime.toLocalDate() == today }
    }.shareInWhileSubscribed(viewModelScope)
    // </editor-fold>

    val bannerFlow = todayItemsFlow.map { items -> items.firstOrNull() }.stateInDefault(viewModelScope, null)

    /**
     * Written by checkAfterSignIn, ignoreAddPinDialog and onChanged; screens read addPinFlow.
     */
    val _addPinFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val addPinFlow: StateFlow<Boolean> = _addPinFlow.asStateFlow()

    /**
     * Holds the signed-in state as of the last checkSignInState call; it is not updated on its
     * own.
     */
    val wasSignedInFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The tab shown as selected in the bar and rail; screens adjust it through NavState.onAdjustNavBarItem.
     */
    val _selectedNavBarFlow: MutableStateFlow<NavItem> = MutableStateFlow(NavItem.DISCOVER)
    /**
     * navigateTab reads this to pick the parent route before navigateTopLevel overwrites it.
     */
    val selectedNavBarFlow: StateFlow<NavItem> = _selectedNavBarFlow.asStateFlow()

    fun checkSignInState() {
        wasSignedInFlow.value = userManager.isSignedInFlow.value
    }

    /**
     * Each of these one-line calls builds a new helper around this view model and invokes it with
     * the argument.
     */
    fun selectNavBarItem(navItem: NavItem) = NavViewModelSelectNavItem(this)(navItem)

    fun logScreen(screen: String) = NavViewModelPostScreen(this)(screen)

    fun setLastUrl(url: String) = NavViewModelSetLastUrl(this)(url)

    /**
     * Runs in viewModelScope, so the check is cancelled if the view model is cleared first.
     */
    fun onStart() {
        viewModelScope.launch { UpdatesVersionCheck(this@NavViewModel)() }
    }

    /**
     * first() waits for the debounced flow, so nothing happens until the update value has been
     * stable for 3 seconds. A null value means there is no unseen update, and nothing is shown.
     */
    fun showProductUpdatesIfAny() {
        viewModelScope.launch {
            newUpdateFlow.first()?.let { ProductUpdatesCheck(this@NavViewModel)(it) }
        }
    }

    /**
     * Offers a PIN to an account just signed in that has none and has not declined one.
     */
    fun checkAfterSignIn() {
        viewModelScope.launch {
            // This calls the one-argument suspend function, not this member, so it does not
            // recurse. The account lookup waits for it to finish.
            checkAfterSignIn(this@NavViewModel)
            // With no account id, or no account returned, the coroutine ends and the PIN flag is
            // left unchanged.
            val account = userManager.accountId()?.let { accountApi.accountGet(it) } ?: return@launch
            // A pin of null or "" with declinedPin false sets the flag to true. A declined pin
            // keeps it false.
            _addPinFlow.value = account.pin.isNullOrBlank() && !account.declinedPin
        }
    }

    fun ignoreAddPinDialog() {
        // The flag is cleared before the decline is saved, so the dialog closes without waiting
        // for that call.
        _addPinFlow.value = false
        viewModelScope.launch { declinePin(this@NavViewModel) }
    }

    fun restartApp(activity: NavActivity, data: Uri) {
        viewModelScope.launch { RestartAppJob(activity, data)() }
    }

    /**
     * Opens a tab's root screen above its parent tab, keeping one copy of it and restoring its saved state.
     */
    private fun navigateTopLevel(rootRoute: NavigationRoute, parentRoute: NavigationRoute, navItem: NavItem) {
        _selectedNavBarFlow.value = navItem
        navigateWithNavController(BaseViewModelNavigateLambda(false, parentRoute, rootRoute))
    }

    /**
     * The session listener is added before onSessionCreate is called directly, so sessionStart is
     * set for the session already in progress.
     */
    init {
        sessionPrefs.sessionListeners.add(this)

        onSessionCreate()

        checkCmisId()

        tokenManager.ensureRegistration()

        userManager.addUserChangeListener(this)
    }

    /**
     * The inner call resolves to the one-argument function of the same name, so this wrapper only
     * launches it.
     */
    private fun checkCmisId() {
        viewModelScope.launch {
            checkCmisId(this@NavViewModel)
        }
    }

    /**
     * Checks in a fixed order: the showSignIn extra, then a cardid query parameter, then an http
     * or https URI. It returns true when it recorded one of them. A null intent returns false.
     */
    fun handleIntent(intent: Intent?): Boolean {
        // Bundle.getBoolean gives false when the extra is missing, so only an explicit true
        // matches below.
        val showSignInLink = intent?.extras?.getBoolean("showSignIn")
        val contentId = intent?.data?.getQueryParameter("cardid")
        val webLink = intent?.data?.scheme?.startsWith("http")

        return when {
            showSignInLink == true -> {
                showSignIn = true
                true
            }

            contentId != null -> {
                discoverContentId = contentId
                true
            }

            webLink == true -> {
                // The whole URI string is stored. A link that carries cardid was already handled
                // by the branch above, which stores only the id.
                discoverContentId = intent?.data?.toString()
                true
            }

            else -> false
        }
    }

    fun navigateTab(navItem: NavItem, reselected: Boolean) {
        // The event is posted only when the first tap of this kind is a reselect. A non-reselect
        // tap leaves isFirstRun set.
        if (isFirstRun && reselected) {
            val params: Map<String, Any> = mapOf("Tab" to navItem.toString())
            analytics.postEvent("First Tab Tapped on App Launch", params)
            isFirstRun = false
        }

        val rootRoute: NavigationRoute = when (navItem) {
            NavItem.DISCOVER -> DiscoverHomeRoute
            NavItem.GOALS -> GoalHomeRoute()
            NavItem.THOUGHTS -> ThoughtHomeRoute()
            NavItem.CIRCLES -> CircleHomeRoute()
            NavItem.ACTIVITIES -> EventHomeRoute()
        }
        // The parent is the tab selected before this tap: on GOALS, tapping CIRCLES gives root
        // CircleHomeRoute and parent GoalHomeRoute.
        val parentRoute: NavigationRoute = when (selectedNavBarFlow.value) {
            null, NavItem.DISCOVER -> DiscoverHomeRoute
            NavItem.GOALS -> GoalHomeRoute()
            NavItem.THOUGHTS -> ThoughtHomeRoute()
            NavItem.CIRCLES -> CircleHomeRoute()
            NavItem.ACTIVITIES -> EventHomeRoute()
        }

        navigateTopLevel(rootRoute, parentRoute, navItem)
    }

    /**
     * Order of precedence: deep-link content first, then sign-in, otherwise the Discover tab. Each
     * pending request is cleared after use, so a later call falls through to Discover.
     */
    fun navigateToFirst() {
        val deeplinkContentId = discoverContentId
        val showSignIn = showSignIn

        when {
            deeplinkContentId != null -> {
                navigate(DiscoverContentRoute(deeplinkContentId), false)
                discoverContentId = null
            }

            showSignIn -> {
                navigate(ManageAccountRoute(redirectToDiscover = true, signIn = true), false)
                this.showSignIn = false
            }

            else -> navigateTab(NavItem.DISCOVER, reselected = false)
        }
    }

    /**
     * Unregisters from the same two sources that init registered with.
     */
    override fun onCleared() {
        super.onCleared()
        userManager.removeUserChangeListener(this)
        sessionPrefs.sessionListeners.remove(this)
    }

    override fun onSessionCreate() {
        sessionStart = clock.now().toEpochMilliseconds()
    }

    /**
     * Navigation runs on Dispatchers.Main.immediate, which skips a redispatch when the caller is
     * already on the main thread. Other change types are ignored.
     */
    override suspend fun onUserChange(userChange: UserManager.UserChange) {
        when (userChange) {
            UserManager.UserChange.WRITE_ACCOUNT_REMOVED -> {
                withContext(Dispatchers.Main.immediate) {
                    navigateTab(NavItem.DISCOVER, reselected = false)
                }
            }

            UserManager.UserChange.PRE_SIGN_IN -> {
                // Reset so announcements and updates show as unseen for the incoming user
                prefs.setLastAnnouncementViewed(Instant.EPOCH)
                prefs.setUpdatesViewedTime(Instant.EPOCH)
            }

            else -> Unit
        }
    }

    /**
     * The write is launched in viewModelScope, so values that arrive after the view model is
     * cleared are not applied.
     */
    override fun onChanged(value: Boolean) {
        viewModelScope.launch { _addPinFlow.value = value }
    }

}
