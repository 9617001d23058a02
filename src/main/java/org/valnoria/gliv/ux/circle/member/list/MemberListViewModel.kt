/*
 * Holds the state of the circle members screen. uiState writes the route's circle id into a
 * saved-state flow. The circle, member and role flows restart from that id, and the circle
 * summaries are loaded once. membersFlow combines all four into a sectioned list of headers and
 * rows. While building that list, it also sets isAdministrator and the FAB flag. The extension
 * functions for row text, pictures, the position column and steward rights read these flows'
 * current values when called, so their answers track the latest combine.
 */
package org.valnoria.gliv.ux.circle.member.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.StewardshipLogicalName
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MemberListViewModel @Inject constructor(
    analytics: Analytics,
    val circleApi: CircleRepo,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
    repo: UserRepo,
) : BaseViewModel(analytics, screenName = "Circle Members List") {

    /**
     * Stays false until the first combine runs. After that, it is true only if the account user is
     * an admin member of the current circle.
     */
    var isAdministrator = false
    private val _showFabFlow = MutableStateFlow(false)
    val showFabFlow = _showFabFlow.asStateFlow()

    /**
     * Each new value written here starts a new chain of circle, member and role flows.
     */
    private val circleIdArgFlow: MutableStateFlow<String> = savedStateHandle.getMutableStateFlow(key = "circleId", initialValue = MISSING_UUID.uuid, scope = viewModelScope)
    /**
     * Converts the id and stores the converted form back into the argument flow. Ids that convert
     * to null go no further.
     */
    private val circleIdFlow = circleIdArgFlow.map { it.uuid }.onEach { circleIdArgFlow.value = it.uuid }.filterNotNull()

    /**
     * transformLatest cancels collection for the previous circle whenever the id changes. Readers
     * see an empty Circle() until data arrives.
     */
    val circleFlow = circleIdFlow.transformLatest { emitAll(circleApi.circleFlow(it)) }.stateInDefault(viewModelScope, Circle())
    private val membersLocalFlow = circleIdFlow.transformLatest { emitAll(circleApi.membersFlow(it)) }

    val memberRolesFlow: StateFlow<List<CircleRole>> =
        circleIdFlow.transformLatest { uuid ->
            emitAll(circleApi.memberRolesFlow(uuid))
        }
            .stateInDefault(viewModelScope, initialValue = emptyList())

    val circleSummaryFlow: Flow<Collection<CircleSummary>> = circleApi.circleSummariesFlow(null)

    /**
     * combine emits nothing until all four sources have emitted at least once. After that, any
     * change rebuilds the whole list.
     */
    val membersFlow = combine(membersLocalFlow, memberRolesFlow, circleFlow, circleSummaryFlow) { membersLocal, memberRoles, circle, summaries ->
        if (circle == null) return@combine emptyList<MemberItem>()

        val accountUserId = userManager.getAccountUserId()
        val user = membersLocal.firstOrNull { accountUserId != null && it.userId == accountUserId }
        val summary = summaries.firstOrNull { it.id == circle.id && it.memberId == accountUserId }

        // The FAB shows only when the circle's stewardship is HOME_UNIT_LEADERS and the account
        // user is an admin member. A null account id never matches a member.
        val isUserAuthorized = circle.stewardshipLogicalName == StewardshipLogicalName.HOME_UNIT_LEADERS && user?.isAdmin == true
        isAdministrator = user?.isAdmin == true
        _showFabFlow.value = isUserAuthorized

        val list = mutableListOf<MemberItem>()

        // Sorting once by preferredName keeps every section in name order.
        val sortedMembersListLocal = membersLocal.sortedBy { it.preferredName }

        // There are three sections: admins of any status, then non-admins who have joined, then
        // everyone not joined. A header is added only before a section's first row, so an empty
        // section has no header. For example, an admin Ann who has joined, a joined Bob and an
        // invited Cy give ADMIN_HEADER, Ann, JOINED_HEADER, Bob, NOT_JOINED_HEADER, Cy.
        sortedMembersListLocal
            .filter { it.isAdmin }
            .forEachIndexed { index, m ->
                if (index == 0) list.add(MemberItem(type = MemberItem.Type.ADMIN_HEADER))
                list.add(MemberItem(type = MemberItem.Type.ITEM, circleMember = m.copy()))
            }

        sortedMembersListLocal
            .filter { !it.isAdmin && it.status == MemberStatus.JOINED }
            .forEachIndexed { index, m ->
                if (index == 0) list.add(MemberItem(type = MemberItem.Type.JOINED_HEADER))
                // User cannot delete self from mandatory circles
                val unremovableSelf = summary?.type != CircleSummary.Type.MANDATORY && accountUserId != null && m.userId == accountUserId && m.status == MemberStatus.JOINED
                // The leave icon shows only on the account user's own joined row, and only when
                // the matching summary is not MANDATORY or no summary matches.
                list.add(MemberItem(type = MemberItem.Type.ITEM, circleMember = m, showLeaveIcon = unremovableSelf))
            }

        sortedMembersListLocal
            .filter { it.status != MemberStatus.JOINED }
            .forEachIndexed { index, m ->
                if (index == 0) list.add(MemberItem(type = MemberItem.Type.NOT_JOINED_HEADER))
                list.add(MemberItem(type = MemberItem.Type.ITEM, circleMember = m))
            }

        list
    }
        .flowOn(scheduler)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The members panel's state for the route's circle; onCircleLeave runs when the user leaves it.
     */
    fun uiState(route: MemberListRoute, onCircleLeave: () -> Unit): MemberListState {
        // Setting the id here drives every flow above. The returned lambdas forward to the
        // extension functions, which read the flows' values at call time.
        circleIdArgFlow.value = route.circleId.uuid
        return MemberListState(
            circleId = route.circleId,
            membersFlow = membersFlow,
            showFabFlow = showFabFlow,
            canSeePicture = { isRenditionVisible(it) },
            canViewMember = { getShowSetStewardAdmin(it) },
            formatSecondaryField = { member, context -> getMemberListItemDetails(member, context) },
            hasFlexibleMembers = { showPositionColumn() },
            onCircleLeave = onCircleLeave,
        )
    }
}
