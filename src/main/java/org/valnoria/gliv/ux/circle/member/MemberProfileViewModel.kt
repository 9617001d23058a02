/*
 * Drives a member profile screen: setArguments pushes the member's id into userIdFlow, and the
 * member-side flows (profile, joined circles, member admin status) restart from it through
 * flatMapLatest. In init, the member profile, member admin status, viewer profile and viewer admin
 * status are combined, so any change among them recomputes the visibility ints bound to the action
 * sections. Click handlers wrap the current profile snapshot in a MemberProfileAction and send it
 * through the base class, while removeCircleAccess and restoreCircleAccess write the restriction
 * status through userApi. Until setArguments runs, the flows follow a default Uuid() and canSee
 * uses PUBLIC privacy.
 */
package org.valnoria.gliv.ux.circle.member

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnMain
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.gliv.GlivWsApi
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class MemberProfileViewModel(
    circleApi: CircleApi,
    userApi: UserApi,
    userManager: UserManager,
) : CirclesBaseViewModel<MemberProfileViewModel.MemberProfileAction>(
    circleApi,
    userApi,
) {
    /**
     * When this changes, flatMapLatest cancels collection for the previous member's profile,
     * circles and admin status.
     */
    private val userIdFlow = MutableStateFlow(Uuid())
    val profileField = ObservableField<ProfilePrivate>()
    /**
     * Null profiles are dropped, so the state holds an empty ProfilePrivate() until a real profile
     * arrives; onEach mirrors each value into profileField for data binding.
     */
    val profileFlow = userIdFlow
        .flatMapLatest { userId -> userApi.profileFlow(userId).filterNotNull() }
        .onEach{ profileField.set(it) }
        .flowOnMain()
        .asStateFlow(ProfilePrivate(), viewModelScope)
    val titleFlow = profileFlow.map { it.localPreferredName.preferEmpty() }

    internal val viewerProfileFlow = userApi.profileFlow().filterNotNull()
    private val circleCollectionFlow = userIdFlow.flatMapLatest { circleApi.circlesJoinedFlow(it) }
    /**
     * Wraps each joined circle as an ITEM entry and sorts by summary name; sortedBy puts entries
     * with a null name first.
     */
    val joinedCirclesFlow = circleCollectionFlow.map { list -> list.map { CircleItem(CircleItem.Type.ITEM, it) }.sortedBy { it.circleSummary?.name } }.flowOnDefault()
    private var navigatedFromHouseholdCircle = false
    /**
     * Read only by canSee; setArguments replaces it with STAKE or WARD.
     */
    private var circlePrivacy = ProfilePicturePrivacy.PUBLIC

    /**
     * With no account user id, the viewer is treated as not an admin.
     */
    internal val viewerIsAdminFlow = userManager.accountUserIdFlow.flatMapLatest { accountUserId ->
        accountUserId?.let { circleApi.isCircleAdminFlow(it) } ?: flowOf(false)
    }
    internal val memberIsAdminFlow = userIdFlow.flatMapLatest { circleApi.isCircleAdminFlow(it) }

    val declineAppealVisibility: ObservableInt = ObservableInt(View.GONE)
    val restoreCircleAccessVisibility: ObservableInt = ObservableInt(View.GONE)
    val separatorVisibility: ObservableInt = ObservableInt(View.GONE)
    val ecclesiasticalLeaderSectionVisibility: ObservableInt = ObservableInt(View.GONE)
    val removeCirclesAccessVisibility: ObservableInt = ObservableInt(View.GONE)

    init {
        // combine emits only after all four flows have produced a value, so every section stays
        // GONE until then.
        launch {
            combine(
                profileFlow, memberIsAdminFlow, viewerProfileFlow, viewerIsAdminFlow,
            ) { memberProfile, memberIsAdmin, viewerProfile, viewerIsAdmin ->
                updateVisibility(memberProfile, memberIsAdmin, viewerProfile, viewerIsAdmin)
            }.flowOnMain()
                .collect()
        }
    }

    /**
     * Uses the current profile snapshot, which is the empty default before the first profile
     * loads.
     */
    fun canSee(): Boolean {
        val targetPrivacy = profileFlow.value.renditionsPrivacy
        return ProfilePicturePrivacy.canSee(targetPrivacy, circlePrivacy)
    }

    fun setArguments(args: MemberProfileFragmentArgs) {
        super.setArguments(args.userId, true)
        userIdFlow.value = args.userId
        // This check is case-sensitive, unlike the STAKE check below, which uppercases first.
        navigatedFromHouseholdCircle = args.logicalName.contains("HOUSEHOLD")
        // For example, "stake_1" becomes STAKE, while any name not starting with STAKE after
        // uppercasing becomes WARD.
        circlePrivacy = if(args.logicalName.uppercase(Locale.US).startsWith("STAKE")) ProfilePicturePrivacy.STAKE else ProfilePicturePrivacy.WARD
    }

    fun onCallClick() = sendAsync(MemberProfileAction.MakeCall(profileFlow.value))
    fun onEmailClick() = sendAsync(MemberProfileAction.SendEmail(profileFlow.value))
    fun onRemoveAccessClick() = sendAsync(MemberProfileAction.RemoveCircleAccess(profileFlow.value))
    fun onDeclineAppealClick() = sendAsync(MemberProfileAction.DeclineAppeal(profileFlow.value))
    /**
     * Sends nothing and returns null when the profile has no renditions.
     */
    fun onProfileImageClick() = profileFlow.value.renditions?.let { sendAsync(MemberProfileAction.ViewProfileImage(it)) }
    fun onRestoreCircleAccessClick() = sendAsync(MemberProfileAction.RestoreCircleAccess(profileFlow.value))
    fun onTextClick() = sendAsync(MemberProfileAction.SendText(profileFlow.value))

    /**
     * Returns whatever circleRestrictionSet returns; the fragment supplies the id, usually taken
     * from the action's profile.
     */
    fun removeCircleAccess(userId: Uuid) =
        userApi.circleRestrictionSet(GlivWsApi.RestrictionStatus.RESTRICTED, userId)
    fun restoreCircleAccess(userId: Uuid) =
        userApi.circleRestrictionSet(GlivWsApi.RestrictionStatus.UNRESTRICTED, userId)

    /**
     * Events the fragment handles; every case except ViewProfileImage carries the full profile
     * snapshot from when it was clicked.
     */
    sealed class MemberProfileAction {
        data class MakeCall(val profile: ProfilePrivate): MemberProfileAction()
        data class ViewProfileImage(val renditions: String): MemberProfileAction()
        data class SendEmail(val profile: ProfilePrivate): MemberProfileAction()
        data class SendText(val profile: ProfilePrivate): MemberProfileAction()
        data class DeclineAppeal(val profile: ProfilePrivate): MemberProfileAction()
        data class RemoveCircleAccess(val profile: ProfilePrivate): MemberProfileAction()
        data class RestoreCircleAccess(val profile: ProfilePrivate): MemberProfileAction()
    }

    /**
     * withinHousehold defaults to the flag's value at call time, so the init pipeline uses
     * whatever setArguments last stored.
     */
    fun updateVisibility(
        memberProfile: ProfilePrivate,
        memberIsAdmin: Boolean,
        viewerProfile: ProfilePrivate,
        viewerIsAdmin: Boolean,
        withinHousehold: Boolean = navigatedFromHouseholdCircle,
    ) {
        val targetProfilePrivate = memberProfile
        val targetRestricted = memberProfile.isRestricted
        val targetAccessRequested = memberProfile.accessRequested
        val viewerAdmin = viewerIsAdmin
        // Both admins gives false, so an admin cannot see the remove option for another admin.
        val viewerAdminOverTarget = viewerAdmin && !memberIsAdmin

        // true only when the member's home unit circle is the circle the viewer leads
        val areMemberCircleAndLeaderCircleRelated =
            targetProfilePrivate.homeUnitCircleId?.let { memberCircleId ->
                viewerProfile.leaderOfCircleId?.let { leaderCircleId ->
                    memberCircleId == leaderCircleId
                }
            } ?: false

        // Shown only for an unrestricted member outside a household context when the viewer is an
        // admin over them.
        removeCirclesAccessVisibility.set(
            (!withinHousehold && !targetRestricted && viewerAdminOverTarget).getViewVisibility(),
        )
        // Uses the same condition as the restore action, so the leader section and restore button
        // appear together.
        ecclesiasticalLeaderSectionVisibility.set(
            (targetRestricted && areMemberCircleAndLeaderCircleRelated)
                .getViewVisibility(),
        )
        restoreCircleAccessVisibility.set(
            (targetRestricted && areMemberCircleAndLeaderCircleRelated)
                .getViewVisibility(),
        )
        // Adds accessRequested to the restore condition, so decline is never shown without
        // restore; for example, restricted and related with no request shows restore only, and the
        // separator then matches decline's visibility.
        declineAppealVisibility.set(
            (
                    targetRestricted &&
                            targetAccessRequested &&
                            areMemberCircleAndLeaderCircleRelated
                    )
                .getViewVisibility(),
        )
        // the separator is shown only when both the decline and restore actions are shown
        separatorVisibility.set(
            ((declineAppealVisibility.get() == View.VISIBLE) && (restoreCircleAccessVisibility.get() == View.VISIBLE)).getViewVisibility(),
        )
    }

    /**
     * Maps true to VISIBLE and false to GONE, so hidden sections take no layout space.
     */
    private fun Boolean.getViewVisibility(): Int {
        return if (this) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
