/*
 * Builds the screen state for one member's profile inside a circle. uiState is called with the
 * route; when the circle or user id changes it publishes the pair on argsFlow, loads the circle to
 * set admin flags and privacy, and returns one shared MemberDetailState. argsFlow drives userFlow,
 * which feeds the profile, title and circle-list flows. In the init block, those flows, the admin
 * flags and the viewer's own profile are combined into the flags that show or hide sections. The
 * two suspend actions set the member's restriction through the circle API.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MemberDetailViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    circleRepo: CircleRepo,
    contextHolder: ContextHolderImpl,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    @Named("isUnitTest") isReadOnly: Boolean,
    private val notifyManager: NotifyManager,
    savedStateHandle: SavedStateHandle,
    userRepo: UserRepo,
    userManager: UserManager
) : CirclesBaseViewModel(
    analytics,
    appScope,
    authenticationManager,
    circleRepo,
    contextHolder,
    isReadOnly,
    savedStateHandle,
    "Member Profile in Circle",
    userRepo,
    userManager
) {
    @StringRes
    override val pageTitleId: Int = 0

    /**
     * Set when a circle loads and read only inside the combine in init, so a new value takes
     * effect at the next emission of any combined flow.
     */
    private var navigatedFromHouseholdCircle  = false

    /**
     * Read each time profileFlow maps a user, so users mapped before the circle request returns
     * use the value held then, PUBLIC at first.
     */
    private var circlePrivacy = ProfilePicturePrivacy.PUBLIC

    private val argsFlow = MutableStateFlow(CircleUser(MISSING_UUID, MISSING_UUID))
    /**
     * Work starts only when the circle or user id differs from the last pair, because data class
     * equality compares both ids; repeated calls with the same route just return the same uiState.
     */
    fun uiState(args: MemberDetailRoute): MemberDetailState {
        val curArgs = CircleUser(args.circleId, args.userId)
        if (curArgs != argsFlow.value) {
            viewModelScope.launch {
                argsFlow.value = curArgs
                // Clears notifications for the member being shown.
                notifyManager.cancelNotifications(curArgs.userId)
                val circle = circleApi.circleService.circleGet(curArgs.circleId)
                navigatedFromHouseholdCircle = circle?.logicalName?.contains("MY_HOUSEHOLD") == true
                // Case is ignored with Locale.US: a logical name "stake_abc" becomes "STAKE_ABC"
                // and gives STAKE, while any other name or a null circle gives WARD.
                circlePrivacy = if (circle?.logicalName?.uppercase(Locale.US)?.startsWith("STAKE") == true) {
                    ProfilePicturePrivacy.STAKE
                } else {
                    ProfilePicturePrivacy.WARD
                }
                // A null circle gives no admins, so both admin flags end up false.
                val admins = circle?.admins ?: emptyList()
                memberIsAdminFlow.value = admins.contains(curArgs.userId)
                val accountUserId = userManager.getAccountUserId()
                viewerIsAdminFlow.value = admins.contains(accountUserId)
                // Set after both admin flags, so it is true when either the member or the viewer
                // is an admin.
                canSeeUserInformationFlow.value = memberIsAdminFlow.value || viewerIsAdminFlow.value
            }
        }
        return uiState
    }

    data class CircleUser(
        val circleId: Uuid,
        val userId: Uuid
    )

    /**
     * transformLatest cancels collection for the previous ids when new args arrive, and
     * filterNotNull drops null users; the result is read by profileFlow, titleNameFlow and
     * circleSummariesFlow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val userFlow = argsFlow.transformLatest { args ->
        userRepo.circleUserFlow(args.circleId, args.userId).filterNotNull().let { emitAll(it) }
    }.shareInWhileSubscribed(viewModelScope)

    /**
     * Each new user value keeps the picture only if the privacy parsed from that same user
     * allows it against circlePrivacy.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val profileFlow: StateFlow<ProfilePrivate> = userFlow.map { user ->
        val renditionsPrivacy = user.profilePicturePrivacy?.let { name ->
            runCatching { ProfilePicturePrivacy.valueOf(name) }.getOrNull()
        } ?: ProfilePicturePrivacy.PRIVATE
        // Privacy names that are null or not a ProfilePicturePrivacy constant fall back to
        // PRIVATE. restriction null or "UNRESTRICTED" gives isRestricted false, and any other
        // value gives true. Until the first user arrives the state starts as restricted.
        ProfilePrivate(
            userId = user.userId,
            renditions = if (ProfilePicturePrivacy.canSee(renditionsPrivacy, circlePrivacy)) {
                user.renditions
            } else {
                null
            },
            preferredName = user.preferredName,
            localPreferredName = user.localPreferredName,
            phone = user.phone,
            email = user.email,
            renditionsPrivacy = renditionsPrivacy,
            isRestricted = (user.restriction != null && user.restriction != "UNRESTRICTED"),
            complete = true
        )
    }.stateInDefault(viewModelScope, ProfilePrivate(isRestricted = true))

    /**
     * Uses localPreferredName when it is not null, otherwise preferredName passed through
     * preferEmpty.
     */
    private val titleNameFlow = userFlow.map { user ->
        user.localPreferredName ?: user.preferredName.preferEmpty()
    }.stateInDefault(viewModelScope, "")

    private val viewerProfileFlow = userRepo.profileFlow().filterNotNull<ProfilePrivate>()

    /**
     * A null circleSummaries list maps to null. An unknown status becomes NONE and an unknown type
     * becomes NONE. Null or unknown role names are dropped, so [null, "X"] with no constant X
     * gives an empty role list. Each summary records this user as memberId.
     */
    private val circleSummariesFlow = userFlow.map { user ->
        user.circleSummaries?.map { it ->
            CircleSummary(
                id = it.circleId,
                name = it.name,
                memberId = user.userId,
                iconName = it.iconName,
                groupName = it.groupName,
                unitName = it.unitName,
                status = it.status?.let { s -> runCatching { MemberStatus.valueOf(s) }.getOrNull() } ?: MemberStatus.NONE,
                roles = it.roles.mapNotNull { s -> s?.let { name -> runCatching { CircleRole.valueOf(name) }.getOrNull() } },
                type = it.type?.let { s -> runCatching { CircleSummary.Type.valueOf(s) }.getOrNull() } ?: CircleSummary.Type.NONE
            )
        }
    }

    /**
     * The mapping runs on scheduler. Items are sorted by circle name, with null names first, and a
     * null summary list becomes an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val circleItemsFlow = circleSummariesFlow
        .map { summaries ->
            summaries?.map { CircleItem(CircleItem.Type.ITEM, circleSummary = it) }
                ?.sortedBy { it.circleSummary?.name }
                ?.toList()
                ?: emptyList()
        }
        .flowOn(scheduler).stateInDefault(viewModelScope, emptyList())

    val showRemoveAccessFlow = MutableStateFlow(false)

    val showCircleSectionFlow = MutableStateFlow(false)

    val showLeaderSectionFlow = MutableStateFlow(false)

    val showDeclineFlow = MutableStateFlow(false)

    val showRestoreFlow = MutableStateFlow(false)

    /**
     * True if the current user (viewer) has circle Admin access
     */
    val viewerIsAdminFlow = MutableStateFlow(false)

    /**
     * True if the user who's profile this is (member) has circle Admin access
     */
    private val memberIsAdminFlow = MutableStateFlow(false)

    /**
     * True if the current user (viewer) can see the member's user information
     */
    private val canSeeUserInformationFlow = MutableStateFlow(false)

    /**
     * In read-only mode no combine is launched, so every show flag stays false.
     */
    init {
        if (!isReadOnly) {
            // Nothing is computed until each source has emitted once, and the viewer profile only
            // emits once it is not null. For example, a restricted member with accessRequested,
            // where both home unit and leader circle ids match, shows the leader, decline and
            // restore sections and hides the circle section and remove access.
            combine(
                profileFlow,
                memberIsAdminFlow,
                viewerProfileFlow,
                viewerIsAdminFlow,
                circleSummariesFlow
            ) { member, memberIsAdmin, viewer, viewerIsAdmin, circleSummaries ->
                val viewerAdminOnly = viewerIsAdmin && !memberIsAdmin
                val homeUnitCircleId = member.homeUnitCircleId?.let { Uuid(it) }
                val leaderOfCircleId = viewer.leaderOfCircleId?.let { Uuid(it) }
                // Both ids must exist and carry the same uuid, so a missing id on either side
                // means a different unit.
                val isSameUnit = (homeUnitCircleId != null && leaderOfCircleId != null && homeUnitCircleId.uuid == leaderOfCircleId.uuid)
                // Reads the current circle id at each emission and counts only JOINED membership
                // in that circle.
                val isMemberOf = circleSummaries?.any { it.id == argsFlow.value.circleId && it.status == MemberStatus.JOINED } ?: false
                // Remove access needs all of these: the circle is not a household, the member is
                // unrestricted, the viewer is an admin but the member is not, and the member has
                // joined this circle.
                showRemoveAccessFlow.value = !navigatedFromHouseholdCircle && !member.isRestricted && viewerAdminOnly && isMemberOf
                showCircleSectionFlow.value = !member.isRestricted
                showLeaderSectionFlow.value = member.isRestricted && isSameUnit
                showDeclineFlow.value = member.isRestricted && member.accessRequested && isSameUnit
                showRestoreFlow.value = member.isRestricted && isSameUnit
            }.safeLaunchIn(viewModelScope)
        }
    }

    /**
     * The analytics event is posted before the request. The Boolean comes straight from
     * circleRestrictionSet, and by default it applies to the member currently in argsFlow.
     */
    suspend fun removeCircleAccess(userId: Uuid = argsFlow.value.userId): Boolean {
        analytics.postEvent("Circle Member Decline")
        return circleApi.circleRestrictionSet(userId, GlivWsApi.RestrictionStatus.RESTRICTED)
    }

    /**
     * Mirrors removeCircleAccess, setting UNRESTRICTED and posting the restore event first.
     */
    suspend fun restoreCircleAccess(userId: Uuid = argsFlow.value.userId): Boolean {
        analytics.postEvent("Circle Member Restore")
        return circleApi.circleRestrictionSet(userId, GlivWsApi.RestrictionStatus.UNRESTRICTED)
    }

    /**
     * Built once and returned by every uiState call, so the screen collects the same flows and
     * calls the member functions through references.
     */
    val uiState = MemberDetailState(
        circleItemsFlow = circleItemsFlow,
        canSeeUserInformationFlow = canSeeUserInformationFlow,
        profileFlow = profileFlow,
        showCircleSectionFlow = showCircleSectionFlow,
        showDeclineFlow = showDeclineFlow,
        showLeaderSectionFlow = showLeaderSectionFlow,
        showRemoveAccessFlow = showRemoveAccessFlow,
        showRestoreFlow = showRestoreFlow,
        titleFlow = titleNameFlow,
        onRemoveCircleAccess = ::removeCircleAccess,
        onRestoreCircleAccess = ::restoreCircleAccess,
    )
}
