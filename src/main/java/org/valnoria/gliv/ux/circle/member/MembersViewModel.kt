/*
 * Turns a circle id kept in saved state into a sectioned list of that circle's members for
 * display. The id feeds three API flows (members, circle and the viewer's roles), and each
 * restarts when the id changes. These are combined with the signed-in account's circle summaries
 * into membersFlow. Building that list also writes the administrator and showFabFlow flags as a
 * side effect. User actions go out as MemberAction events through sendAsync.
 */
package org.valnoria.gliv.ux.circle.member

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.MemberType
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.StewardshipLogicalName
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.member.MembersViewModel.MemberAction
import org.valnoria.gliv.ux.circle.member.MembersViewModel.MemberAction.AddAction
import org.valnoria.gliv.ux.circle.member.MembersViewModel.MemberAction.LeaveToast

class MembersViewModel @Inject constructor(
    private val app: Application,
    private val circleApi: CircleApi,
    savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
    private val userApi: UserApi,
) : BaseViewModel<MemberAction>() {

    /**
     * Holds the id as a string under CIRCLE_ID. It starts as the string of a newly constructed
     * Uuid until setArgs replaces it.
     */
    private val circleIdArgFlow = savedStateHandle.getMutableStateFlow(CIRCLE_ID, Uuid().toString(), viewModelScope)
    /**
     * Reads and writes go through the string state. The setter is private, so only setArgs and
     * circleIdFlow's onEach change it.
     */
    var circleId: Uuid
        get() = circleIdArgFlow.value.getUuid()
        private set(value) {
            circleIdArgFlow.value = value.toString()
        }
    /**
     * Each parsed id is written back through the setter, so circleId keeps the value last seen by
     * the downstream flows.
     */
    private val circleIdFlow: Flow<Uuid?> = circleIdArgFlow.map { it.getUuid() }.onEach { circleId = it }

    /**
     * transformLatest cancels the previous circle's members flow when the id changes, so rows from
     * an old circle stop arriving.
     */
    private val _membersFlow: Flow<Collection<Circle.Member>> = circleIdFlow
        .filterNotNull()
        .transformLatest { circleId ->
            emitAll(circleApi.membersFlow(circleId))
        }

    /**
     * The initial Circle() value lets logicalName, canSeePicture and the add actions read it
     * synchronously before the API emits.
     */
    private val circleFlow: StateFlow<Circle?> = circleIdFlow
        .filterNotNull()
        .transformLatest { circleId ->
            emitAll(circleApi.circleFlow(circleId))
        }
        .asStateFlow(Circle(), viewModelScope)

    /**
     * Starts empty, so isUnitLeader is false until roles arrive.
     */
    private val memberRolesFlow = circleIdFlow
        .filterNotNull()
        .transformLatest { circleId ->
            emitAll(circleApi.memberRolesFlow(circleId))
        }
        .asStateFlow(emptyList(), viewModelScope)

    private fun isUnitLeader() = memberRolesFlow.value.contains(CircleRole.UNIT_LEADER) || memberRolesFlow.value.contains(CircleRole.STAKE_LEADER)

    val administrator = MutableStateFlow(false)
    val showFabFlow = MutableStateFlow(false)

    /**
     * With no account user this emits an empty list. mapLatest abandons a pending summary fetch
     * when the account id changes.
     */
    private val circleSummaryFlow: Flow<List<CircleSummary>> = userManager
        .accountUserIdFlow
        .mapLatest { userId ->
            (userId?.let { userApi.circleSummaries(it) }).orEmpty()
        }

    /**
     * The roles value is ignored here. Listing it only makes the list rebuild when roles change,
     * since canViewMember reads them. combine emits nothing until all four sources have emitted
     * once.
     */
    var membersFlow: StateFlow<List<MemberItem>> = combine(
        _membersFlow,
        memberRolesFlow,
        circleFlow,
        circleSummaryFlow,
    ) { members, _, circle, circleSummaries ->
        processMembers(circle, members, circleSummaries)
    }
        .flowOnDefault()
        .asStateFlow(emptyList(), viewModelScope)

    val titleFlow = MutableStateFlow(app.getString(R.string.circle_details_action_members_and_administrators))

    val logicalName get() = circleFlow.value?.logicalName

    /**
     * A picture needs non-blank renditions and a passing privacy check. A member with no privacy
     * counts as PRIVATE, and a circle with no privacy counts as PUBLIC.
     */
    fun canSeePicture(item: MemberItem) =
        item.circleMember?.renditions?.isNotBlank() == true &&
                ProfilePicturePrivacy.canSee(
                    viewerPrivacy = item.circleMember?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE,
                    myPrivacySetting = circleFlow.value?.privacy ?: ProfilePicturePrivacy.PUBLIC,
                )

    /**
     * Viewing is allowed for unit or stake leaders and for a viewer who is an admin here. It is
     * also allowed whenever the viewed member is an admin.
     */
    fun canViewMember(circleMember: Circle.Member?) =
        isUnitLeader() ||
                administrator.value ||
                (circleMember?.isAdmin == true)

    /**
     * Defaults to the current circle. LeaveToast is sent right after memberLeave is called.
     */
    fun circleLeave(circleId: Uuid = this.circleId) {
        circleApi.memberLeave(circleId)
        sendAsync(LeaveToast)
    }

    /**
     * The order of the branches decides the text. Admins show only their calling. Flexible members
     * with a calling get "calling | addedBy". Next, position names are joined with ", ", so Clerk
     * and Teacher give "Clerk, Teacher | addedBy". A flexible member with neither gets addedBy
     * alone.
     */
    fun formatSecondaryField(item: Circle.Member): String {
        val addedBy = app.getString(R.string.circle_member_added_by_administrator)
        return when {
            item.isAdmin -> {
                item.calling.preferEmpty()
            }
            item.calling.isNullOrBlank().not() && item.type == MemberType.FLEXIBLE -> item.calling + " | " + addedBy
            item.positionData != null -> {
                val names = item.positionData.entries.map { it.value }
                "${names.joinToString()} | $addedBy"
            }
            item.type == MemberType.FLEXIBLE -> addedBy
            else -> ""
        }
    }
    /**
     * Works on the current snapshot. Header rows have no circleMember, so they never count.
     */
    fun hasFlexibleMembers() = membersFlow.value.any {
        it.circleMember?.isAddedCalling == true || it.circleMember?.isAddedPerson == true
    }
    /**
     * Both add actions send the same event, carrying the circle name or an empty string.
     */
    fun onAddCalling() = sendAsync(AddAction(circleFlow.value?.name.preferEmpty()))
    fun onAddMember() = sendAsync(AddAction(circleFlow.value?.name.preferEmpty()))

    private fun processMembers(
        circle: Circle?,
        members: Collection<Circle.Member>,
        circleSummaries: List<CircleSummary>,
    ): List<MemberItem> {
        // Without a circle no sections are built, and the flags keep their previous values.
        if (circle == null) {
            return emptyList()
        }
        val items = mutableListOf<MemberItem>()
        val accountUserId = userManager.accountUserId
        // If the account user is not among the members, administrator becomes false.
        val thisUser = members.firstOrNull { accountUserId == it.userId }
        // The summary must match both this circle and the account user as its memberId.
        val memberSummary = circleSummaries.firstOrNull { it.id == circle.id && it.memberId == accountUserId }
        val isHomeUnit = circle.stewardshipLogicalName == StewardshipLogicalName.HOME_UNIT_LEADERS
        administrator.value = thisUser?.isAdmin == true
        // The add button shows only in home-unit-leader circles, and only to their admins.
        showFabFlow.value = if (isHomeUnit) {
            administrator.value
        } else false

        // Admins
        var adminHeaderAdded = false
        // Three passes build the sections in this order: admins, joined non-admins, available
        // non-admins. Each pass is sorted by preferredName. A header is added before a section's
        // first row, so empty sections get none. Non-admins with any other status are left out.
        // For example, two admins and one joined member give ADMIN_HEADER, admin, admin,
        // JOINED_HEADER, joined.
        members
            .asSequence()
            .sortedBy { it.preferredName }
            .filter { it.isAdmin }
            .forEach {
                if (!adminHeaderAdded) {
                    items.add(MemberItem(MemberItem.Type.ADMIN_HEADER))
                    adminHeaderAdded = true
                }
                items.add(MemberItem(MemberItem.Type.ITEM, it.copy()))
            }
        // Current
        var currentHeaderAdded = false
        members
            .asSequence()
            .sortedBy { it.preferredName }
            .filter { !it.isAdmin && it.status == MemberStatus.JOINED }
            .forEach {
                if (!currentHeaderAdded) {
                    items.add(MemberItem(MemberItem.Type.JOINED_HEADER))
                    currentHeaderAdded = true
                }
                // Falls back to NONE when the account has no summary for this circle.
                val memberType = memberSummary?.type ?: CircleSummary.Type.NONE
                // Only the account user's own row can be marked as self, and not when their
                // membership here is MANDATORY.
                val isSelf = memberType != CircleSummary.Type.MANDATORY &&
                        it.userId == userManager.accountUserId &&
                        it.status == MemberStatus.JOINED
                items.add(MemberItem(MemberItem.Type.ITEM, it, isSelf))
            }
        // Not joined
        var invitedHeaderAdded = false
        members.asSequence().sortedBy { it.preferredName }.filter { !it.isAdmin && it.status == MemberStatus.AVAILABLE }.forEach {
            if (!invitedHeaderAdded) {
                items.add(MemberItem(MemberItem.Type.NOT_JOINED_HEADER))
                invitedHeaderAdded = true
            }
            // Not-joined rows never carry the self flag.
            items.add(MemberItem(MemberItem.Type.ITEM, it))
        }

        return items
    }

    /**
     * Changing the id restarts every id-driven flow and rebuilds the list.
     */
    fun setArgs(args: MembersComposeArgs) {
        circleId = args.circleId.getUuid()
    }

    companion object {
        private const val CIRCLE_ID = "circleId"
    }

    /**
     * LeaveToast follows a leave request, and AddAction carries the circle name for the add
     * screen.
     */
    sealed class MemberAction {
        object LeaveToast : MemberAction()
        class AddAction(val circleName: String) : MemberAction()
    }
}
