/*
 * Drives a member profile screen: setArgs puts the member's id into userIdFlow, and through
 * flatMapLatest the profile, joined-circle and member-admin streams all switch to that member. In
 * the init block, the member profile, member admin status, viewerProfileFlow and viewer admin
 * status are combined, and each combination goes to updateVisibility. That method sets both the
 * ObservableInt visibilities and the show*Flow booleans from the same conditions. When isUnitTest
 * is true nothing collects, so these stay GONE and false unless updateVisibility is called
 * directly. setArgs also sets circlePrivacy, which canSee reads.
 */
package org.valnoria.gliv.ux.circle.member

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.preferEmpty

class MemberViewModel @Inject constructor(
    analytics: Analytics,
    circleApi: CircleApi,
    @Named("isUnitTest") isUnitTest: Boolean,
    private val notifyManager: NotifyManager,
    savedStateHandle: SavedStateHandle,
    userApi: UserApi,
    userManager: UserManager
) : CirclesBaseViewModel<MemberViewModel.MemberProfileAction>(analytics, circleApi, isUnitTest, savedStateHandle, userApi) {

    /**
     * Default for updateVisibility's withinHousehold; set only by setArgs.
     */
    private var navigatedFromHouseholdCircle = false
    override val pageTitleId: Int = 0
    /**
     * Privacy level passed to canSee as viewerPrivacy; PUBLIC until setArgs replaces it with STAKE
     * or WARD.
     */
    private var circlePrivacy: ProfilePicturePrivacy = ProfilePicturePrivacy.PUBLIC

    /**
     * Holds Uuid() until setArgs runs; every stream built from it restarts on each new value.
     */
    private val userIdFlow = MutableStateFlow(Uuid())
    val profileField = ObservableField<ProfilePrivate>()
    /**
     * Nulls are filtered out, so the state keeps the last real profile, and ProfilePrivate() is
     * its value before any arrives; onEach copies each profile into profileField for data binding.
     */
    val profileFlow = userIdFlow
        .flatMapLatest { userApi.profileFlow(userId = it).filterNotNull() }
        .onEach { profileField.set(it) }
        .flowOnMain()
        .asStateFlow(ProfilePrivate(), viewModelScope)

    /**
     * localPreferredName wins when non-null; otherwise preferredName goes through preferEmpty.
     */
    val titleFlow = profileFlow.map { it.localPreferredName ?: it.preferredName.preferEmpty() }

    /**
     * No userId is passed here; the result reaches updateVisibility as viewerProfile.
     */
    private val viewerProfileFlow = userApi.profileFlow().filterNotNull()

    private val circleCollectionFlow = userIdFlow
        .flatMapLatest { circleApi.circlesJoinedFlow(it) }

    /**
     * Wraps each joined circle as an ITEM and sorts by circleSummary name, with null names first;
     * this work runs on the default dispatcher.
     */
    override val circleItemsFlow = circleCollectionFlow.map { allCircles ->
        allCircles.map { CircleItem(CircleItem.Type.ITEM, it) }.sortedBy { it.circleSummary?.name }
    }.flowOnDefault()

    /**
     * Emits false while the account user id is null, otherwise follows that id's admin status.
     */
    private val viewerIsAdminFlow = userManager.getAccountUserIdFlow()
        .flatMapLatest { accountUserId ->
            if (accountUserId != null) {
                circleApi.isCircleAdminFlow(accountUserId)
            } else flowOf(false)
        }

    private val memberIsAdminFlow = userIdFlow
        .flatMapLatest { circleApi.isCircleAdminFlow(it) }

    /**
     * The ObservableInts below hold View constants mirroring the show*Flow booleans; only
     * updateVisibility changes them.
     */
    val declineAppealVisibility = ObservableInt(View.GONE)

    @Suppress("unused")
    val restoreCircleAccessVisibility = ObservableInt(View.GONE)

    @Suppress("unused")
    val separatorVisibility = ObservableInt(View.GONE)

    @Suppress("unused")
    val ecclesiasticalLeaderSectionVisibility = ObservableInt(View.GONE)
    @Suppress("unused")
    val removeCirclesAccessVisibility = ObservableInt(View.GONE)

    private val _showRemoveAccessFlow = MutableStateFlow(false)
    val showRemoveAccessFlow = _showRemoveAccessFlow.asStateFlow()
    private val _showLeaderSectionFlow = MutableStateFlow(false)
    val showLeaderSectionFlow = _showLeaderSectionFlow.asStateFlow()
    private val _showDeclineFlow = MutableStateFlow(false)
    val showDeclineFlow = _showDeclineFlow.asStateFlow()
    private val _showRestoreFlow = MutableStateFlow(false)
    val showRestoreFlow = _showRestoreFlow.asStateFlow()

    /**
     * Action type given to the base view model's generic parameter.
     */
    sealed class MemberProfileAction {
        data class MakeCall(val profile: ProfilePrivate) : MemberProfileAction()
        data class SendText(val profile: ProfilePrivate) : MemberProfileAction()
        data class SendEmail(val profile: ProfilePrivate) : MemberProfileAction()
        data class ViewProfileImage(val renditions: String) : MemberProfileAction()
        data class RemoveCircleAccess(val profile: ProfilePrivate) : MemberProfileAction()
        data class RestoreCircleAccess(val profile: ProfilePrivate): MemberProfileAction()
        data class DeclineAppeal(val profile: ProfilePrivate) : MemberProfileAction()
    }

    /**
     * Reads profileFlow's current value, so before a profile arrives it checks the default
     * ProfilePrivate().
     */
    fun canSee(): Boolean {
        return ProfilePicturePrivacy.canSee(profileFlow.value.renditionsPrivacy, viewerPrivacy = circlePrivacy)
    }

    init {
        if (!isUnitTest) {
            viewModelScope.launch {
                combine(
                    profileFlow, memberIsAdminFlow, viewerProfileFlow, viewerIsAdminFlow
                ) { profileFlow, memberIsAdmin, viewerProfileFlow, viewerIsAdmin ->
                    updateVisibility(profileFlow, memberIsAdmin, viewerProfileFlow, viewerIsAdmin)
                }.flowOnMain().collect()
            }
        }
    }

    fun setArgs(args: MemberComposeArgs) {
        // Notifications for this member are cancelled as soon as the id is set.
        val userId = args.userId.getUuid()
        userIdFlow.value = userId
        notifyManager.cancelNotifications(userId)
        // Case-sensitive match; a null logicalName gives false.
        navigatedFromHouseholdCircle = (args.logicalName?.contains("HOUSEHOLD") == true)

        val name = args.logicalName ?: ""
        // Example: "stake_east" uppercases to "STAKE_EAST" and gives STAKE, while null, "" or
        // "HOUSEHOLD_1" give WARD.
        circlePrivacy = if (name.uppercase(Locale.US).startsWith("STAKE")) {
            ProfilePicturePrivacy.STAKE
        } else {
            ProfilePicturePrivacy.WARD
        }
    }

    /**
     * The default is read at call time, so it targets whichever member setArgs set last.
     */
    fun removeCircleAccess(userId: Uuid = userIdFlow.value) =
        userApi.circleRestrictionSet(status = GlivWsApi.RestrictionStatus.RESTRICTED, userId = userId)

    fun restoreCircleAccess(userId: Uuid = userIdFlow.value) =
        userApi.circleRestrictionSet(status = GlivWsApi.RestrictionStatus.UNRESTRICTED, userId = userId)

    /**
     * viewerIsEccLeader needs a non-null homeUnitCircleId equal to the viewer's leaderOfCircleId;
     * for example, ids A and A give true, while null and null give false.
     */
    fun updateVisibility(
        memberProfile: ProfilePrivate, memberIsAdmin: Boolean, viewerProfile: ProfilePrivate, viewerIsAdmin: Boolean, withinHousehold: Boolean = navigatedFromHouseholdCircle
    ) {
        val isRestricted = memberProfile.isRestricted
        val accessRequested = memberProfile.accessRequested
        val viewerCanRemoveCircles = viewerIsAdmin && !memberIsAdmin
        val memberHouseholdCircleId = memberProfile.homeUnitCircleId
        val viewerLeadsCircleId = viewerProfile.leaderOfCircleId
        val viewerIsEccLeader = memberHouseholdCircleId != null && (memberHouseholdCircleId == viewerLeadsCircleId)

        // Remove access needs an unrestricted member, an admin viewer, a non-admin member and no
        // household navigation.
        removeCirclesAccessVisibility.set(getViewVisibility(!withinHousehold && !isRestricted && viewerCanRemoveCircles))
        ecclesiasticalLeaderSectionVisibility.set(getViewVisibility(isRestricted && viewerIsEccLeader))
        restoreCircleAccessVisibility.set(getViewVisibility(isRestricted && viewerIsEccLeader))
        declineAppealVisibility.set(getViewVisibility(isRestricted && accessRequested && viewerIsEccLeader))
        // Reads the two values set just above, so it must stay after them; it is shown only when
        // both decline and restore are visible.
        separatorVisibility.set(getViewVisibility(declineAppealVisibility.get() == View.VISIBLE && restoreCircleAccessVisibility.get() == View.VISIBLE))

        // Same conditions as the ObservableInt assignments above; a change to one set should be
        // made to the other.
        _showRemoveAccessFlow.value = !withinHousehold && !isRestricted && viewerCanRemoveCircles
        _showLeaderSectionFlow.value = isRestricted && viewerIsEccLeader
        _showDeclineFlow.value = isRestricted && accessRequested && viewerIsEccLeader
        _showRestoreFlow.value = isRestricted && viewerIsEccLeader
    }


    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun getViewVisibility(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE
}
