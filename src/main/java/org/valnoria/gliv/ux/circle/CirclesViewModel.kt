/*
 * Drives the circles list screen by merging per-account flows of joined and available circles,
 * unread counts, reported items, family profiles, unit-leader status and saved sort order with the
 * trimmed search text into one sectioned list of CircleItem rows. A second combined flow picks an
 * EmptyState from online, sign-in, setup, MRN and profile status, copies it into emptyStateField
 * and sets the two request-access visibilities. Redirects to sign-in or setup are decided from
 * circleApi.settingUpCircles, sign-in state, code-of-conduct acceptance and the user setup state,
 * which the profile and setup-state flows cache into fields as they emit. Clicks become
 * CirclesAction values passed to sendAsync.
 */
package org.valnoria.gliv.ux.circle

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnMain
import org.valnoria.gliv.model.data.ext.getFlow
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.gliv.GlivWsApi
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Search text comes from savedStateHandle unless isUnitTest is true, in which case a plain
 * in-memory flow starting empty is used.
 */
class CirclesViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    internal val prefs: Prefs,
    userApi: UserApi,
    private val userManager: UserManager,
    @Named("isUnitTest") private val isUnitTest: Boolean,
) : CirclesBaseViewModel<CirclesViewModel.CirclesAction>(circleApi, userApi) {

    /**
     * Events handed to sendAsync; only ViewCodeOfConduct carries data, the URL from
     * codeOfConductUrl.
     */
    sealed class CirclesAction {
        object AdministeredCirclesClick : CirclesAction()
        object MyChildrensCirclesClicked : CirclesAction()
        object SignIn : CirclesAction()
        object Setup : CirclesAction()
        object FindMRN : CirclesAction()
        object AddMRN : CirclesAction()
        object RequestAccess : CirclesAction()
        data class ViewCodeOfConduct(val url: String) : CirclesAction()
    }

    /**
     * Kept in savedStateHandle under HAS_REDIRECTED and reads false when never set.
     */
    var hasRedirected: Boolean
        get() = savedStateHandle.get<Boolean>(HAS_REDIRECTED) ?: false
        set(value) {
            savedStateHandle.set(HAS_REDIRECTED, value)
        }

    var searchText: String
        get() = searchTextFlow.value
        set(value) {
            // StateFlow skips equal values, so a change in surrounding whitespace alone does not
            // re-run the combined flows that read searchTextFlow.
            searchTextFlow.value = value.trim()
        }

    /**
     * These three caches stay null until profileFlow, userSetupStateFlow and the acceptedCodeFlow
     * collector emit; checkForRedirect and requestCircleAccess read them.
     */
    private var profile: ProfilePrivate? = null
    private var userSetupState: UserApi.UserSetupState? = null
    private var acceptedCode: Boolean? = null

    private val incrementFlow = MutableStateFlow(0)
    private val unreadCountFlow = circleApi.newPostCountsFlow
    internal val acceptedCodeFlow: Flow<Boolean?>
    private val familyProfilesFlow: Flow<Collection<ProfilePublic>>
    val emptyStateFlow: StateFlow<EmptyState>
    override val emptyStateField = ObservableField(EmptyState.NOT_EMPTY)
    private val filteredJoinedFlow: Flow<List<CircleItem>>
    private val filteredAvailableFlow: Flow<List<CircleItem>>
    private val joinedCirclesFlow: Flow<Collection<CircleSummary>>
    private val availableCirclesFlow: Flow<Collection<CircleSummary>>
    private val reportedFlow: Flow<Collection<AdministrationItem>>
    val profileFlow: Flow<ProfilePrivate?>
    /**
     * Each access builds a new flow, and every emission it delivers overwrites the cached
     * userSetupState.
     */
    internal val userSetupStateFlow: Flow<UserApi.UserSetupState>
        get() = userApi.userSetupStateFlow.onEach { userSetupState = it }
    private val circlesSortFlow: Flow<Collection<Uuid>>
    private val searchTextFlow: MutableStateFlow<String>
    private val isUnitLeaderFlow: Flow<Boolean>
    val circleItemsFlow: Flow<List<CircleItem>>
    val requestAccessVisibility = ObservableInt(View.INVISIBLE)
    val accessRequestedVisibility = ObservableInt(View.INVISIBLE)

    fun codeOfConductUrl() = circleApi.codeOfConductUrl()

    /**
     * Checks run in order. A signed-in user with an unknown setup state gets null and the flag is
     * left set, so a later check can still redirect. With settingUpCircles true: signed out gives
     * SignIn and keeps the flag; acceptedCode null waits; false clears the flag and gives Setup;
     * true falls to else, which clears the flag and returns null.
     */
    fun getRedirectAction(
        settingUpCircles: Boolean,
        isSignedIn: Boolean,
        acceptedCode: Boolean?,
        userSetupState: UserApi.UserSetupState?
    ): CirclesAction? =
        when {
            isSignedIn && userSetupState == null -> null

            settingUpCircles && !isSignedIn -> CirclesAction.SignIn

            settingUpCircles && isSignedIn && acceptedCode == null -> null

            settingUpCircles && isSignedIn && acceptedCode == false -> {
                circleApi.settingUpCircles = false
                CirclesAction.Setup
            }

            else -> {
                circleApi.settingUpCircles = false
                null
            }
        }

    /**
     * Defaults read the current state, so onStart and click handlers call it with no arguments; a
     * null result sends nothing.
     */
    private fun checkForRedirect(
        settingUpCircles: Boolean = circleApi.settingUpCircles,
        isSignedIn: Boolean = userManager.isSignedIn,
        acceptedCode: Boolean? = this.acceptedCode,
        userSetupState: UserApi.UserSetupState? = this.userSetupState
    ) {
        getRedirectAction(settingUpCircles, isSignedIn, acceptedCode, userSetupState)
            ?.also { sendAsync(it) }
    }

    /**
     * Builds the rows in this order: Joined header and circles in saved order, Available header
     * and circles by title, then the Other section.
     */
    internal fun createCircleItems(
        joined: List<CircleItem>,
        family: Collection<ProfilePublic>,
        available: List<CircleItem>,
        isUnitLeader: Boolean,
        circlesSort: List<Uuid>,
        searchText: String
    ): List<CircleItem> {
        val hasFilter = searchText.isNotBlank()
        val items = mutableListOf<CircleItem>()
        // Offset the index so the string keys sort in the saved order
        val sortOrder = circlesSort.mapIndexed { index, circleId ->
            circleId to (index + 1000).toString()
        }.toMap()

        if (joined.isNotEmpty()) {
            items.add(CircleItem(CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_joined)))
            // Circles missing from circlesSort get a null key, which sortedBy places first.
            // Indices 0 and 1 map to "1000" and "1001", and the string comparison matches numeric
            // order while every key has four digits.
            joined.sortedBy { sortOrder[it.id] }.also { items.addAll(it) }
        }
        if (available.isNotEmpty()) {
            items.add(CircleItem(CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_available)))
            items.addAll(available.sortedBy { it.title })
        }
        // Children and unit entries appear only without a search; the Other header is added only
        // when at least one of them follows.
        if (!hasFilter) {
            if (family.isNotEmpty() || isUnitLeader) {
                items.add(CircleItem(CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_other)))
            }
            if (family.isNotEmpty()) {
                items.add(CircleItem(CircleItem.Type.CHILDREN_CIRCLES_ITEM))
            }
            if (isUnitLeader) {
                items.add(CircleItem(CircleItem.Type.UNIT_CIRCLES_ITEM))
            }
        }
        return items
    }

    /**
     * Case-insensitive substring match on the circle name, so empty text keeps every circle.
     * Available circles get null unread counts.
     */
    private fun filter(
        circles: Collection<CircleSummary>,
        searchText: String,
        unreadFeedCount: Collection<UnreadCount>? = null
    ) =
        circles.asSequence()
            .filter { circle -> circle.name.contains(searchText, ignoreCase = true) }
            .map { circle -> CircleItem(circle, unreadFeedCount) }
            .toList()

    private fun filterAvailable(
        circles: Collection<CircleSummary>,
        searchText: String
    ): List<CircleItem> =
        filter(circles, searchText)

    /**
     * Parameter order matches the combine that builds filteredJoinedFlow, so this can be passed
     * there as a function reference. An item is flagged when any reported entry has its circle id.
     */
    internal fun filterJoined(
        circles: Collection<CircleSummary>,
        unreadCount: Collection<UnreadCount>,
        searchText: String,
        reported: Collection<AdministrationItem>
    ): List<CircleItem> =
        filter(circles, searchText, unreadCount)
            .onEach { item -> item.hasReportedContent = reported.find { it.circleId == item.id } != null }


    /**
     * Each call raises the value by one, and StateFlow emits each new number.
     */
    internal fun invalidateCounts() {
        incrementFlow.value = incrementFlow.value + 1
    }

    /**
     * True only if the circle is found, the user is in its members map and the status is JOINED; a
     * null anywhere gives false.
     */
    suspend fun isJoined(circleId: Uuid, userId: Uuid): Boolean =
        circleApi.circleGet(circleId)?.members?.get(userId)?.status == MemberStatus.JOINED

    suspend fun isRestricted(userId: Uuid): Boolean =
        userApi.profileGet(userId)?.isRestricted == true


    fun onAdministeredCirclesClicked() = sendAsync(CirclesAction.AdministeredCirclesClick)

    fun onChildrensCirclesCirclesClicked() = sendAsync(CirclesAction.MyChildrensCirclesClicked)

    /**
     * Sign-in and setup states set settingUpCircles and re-check, yielding SignIn or Setup. For
     * the unavailable state, button 0 sends FindMRN and any other value sends AddMRN. Other states
     * ignore the click.
     */
    fun onEmptyStateClick(button: Int) {
        when (emptyStateField.get()) {
            EmptyState.CIRCLES_SIGNIN, EmptyState.CIRCLES_SETUP -> {
                circleApi.settingUpCircles = true
                checkForRedirect()
            }

            EmptyState.CIRCLES_RESTRICTED -> sendAsync(CirclesAction.ViewCodeOfConduct(codeOfConductUrl()))

            EmptyState.CIRCLES_UNAVAILABLE -> {
                when (button) {
                    0 -> sendAsync(CirclesAction.FindMRN)
                    else -> sendAsync(CirclesAction.AddMRN)
                }
            }

            else -> {}
        }
    }

    fun onRequestAccessClick() = sendAsync(CirclesAction.RequestAccess)

    fun onStart() {
        checkForRedirect()
   }

    /**
     * Marks the restriction as appealed, then re-sends circle prefs, with opt-in-all taken from
     * the cached profile; false when none is cached.
     */
    fun requestCircleAccess() {
        userApi.circleRestrictionSet(GlivWsApi.RestrictionStatus.APPEALED)
        userApi.circlePrefsSet(true, profile?.optInAll == true)
    }

    /**
     * The first matching branch wins. For example, online, signed in and CIRCLES_EMPTY gives
     * CIRCLES_WAITING when hasMrn is true, but CIRCLES_UNAVAILABLE when it is false.
     * hasAcceptedCodeOfConduct is only ever set to true here, never reset.
     */
    fun updateEmptyState(
        userSetupState: UserApi.UserSetupState,
        isSignedIn: Boolean,
        profilePrivate: ProfilePrivate?,
        isOnline: Boolean,
        hasMrn: Boolean = prefs.hasMrn
    ): EmptyState {
        val accessRequested = profilePrivate?.accessRequested == true
        val isRestricted = profilePrivate?.isRestricted == true
        if (profilePrivate?.acceptedCodeOfConduct == true) {
            circleApi.hasAcceptedCodeOfConduct = true
        }

        val emptyState = when {
            !isOnline -> EmptyState.CIRCLES_NETWORK

            !isSignedIn -> EmptyState.CIRCLES_SIGNIN

            userSetupState == UserApi.UserSetupState.CIRCLES_MISSING -> EmptyState.CIRCLES_WAITING

            hasMrn && userSetupState == UserApi.UserSetupState.CIRCLES_EMPTY -> EmptyState.CIRCLES_WAITING

            !hasMrn -> EmptyState.CIRCLES_UNAVAILABLE

            accessRequested || isRestricted -> EmptyState.CIRCLES_RESTRICTED

            profilePrivate?.acceptedCodeOfConduct == false -> EmptyState.CIRCLES_SETUP

            else -> EmptyState.NOT_EMPTY
        }

        // Outside CIRCLES_RESTRICTED both views are GONE; inside it, exactly one shows, the
        // request button before access is requested and the requested label after.
        requestAccessVisibility.set(if (emptyState != EmptyState.CIRCLES_RESTRICTED || accessRequested) View.GONE else View.VISIBLE)
        accessRequestedVisibility.set(if (emptyState != EmptyState.CIRCLES_RESTRICTED || !accessRequested) View.GONE else View.VISIBLE)
        return emptyState
    }

    companion object {
        private const val HAS_REDIRECTED = "has_redirected"
        private const val SEARCH_TEXT = "searchText"
    }

    init {
        // Flows built later in this block read searchTextFlow and profileFlow, so each is assigned
        // before its first use.
        searchTextFlow = if (isUnitTest) {
            MutableStateFlow("")
        } else {
            savedStateHandle.getFlow(SEARCH_TEXT, "", viewModelScope)
        }

        // flatMapLatest drops the previous account's stream and subscribes again whenever the
        // account user id changes.
        familyProfilesFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.familyProfilesFlow(userId)
        }

        joinedCirclesFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.joinedCirclesFlow(userId)
        }

        reportedFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.reportedFlow(userId)
        }

        filteredJoinedFlow = combine(
            joinedCirclesFlow,
            unreadCountFlow,
            searchTextFlow,
            reportedFlow,
            transform = ::filterJoined
        )
            .flowOnDefault()

        availableCirclesFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.availableCirclesFlow(userId)
        }

        filteredAvailableFlow = availableCirclesFlow
            .combine(searchTextFlow, ::filterAvailable)
            .flowOnDefault()

        profileFlow = userApi.profileFlow().onEach { profile = it }

        acceptedCodeFlow = profileFlow
            .map { circles -> circles?.acceptedCodeOfConduct }

        // updateEmptyState runs before flowOnDefault, and emptyStateField is set after it and
        // before flowOnMain. The result is held as a StateFlow in viewModelScope, starting at
        // NOT_EMPTY.
        emptyStateFlow = combine(
            userSetupStateFlow,
            userManager.isSignedInFlow,
            profileFlow,
            userApi.isOnlineFlow
        ) { userSetupState, isSignedIn, circles, isOnline ->
            updateEmptyState(userSetupState, isSignedIn, circles, isOnline)
        }
            .flowOnDefault()
            .onEach { emptyStateField.set(it) }
            .flowOnMain()
            .asStateFlow(EmptyState.NOT_EMPTY, viewModelScope)

        isUnitLeaderFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.isUnitLeaderFlow(userId)
        }

        circlesSortFlow = userManager.accountUserIdFlow.flatMapLatest { userId ->
            circleApi.circlesSortFlow(userId)
        }

        // The six-flow combine delivers an untyped array, so each value is cast by its position in
        // the argument list; available is index 1 and family is index 2.
        circleItemsFlow = combine(
            filteredJoinedFlow,
            filteredAvailableFlow,
            familyProfilesFlow,
            isUnitLeaderFlow,
            circlesSortFlow,
            searchTextFlow
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            createCircleItems(
                joined = values[0] as List<CircleItem>,
                family = values[2] as Collection<ProfilePublic>,
                available = values[1] as List<CircleItem>,
                isUnitLeader = values[3] as Boolean,
                circlesSort = (values[4] as Collection<Uuid>).toList(),
                searchText = values[5] as String
            )
        }
            .flowOnDefault()

        // Every emission of acceptedCodeFlow caches the value and re-runs the redirect check.
        // Thus, while settingUpCircles is set, a profile reporting acceptedCodeOfConduct false
        // leads to Setup.
        launch {
            acceptedCodeFlow.collect { accepted ->
                acceptedCode = accepted
                checkForRedirect()
            }
        }
    }
}
