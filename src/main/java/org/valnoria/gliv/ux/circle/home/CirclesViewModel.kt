package org.valnoria.gliv.ux.circle.home

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlin.comparisons.compareValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.toInt

@HiltViewModel
class CirclesViewModel @Inject constructor(
    analytics: Analytics,
    circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    @Named("isUnitTest") isUnitTest: Boolean,
    prefs: DevicePrefsApi,
    savedStateHandle: SavedStateHandle,
    userApi: UserApi,
    private val userManager: UserManager,
) : CirclesBaseViewModel<CirclesViewModel.CirclesAction>(analytics, circleApi, isUnitTest, savedStateHandle, userApi) {

    @StringRes
    override val pageTitleId: Int = R.string.circles_page_title

    internal var acceptedCode: Boolean? = null

    private val unreadCountFlow = circleApi.getNewPostCountsFlow()

    /**
     * With no signed-in account, these account-scoped flows emit an empty value instead of
     * querying, and flatMapLatest drops the previous account's stream when the id changes.
     */
    private val familyProfilesFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.householdProfilesFlow(it)
        } else {
            flowOf(emptyList())
        }
    }

    private val joinedCirclesFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.circlesJoinedFlow(it)
        } else {
            flowOf(emptyList())
        }
    }

    private val reportedFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.reportedFlow(it)
        } else {
            flowOf(emptyList())
        }
    }

    private val noticePrefsFlow = circleApi.circleNoticePrefsFlow()

    private val filteredJoinedFlow: Flow<List<CircleItem>> = combine(joinedCirclesFlow, unreadCountFlow, searchTextFlow, reportedFlow, noticePrefsFlow) { circles, unreadFeedCount, searchText, reported, noticePrefs ->
        filterJoined(circles, unreadFeedCount, searchText, reported, noticePrefs)
    }.flowOnDefault()

    private val availableCirclesFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.circlesAvailableFlow(it)
        } else {
            flowOf(emptyList())
        }
    }

    private val filteredAvailableFlow: Flow<List<CircleItem>> = combine(availableCirclesFlow, searchTextFlow) { circles, searchText ->
        filterAvailable(circles, searchText)
    }.flowOnDefault()

    /**
     * Side effect keeps profile cached for requestCircleAccess and other non-flow readers.
     */
    val profileFlow = userApi.profileFlow().onEach {
        profile = it
    }

    private var profile: ProfilePrivate? = null
    /**
     * Starts as CIRCLES_MISSING until the setup state flow first emits.
     */
    private var userSetupState: UserApi.UserSetupState = UserApi.UserSetupState.CIRCLES_MISSING

    private val acceptedCodeFlow = profileFlow.map {
        acceptedCode = it?.acceptedCodeOfConduct
        it?.acceptedCodeOfConduct == true
    }

    /**
     * A getter, so each access builds a new flow; both the empty state and the redirect check
     * update userSetupState.
     */
    private val userSetupStateFlow: Flow<UserApi.UserSetupState>
        get() = userApi.userSetupStateFlow.onEach {
            userSetupState = it
        }

    override val emptyStateFlow: StateFlow<EmptyState> = combine(userSetupStateFlow, userManager.isSignedInFlow, profileFlow, userApi.isOnlineFlow, prefs.hasMrnFlow) { userSetupState, isSignedIn, profilePrivate, isOnline, hasMrn ->
        updateEmptyState(userSetupState, isSignedIn, profilePrivate, isOnline, hasMrn)
    }.flowOnMain().asStateFlow(EmptyState.NOT_EMPTY, viewModelScope)

    private val isUnitLeaderFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.isUnitLeaderFlow(it)
        } else {
            flowOf(false)
        }
    }

    private val circlesSortFlow = userManager.accountUserIdFlow.flatMapLatest {
        if (it != null) {
            circleApi.circlesSortFlow(it)
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * The six-flow combine only offers an untyped array, so each element is cast back by position;
     * the argument order here differs from the combine order (index 2 is family, index 1 is
     * available).
     */
    override val circleItemsFlow: Flow<List<CircleItem>> = combine(filteredJoinedFlow, filteredAvailableFlow, familyProfilesFlow, isUnitLeaderFlow, circlesSortFlow, searchTextFlow) { array ->
        @Suppress("UNCHECKED_CAST")
        createCircleItems(
            array[0] as List<CircleItem>,
            array[2] as Collection<ProfilePublic>,
            array[1] as List<CircleItem>,
            array[3] as Boolean,
            array[4] as List<Uuid>,
            array[5] as String,
        )
    }.flowOnDefault()

    /**
     * Emits the number of circles with unread posts, or null when there are none, so zero is never
     * shown.
     */
    val updatedCountFlow = circleApi.getNewPostCountsFlow().map { unreadFeedCount ->
        unreadFeedCount.count { it.count > 0 }.takeIf { it > 0 }
    }

    private val lastCircleViewedFlow = prefs.lastCircleViewedFlow

    /**
     * With no remembered circle, the first list entry that has a circle id is used; headers and
     * other rows without a summary are skipped. A null result means no tablet redirect.
     */
    override val redirectTabletFlow: Flow<CircleUser?> = combine(lastCircleViewedFlow, circleItemsFlow) { lastId, circleList ->
        (if (lastId == PreferenceDefaults.LAST_CIRCLE_UNKNOWN) circleList.firstOrNull { it.circleSummary?.id != null }?.circleSummary?.id else lastId)?.let { CircleUser(it) }
    }

    /**
     * Re-check the redirect whenever the profile's acceptance or the setup state changes, since
     * checkForRedirect reads the cached fields these flows update.
     */
    init {
        viewModelScope.launch {
            acceptedCodeFlow.combine(userSetupStateFlow) { _, _ ->
                checkForRedirect()
            }.collect()
        }
    }

    /**
     * A null result means no navigation. Sign-in is requested only while setting up and signed
     * out; setup is requested only once the profile has loaded with the code of conduct not
     * accepted. Every branch that resolves setup clears settingUpCircles so the redirect fires
     * once.
     */
    fun getRedirectAction(settingUpCircles: Boolean, isSignedIn: Boolean, acceptedCode: Boolean?, userSetupState: UserApi.UserSetupState?): CirclesAction? =
        if (userSetupState == null && isSignedIn) {
            null
        } else if (settingUpCircles && !isSignedIn) {
            CirclesAction.SignIn
        } else if (settingUpCircles && isSignedIn && acceptedCode == null) {
            // Profile not loaded yet, so acceptedCode is still null; wait without clearing
            // settingUpCircles so a later profile emission can finish the redirect.
            null
        } else if (settingUpCircles && isSignedIn && acceptedCode == false) {
            circleApi.settingUpCircles = false
            CirclesAction.Setup
        } else {
            circleApi.settingUpCircles = false
            null
        }

    /**
     * Defaults read the latest cached values, so callers with no arguments use current state.
     */
    private fun checkForRedirect(settingUpCircles: Boolean = circleApi.settingUpCircles, isSignedIn: Boolean = userManager.isSignedIn, acceptedCode: Boolean? = this.acceptedCode, userSetupState: UserApi.UserSetupState? = this.userSetupState) {
        getRedirectAction(settingUpCircles, isSignedIn, acceptedCode, userSetupState)?.let {
            sendAsync(it)
        }
    }

    @VisibleForTesting
    internal fun createCircleItems(joined: List<CircleItem>, family: Collection<ProfilePublic>, available: List<CircleItem>, isUnitLeader: Boolean, circlesSort: List<Uuid>, searchText: String) = mutableListOf<CircleItem>().apply {
        val isSearching = searchText.isNotBlank()

        // Circles missing from the saved order fall back to "9999", placing them after every
        // sorted one; this holds while the saved list has fewer than 8999 entries.
        val sparseIndex = circlesSort.mapIndexed { index, uuid -> uuid to (index + 1000).toString() }.toMap()

        if (joined.isNotEmpty()) {
            add(CircleItem(type = CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_joined)))
            // Reported circles first, then the saved sort order, then by name
            addAll(joined.sortedWith { lhs, rhs ->
                val lhsKey = (!lhs.hasReportedContent).toInt().toString() + (sparseIndex[lhs.id] ?: "9999") + lhs.circleSummary?.name
                val rhsKey = (!rhs.hasReportedContent).toInt().toString() + (sparseIndex[rhs.id] ?: "9999") + rhs.circleSummary?.name
                lhsKey.compareTo(rhsKey)
            })
        }
        if (available.isNotEmpty()) {
            add(CircleItem(type = CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_available)))
            addAll(available.sortedWith { lhs, rhs ->
                val lhsKey = lhs.circleSummary?.name
                val rhsKey = rhs.circleSummary?.name
                compareValues(lhsKey, rhsKey)
            })
        }
        // The family and unit entries are hidden during a search because they do not match search
        // text.
        if (!isSearching) {
            // The shared section header appears only if at least one of the entries below it will
            // be added.
            if (family.isNotEmpty() || isUnitLeader) {
                add(CircleItem(type = CircleItem.Type.HEADER, title = context.getString(R.string.circles_section_other)))
            }
            if (family.isNotEmpty()) {
                add(CircleItem(type = CircleItem.Type.CHILDREN_CIRCLES_ITEM))
            }
            if (isUnitLeader) {
                add(CircleItem(type = CircleItem.Type.UNIT_CIRCLES_ITEM))
            }
        }
    }

    private fun filter(circles: Collection<CircleSummary>, searchText: String, isJoined: Boolean, unreadFeedCount: Collection<UnreadCount>? = null, noticeMap: Map<Uuid, Boolean> = emptyMap(), hasReportedContent: Collection<AdministrationItem> = emptyList()) = circles
        .asSequence()
        .filter { it.name.contains(searchText, ignoreCase = true) }
        .map { circle ->
            CircleItem(
                type = CircleItem.Type.ITEM,
                circleSummary = circle,
                hasNewPosts = (unreadFeedCount?.firstOrNull { it.circleId == circle.id }?.count ?: 0) > 0,
                notifications = noticeMap[circle.id] ?: true,
                isJoined = isJoined,
                isMember = isJoined,
            ).apply {
                // Only an owner of the circle gets the reported flag from this step.
                hasReportedContent = circle.roles.contains(CircleRole.OWNER) && hasReportedContent.any { it.circleId == circle.id }
            }
        }
        .toList()

    private fun filterAvailable(circles: Collection<CircleSummary>, searchText: String) = filter(circles, searchText, false)

    /**
     * This replaces the owner-only flag set in filter, so joined circles show reported content
     * whatever the user's role; available circles keep the default empty reported list and are
     * never flagged.
     */
    private fun filterJoined(circles: Collection<CircleSummary>, unreadFeedCount: Collection<UnreadCount>, searchText: String, reported: Collection<AdministrationItem>, noticePrefs: Map<Uuid, Boolean>) = filter(circles, searchText, true, unreadFeedCount, noticePrefs, reported).onEach { item ->
        item.hasReportedContent = reported.any { it.circleId == item.circleSummary?.id }
    }

    fun updateEmptyState(userSetupState: UserApi.UserSetupState, isSignedIn: Boolean, profilePrivate: ProfilePrivate?, isOnline: Boolean, hasMrn: Boolean): EmptyState {
        val restrictionRequested = profilePrivate?.accessRequested == true
        val isRestricted = profilePrivate?.isRestricted == true
        if (profilePrivate?.acceptedCodeOfConduct == true) {
            circleApi.hasAcceptedCodeOfConduct = true
        }
        // Order matters: connectivity and sign-in come before setup state, and a missing MRN only
        // shows unavailable once circles are not still being loaded or waited on.
        return when {
            !isOnline -> EmptyState.CIRCLES_NETWORK
            !isSignedIn -> EmptyState.CIRCLES_SIGNIN
            userSetupState == UserApi.UserSetupState.CIRCLES_MISSING -> EmptyState.CIRCLES_WAITING
            // With an MRN, an empty setup state is still treated as waiting rather than
            // unavailable.
            hasMrn && userSetupState == UserApi.UserSetupState.CIRCLES_EMPTY -> EmptyState.CIRCLES_WAITING
            !hasMrn -> EmptyState.CIRCLES_UNAVAILABLE
            restrictionRequested || isRestricted -> EmptyState.CIRCLES_RESTRICTED
            profilePrivate?.acceptedCodeOfConduct == false -> EmptyState.CIRCLES_SETUP
            else -> EmptyState.NOT_EMPTY
        }
    }

    /**
     * Button index 0 picks find-MRN; any other index picks add-MRN.
     */
    override fun onEmptyStateClick(button: Int) {
        when (emptyStateFlow.value) {
            EmptyState.CIRCLES_SIGNIN,
            EmptyState.CIRCLES_SETUP,
            -> {
                // Marks setup as in progress so getRedirectAction chooses sign-in or setup from
                // the current state.
                circleApi.settingUpCircles = true
                checkForRedirect()
            }
            EmptyState.CIRCLES_RESTRICTED -> sendAsync(CirclesAction.CodeOfConduct(codeOfConductUrl()))
            EmptyState.CIRCLES_UNAVAILABLE -> sendAsync(if (button == 0) CirclesAction.FindMRN else CirclesAction.AddMRN)
            else -> {}
        }
    }

    override fun requestCircleAccess() {
        userApi.circleRestrictionSet(GlivWsApi.RestrictionStatus.APPEALED)
        // The second argument carries over the user's existing opt-in-all choice, false when no
        // profile has loaded.
        userApi.circlePrefsSet(true, profile?.optInAll == true)
    }

    override fun onMarkAll(item: CircleItem) {
        item.circleSummary?.id?.let { circleApi.markAllRead(it) }
    }

    override fun onNotificationsToggle(item: CircleItem) {
        item.circleSummary?.let {
            // Analytics records the change about to be made, the reverse of the current setting.
            if (item.notifications) {
                analytics.postEvent("Turn Off Notification", mapOf("Circle List" to "True"))
            } else {
                analytics.postEvent("Turn On Notification", mapOf("Circle List" to "True"))
            }
            circleApi.circleNoticePrefSet(it.id, !item.notifications)
        }
    }

    override fun onStart() {
        checkForRedirect()
    }

    sealed class CirclesAction {
        class CodeOfConduct(val url: String) : CirclesAction()
        object SignIn : CirclesAction()
        object Setup : CirclesAction()
        object FamilyCircles : CirclesAction()
        object UnitCircles : CirclesAction()
        object FindMRN : CirclesAction()
        object AddMRN : CirclesAction()
    }
}
