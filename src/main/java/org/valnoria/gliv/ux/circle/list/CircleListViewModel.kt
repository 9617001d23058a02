/*
 * Builds the top circles list and its surrounding state from repository flows, then wires it, or
 * the family or unit list, into a CircleListState for the circles home. Joined circles are
 * filtered by the search text, marked for reported content and ordered by preview position. They
 * are then merged with the available circles and the household and unit-leader flags into one item
 * list with section headers. The empty-state flow also stores the profile's code-of-conduct flag
 * and runs checkForRedirect, which, with onEmptyStateClick and onStart, acts on the shared
 * circleApi.settingUpCircles flag. checkNotificationStatus sets the prompt state that
 * onNotificationAction reads, so the check must run before the action.
 */
package org.valnoria.gliv.ux.circle.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ui.util.NotificationRequestHelper
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.setup.CircleSetupRoute
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

/**
 * The top circles list: the joined and the available circles, the entries for the children's and the unit circles,
 * the empty state (offline, signed out, waiting, restricted, code of conduct not yet accepted), the request for
 * circle access and the prompt to turn notifications on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CircleListViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    circleRepo: CircleRepo,
    @ApplicationContext private val context: Context,
    contextHolder: ContextHolderImpl,
    private val intents: ExternalIntents,
    @Named("isUnitTest") isUnitTest: Boolean,
    val notificationRequestHelper: NotificationRequestHelper,
    val postApi: PostApi,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
    userManager: UserManager,
) : CirclesBaseViewModel(
    analytics,
    appScope,
    authenticationManager,
    circleRepo,
    contextHolder,
    isUnitTest,
    savedStateHandle,
    "Circles List",
    userRepo,
    userManager,
) {
    /** What the notification prompt's button does: ask for the permission, or send the user to the settings. */
    enum class NotificationPromptState { DENIED, Dialog, Settings }

    override val pageTitleId = R.string.circles_page_title

    /**
     * Null until a profile carrying a code-of-conduct value arrives through emptyStateFlow;
     * checkForRedirect treats null as unknown, so it neither navigates to setup nor clears
     * circleApi.settingUpCircles.
     */
    internal var acceptedCode: Boolean? = null
    private var userSetupState: UserApi.UserSetupState = UserApi.UserSetupState.CIRCLES_MISSING

    /**
     * Starts at null, so readers such as requestCircleAccess see no profile until the repository
     * emits.
     */
    val profileFlow: StateFlow<ProfilePrivate?> = userRepo.profileFlow().stateInDefault(viewModelScope, null)

    /**
     * Its entries are matched to circles by circleId in filteredJoinedFlow.
     */
    private val reportedFlow = circleApi.reportedFlow()

    /**
     * Re-runs whenever any of the five inputs emits. flatMapLatest drops the previous account's
     * joined-circle flow when the account user id changes, and a null id yields an empty list.
     * onEach mutates the freshly built items in place and returns the same list. Example: a circle
     * where the user holds OWNER and that one reported entry names gets hasReportedContent true; a
     * circle where the user lacks OWNER never does.
     */
    private val filteredJoinedFlow = combine(
        userManager.accountUserIdFlow.flatMapLatest { if (it != null) circleApi.circlesJoinedFlow(it) else flowOf(emptyList()) },
        circleApi.unreadCountsFlow,
        searchTextFlow,
        reportedFlow,
        circleApi.circleNoticePrefsFlow(),
    ) { circles, unreadFeedCount, searchText, reported, noticePrefs ->
        filter(circles, searchText, unreadFeedCount, noticePrefs).onEach { item ->
            // Only the circle's owners see that it holds reported content.
            item.hasReportedContent = item.circleSummary?.roles?.contains(CircleRole.OWNER) == true &&
                reported.any { it.circleId == item.circleSummary.id }
        }
    }

    /**
     * The joined circles with their newest post's preview, ordered: reported content first, then the circle with the
     * most recent post, then by name.
     */
    private val sortedJoinedFlow = combine(filteredJoinedFlow, circleApi.circlesSortFlow()) { joined, circlesSort ->
        val sparseIndex = circlesSort.mapIndexed { index, preview -> preview.circleId to (index + 1000).toString() }.toMap()
        // The sort key is one string: "0" or "1" for reported, then the circle's position in
        // circlesSort plus 1000 (or "9999" when absent), then its name. Adding 1000 gives each
        // position four digits, so string order matches numeric order. Example: unreported at
        // position 2 gives "11002Book", reported at position 5 gives "01005Art", unreported and
        // absent gives "19999Choir"; sorted, that is Art, Book, Choir.
        joined.map { item ->
            val preview = circlesSort.firstOrNull { it.circleId == item.circleSummary?.id }
            // copy() drops hasReportedContent, which sits outside the constructor.
            if (preview == null) item else item.copy(previewText = preview.previewText).also { it.hasReportedContent = item.hasReportedContent }
        }.sortedBy { (if (it.hasReportedContent) "0" else "1") + (sparseIndex[it.circleSummary?.id] ?: "9999") + it.circleSummary?.name }
    }

    /**
     * No unread counts or notice preferences are passed here, so available items always get
     * showBadge false and notifications true.
     */
    private val filteredAvailableFlow = combine(circleApi.circleSummariesFlow(MemberStatus.AVAILABLE), searchTextFlow) { circles, searchText ->
        filter(circles, searchText)
    }

    /**
     * Rebuilt whenever any input emits; the household profile list only decides hasFamily by being
     * non-empty. Starts as an empty list until the first combination.
     */
    override val circleItemsFlow: StateFlow<List<CircleItem>> = combine(
        sortedJoinedFlow,
        filteredAvailableFlow,
        circleApi.householdProfilesFlow(),
        circleApi.isUnitLeaderFlow(),
        searchTextFlow,
    ) { joined, available, family, isUnitLeader, searchText ->
        createCircleItems(joined, available, family.isNotEmpty(), isUnitLeader, searchText)
    }.stateInDefault(viewModelScope, emptyList())

    /** On a tablet the first circle opens beside the list. */
    override val firstItemFlow: StateFlow<CircleItem?> = circleItemsFlow
        .map { items -> items.firstOrNull { it.type == CircleItem.Type.ITEM } }
        .stateInDefault(viewModelScope, null)

    /**
     * The lambda has side effects. It stores the setup state and the code-of-conduct flag before
     * calling checkForRedirect, so the redirect decides on this emission's values. Until the first
     * combination the state is NOT_EMPTY.
     */
    override val emptyStateFlow: StateFlow<EmptyState> = combine(
        userRepo.userSetupStateFlow,
        userManager.isSignedInFlow,
        profileFlow,
        userRepo.isOnlineFlow,
    ) { userSetupState, isSignedIn, profilePrivate, isOnline ->
        this.userSetupState = userSetupState
        acceptedCode = profilePrivate?.acceptedCodeOfConduct
        checkForRedirect()
        updateEmptyState(userSetupState, isSignedIn, profilePrivate, isOnline)
    }.stateInDefault(viewModelScope, EmptyState.NOT_EMPTY)

    /**
     * True when any circle returned for a null user id lists OWNER among its roles; unlike
     * filteredJoinedFlow, it does not follow the account user id.
     */
    val isCircleAdminFlow: StateFlow<Boolean> = circleApi.circlesJoinedFlow(null)
        .map { circles -> circles.any { it.roles.contains(CircleRole.OWNER) } }
        .stateInDefault(viewModelScope, false)

    /**
     * Starts at 0 until the repository emits.
     */
    val circleAdministrationCountFlow: StateFlow<Int> = circleApi.circleAdministratorCountFlow.stateInDefault(viewModelScope, 0)

    /** The number of circles with new posts, or null when there are none. */
    val updatedCountFlow = circleApi.unreadCountsFlow
        .map { unreadFeedCount -> unreadFeedCount.count { it.count > 0 }.takeIf { it > 0 } }
        .stateInDefault(viewModelScope, null)

    /**
     * Set by onEmptyStateClick for the restricted state's secondary button and cleared by the list
     * state's onResetShowRequestAccessDialog; both write this public mutable flow directly.
     */
    val _showRequestAccessDialogFlow = MutableStateFlow(false)
    val showRequestAccessDialogFlow = _showRequestAccessDialogFlow.asStateFlow()

    /**
     * Null until checkNotificationStatus runs; onNotificationAction treats null like Dialog, so on
     * API 33 and above it asks for the permission.
     */
    val _notificationPromptState = MutableStateFlow<NotificationPromptState?>(null)
    val notificationPromptState = _notificationPromptState.asStateFlow()

    /**
     * Dismissing the prompt writes false straight into the helper's mutable flow, which this flow
     * mirrors.
     */
    val showNotificationPromptFlow = notificationRequestHelper.showNotificationPromptForSessionFlow.stateInDefault(viewModelScope, false)

    /**
     * Keeps circles whose name contains the search text, ignoring case; an empty search keeps all.
     * Example: with unread counts A 3 and B 0 and notice map A false, A gets showBadge true and
     * notifications false. B gets showBadge false and notifications true, since a missing
     * preference counts as on.
     */
    private fun filter(circles: Collection<CircleSummary>, searchText: String, unreadFeedCount: Collection<UnreadCount>? = null, noticeMap: Map<Uuid, Boolean> = emptyMap()) = circles
        .asSequence()
        .filter { it.name.contains(searchText, ignoreCase = true) }
        .map { circle ->
            CircleItem(
                type = CircleItem.Type.ITEM,
                circleSummary = circle,
                showBadge = (unreadFeedCount?.firstOrNull { it.circleId == circle.id }?.count ?: 0) > 0,
                notifications = noticeMap[circle.id] ?: true,
            )
        }
        .toList()

    /**
     * Joined circles first (in the order given), then the available ones by name; when
     * not searching, the children's and the unit circles under "other".
     */
    internal fun createCircleItems(joined: List<CircleItem>, available: List<CircleItem>, hasFamily: Boolean, isUnitLeader: Boolean, searchText: String) = mutableListOf<CircleItem>().apply {
        // Text of spaces only counts as not searching, so the "other" section stays.
        val isSearching = searchText.isNotBlank()
        // Each header is added only when its section has items. Example: two joined, none
        // available, hasFamily true, isUnitLeader false and no search give the joined header, the
        // two joined items, the other header and the children entry.
        if (joined.isNotEmpty()) {
            add(CircleItem(type = CircleItem.Type.HEADER, header = context.getString(R.string.circles_section_joined)))
            addAll(joined)
        }
        if (available.isNotEmpty()) {
            add(CircleItem(type = CircleItem.Type.HEADER, header = context.getString(R.string.circles_section_available)))
            // Available circles are re-sorted by name here; an item without a summary sorts first.
            addAll(available.sortedBy { it.circleSummary?.name })
        }
        if (!isSearching) {
            // The "other" header appears only when at least one of the entries below follows it.
            if (hasFamily || isUnitLeader) {
                add(CircleItem(type = CircleItem.Type.HEADER, header = context.getString(R.string.circles_section_other)))
            }
            if (hasFamily) {
                add(CircleItem(type = CircleItem.Type.CHILDREN_CIRCLES_ITEM))
            }
            if (isUnitLeader) {
                add(CircleItem(type = CircleItem.Type.UNIT_CIRCLES_ITEM))
            }
        }
    }

    // Order matters: connectivity and sign-in come before setup state.
    private fun updateEmptyState(userSetupState: UserApi.UserSetupState, isSignedIn: Boolean, profilePrivate: ProfilePrivate?, isOnline: Boolean): EmptyState {
        // Both flags read as false when the profile is null.
        val restrictionRequested = profilePrivate?.accessRequested == true
        val isRestricted = profilePrivate?.isRestricted == true
        // The first match wins. Example: offline and signed out gives CIRCLES_NETWORK. Signed in
        // with setup done, restricted and code not accepted gives CIRCLES_RESTRICTED. A null
        // profile or a null acceptedCodeOfConduct ends at NOT_EMPTY.
        return when {
            !isOnline -> EmptyState.CIRCLES_NETWORK
            !isSignedIn -> EmptyState.CIRCLES_SIGNIN
            userSetupState == UserApi.UserSetupState.CIRCLES_MISSING -> EmptyState.CIRCLES_WAITING
            userSetupState == UserApi.UserSetupState.CIRCLES_EMPTY -> EmptyState.CIRCLES_WAITING
            restrictionRequested || isRestricted -> EmptyState.CIRCLES_RESTRICTED
            profilePrivate?.acceptedCodeOfConduct == false -> EmptyState.CIRCLES_SETUP
            else -> EmptyState.NOT_EMPTY
        }
    }

    /** While circles are being set up, a signed-out user is sent to sign in and one who hasn't accepted the code of conduct to the setup. */
    private fun checkForRedirect() {
        // Does nothing unless the setup flag is set. A signed-out user is sent to sign in with the
        // flag still set, so a later check from onStart or a new empty state can go on to setup. A
        // known code-of-conduct answer clears the flag; an unknown one keeps it.
        if (!circleApi.settingUpCircles) return
        if (!userManager.isSignedInFlow.value) {
            navigate(SignInRoute(), false)
        } else if (acceptedCode == false) {
            circleApi.settingUpCircles = false
            navigate(CircleSetupRoute, false)
        } else if (acceptedCode == true) {
            circleApi.settingUpCircles = false
        }
    }

    /** Button 0 is the empty state's main button; on the restricted state any other button asks for access. */
    override fun onEmptyStateClick(button: Int) {
        // The button index matters only for the restricted state. On the sign-in and setup states
        // any button sets the flag and runs the redirect at once; other states ignore the click.
        when (emptyStateFlow.value) {
            EmptyState.CIRCLES_SIGNIN,
            EmptyState.CIRCLES_SETUP,
            -> {
                circleApi.settingUpCircles = true
                checkForRedirect()
            }
            EmptyState.CIRCLES_RESTRICTED -> if (button == 0) intents.openUrl(circleApi.codeOfConductUrl()) else _showRequestAccessDialogFlow.value = true
            else -> {}
        }
    }

    /**
     * Re-runs the redirect each time the list starts, so a setup left pending, for instance by a
     * trip to sign in, continues here.
     */
    override fun onStart() {
        checkForRedirect()
    }

    /** Appeals the restriction and keeps the user's opt-in-all choice; returns whether the request went through. */
    suspend fun requestCircleAccess(): Boolean {
        // Without an account user id it returns false and sends no request.
        val userId = userManager.getAccountUserId() ?: return false
        val success = circleApi.circleRestrictionSet(userId, GlivWsApi.RestrictionStatus.APPEALED)
        // Preferences are written only after a successful appeal; optInAll reads as false while no
        // profile has loaded.
        if (success) userRepo.circlePrefsSet(true, profileFlow.value?.optInAll == true)
        return success
    }

    fun onMarkAll(item: CircleItem) {
        // Launched in the app scope, so marking can continue after this view model is cleared; an
        // item without a circle id does nothing.
        item.circleSummary?.id?.let { appScope.launch { postApi.markAllRead(it) } }
    }

    fun onNotificationsToggle(item: CircleItem, enabled: Boolean, showToast: Boolean, onDone: (() -> Unit)?) {
        // An item without a summary posts no event and changes nothing, but onDone still runs.
        item.circleSummary?.let {
            // Analytics records the change about to be made.
            analytics.postEvent(if (enabled) "Turn On Notification" else "Turn Off Notification", mapOf("Circle List" to "True"))
            circleApi.circleNoticePrefSet(it.id, enabled)
            if (showToast) showToast({ context -> context.getString(R.string.action_submitted) }, false)
        }
        onDone?.invoke()
    }

    /** Reads the notification setting again and picks what the prompt's button does. */
    fun checkNotificationStatus(activity: FragmentActivity?) {
        notificationRequestHelper.checkNotificationStatus()
        // A rationale needs API 33 and a non-null activity; a null activity counts as no
        // rationale.
        val shouldShowRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.POST_NOTIFICATIONS) } == true
        // Dialog is chosen only on API 33 and above when no rationale is due; otherwise Settings.
        // Example: on API 34, after the user has declined once, the rationale is due and the
        // button opens settings. Below API 33 it always opens settings.
        _notificationPromptState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !shouldShowRationale) {
            NotificationPromptState.Dialog
        } else {
            NotificationPromptState.Settings
        }
    }

    /** Opens the app's notification settings, or asks for the permission. */
    fun onNotificationAction(launcher: ManagedActivityResultLauncher<String, Boolean>) {
        // The event is posted whichever branch runs, including the case below API 33 where nothing
        // is launched.
        analytics.postEvent("Go To Settings")
        if (_notificationPromptState.value == NotificationPromptState.Settings) {
            // The context is the application context, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun onSignIn() {
        navigate(SignInRoute(), false)
    }
}

/**
 * The state of the circles list shown on the circles home: the top list with its view model, the children's and
 * the unit circles with theirs. onItemClick opens an item, onBack (null on the top list) leaves a sub-list.
 */
@Composable
fun rememberCircleListState(
    circlesList: CirclesList,
    selectedCircleId: Uuid?,
    onItemClick: (CircleItem) -> Unit,
    onBack: (() -> Unit)?,
    onBannerClick: () -> Unit,
): CircleListState {
    // The top list's view model is always obtained, because the state reads its admin, profile and
    // notification flows even on a sub-list; the family or unit model is obtained only for its own
    // list.
    val model = hiltViewModel<CircleListViewModel>()
    val unitModel = if (circlesList == CirclesList.Unit) hiltViewModel<UnitCirclesViewModel>() else null
    val familyModel = if (circlesList == CirclesList.Family) hiltViewModel<FamilyCirclesViewModel>() else null
    // listModel supplies the list content, empty state, search and start hook; at most one of
    // unitModel and familyModel is non-null.
    val listModel: CirclesBaseViewModel = unitModel ?: familyModel ?: model
    // The view models' navigation (sign-in, setup, the shared lists) runs while the list is shown.
    NavigationHandler(model)
    // Skipped on the top list so the same view model is not handled twice.
    if (listModel != model) NavigationHandler(listModel)
    // Rebuilt only when one of these keys changes, so onItemClick and onBannerClick come from the
    // call that built it. The notification prompt is wired only on the top list, the chips only on
    // the children's list and the search flow only on the unit list. onSearch trims the text
    // before writing it to the list's search flow.
    return remember(circlesList, selectedCircleId, model, listModel, onBack) {
        CircleListState(
            circleAdministrationCount = model.circleAdministrationCountFlow,
            childrenFlow = familyModel?.childrenFlow,
            codeOfConductUrl = model.circleApi.codeOfConductUrl(),
            isCircleAdmin = model.isCircleAdminFlow,
            hasShownAdminTab = model.hasShownAdminTab,
            pageTitleId = listModel.pageTitleId,
            selectedCircleId = selectedCircleId,
            searchTextFlow = unitModel?.searchTextUnitCircleFlow,
            emptyStateFlow = listModel.emptyStateFlow,
            circleItemsFlow = listModel.circleItemsFlow,
            firstItemFlow = listModel.firstItemFlow,
            familyBadgeFlow = MutableStateFlow(0),
            notificationPromptState = if (listModel == model) model.notificationPromptState else null,
            selectedChild = familyModel?.selectedChildFlow,
            showNotificationPrompt = if (listModel == model) model.showNotificationPromptFlow else null,
            updatedCountFlow = model.updatedCountFlow,
            profileFlow = model.profileFlow,
            showRequestAccessDialogFlow = model.showRequestAccessDialogFlow,
            checkNotificationStatus = model::checkNotificationStatus,
            onSearch = { listModel.searchTextFlow.value = it.trim() },
            onSelectChild = CircleListSelectChildAction(familyModel),
            onStart = listModel::onStart,
            onBack = onBack,
            onBannerClick = onBannerClick,
            onNavToggle = {},
            onEmptyStateClick = listModel::onEmptyStateClick,
            onRequestCircleAccess = model::requestCircleAccess,
            onItemClick = onItemClick,
            onMarkAll = model::onMarkAll,
            onNotificationsToggle = model::onNotificationsToggle,
            onNotificationAction = model::onNotificationAction,
            onNotificationPromptDismiss = { model.notificationRequestHelper._showNotificationPromptForSessionFlow.value = false },
            onResetShowRequestAccessDialog = { model._showRequestAccessDialogFlow.value = false },
            onSignIn = model::onSignIn,
        )
    }
}
