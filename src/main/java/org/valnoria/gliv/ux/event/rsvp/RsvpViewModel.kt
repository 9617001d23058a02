/*
 * Builds the RSVP list for one event. setArgs supplies the event id, and flows then fetch the
 * event's invited circles, their members and a live RSVP stream, which combine into a list of
 * sections. The account user's own status is copied into an observable field as RSVPs arrive, and
 * circle privacy levels decide whether a member's picture can be shown. Status changes go through
 * the event API. With a null id, the circle lookups give empty lists and no RSVPs are emitted, so
 * itemsFlow emits nothing.
 */
package org.valnoria.gliv.ux.event.rsvp

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.appScope
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault

class RsvpViewModel @Inject constructor(
    private val circleApi: CircleApi,
    private val eventApi: EventApi,
    private val userManager: UserManager,
) : BaseViewModel<RsvpViewModel.RsvpAction>() {

    sealed class RsvpAction {
        object Finish : RsvpAction()

        data class ImageClick(val renditions: String) : RsvpAction()

        data class MemberClick(val userId: Uuid) : RsvpAction()
    }

    val myRsvpStatusField = ObservableField(RsvpStatus.NONE)
    val rsvpResponseVisibility = ObservableInt(View.VISIBLE)

    private val eventIdFlow = MutableStateFlow<Uuid?>(null)

    /**
     * mapLatest cancels an unfinished invites fetch when a new id arrives. This flow is cold, so
     * each of its two collectors runs its own invitesGet call.
     */
    private val eventCirclesFlow = eventIdFlow.mapLatest { eventUuid ->
        eventUuid?.let { eventApi.invitesGet(it) }.orEmpty()
    }

    /**
     * flatMapLatest drops the previous event's RSVP stream. The onEach side effect updates
     * myRsvpStatusField only while itemsFlow is being collected.
     */
    private val rsvpDataFlow = eventIdFlow
        .flatMapLatest { eventUuid ->
            eventUuid?.let { eventApi.rsvpsFlow(eventUuid) } ?: emptyFlow()
        }
        .onEach { rsvps ->
            val myRsvp = rsvps.firstOrNull { it.userId == userManager.accountUserId }
            myRsvpStatusField.set(myRsvp?.status ?: RsvpStatus.NONE)
        }

    /**
     * Kept as a state flow with an empty initial value so canSee can read the current circles
     * synchronously. Circles whose lookup returns null are left out.
     */
    private val circlesFlow = eventCirclesFlow.mapLatest { circleMap ->
        circleMap.mapNotNull { circleApi.circleGet(it.circleId) }
    }.asStateFlow(emptyList(), viewModelScope)

    /**
     * Members of every circle are concatenated. A user who belongs to several circles is removed
     * as a duplicate later, in combine.
     */
    private val allMembersFlow = eventCirclesFlow.mapLatest { eventCircleList ->
        eventCircleList.flatMap { circleApi.membersGet(it.circleId) }
    }

    /**
     * Emits only after both the members flow and the RSVP flow have produced a value.
     */
    val itemsFlow: Flow<List<RsvpItem>> = combine(allMembersFlow, rsvpDataFlow, ::combine)
        .flowOnDefault()

    fun canSee(item: RsvpItem): Boolean {
        val member = item.member
        if (member?.renditions.isNullOrBlank()) {
            return false
        }

        val profilePicturePrivacy = member?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE
        // The most restrictive level is the minimum by enum order across the event's circles. It
        // defaults to PUBLIC when no circles are loaded.
        val circlePrivacy = circlesFlow.value.map { it.privacy }.minOrNull() ?: ProfilePicturePrivacy.PUBLIC

        return ProfilePicturePrivacy.canSee(profilePicturePrivacy, circlePrivacy)
    }

    // Members sorted by RSVP status then name, each status group preceded by a header with its size
    private fun combine(members: Collection<Circle.Member>, rsvps: Collection<EventRsvp>): List<RsvpItem> {
        val memberRsvps = members
            .distinctBy { it.userId }
            .map { member ->
                MemberRsvp(
                    rsvp = rsvps.firstOrNull { it.userId == member.userId }?.status ?: RsvpStatus.NONE,
                    member = member
                )
            }
            .sortedWith(compareBy({ it.rsvp.ordinal }, { it.member.preferredName }))

        // Sorting makes each status one contiguous run, so a header is added only when the status
        // changes. For example, two members with status S and one with NONE give header(S,2),
        // member, member, header(NONE,1), member.
        return buildList {
            var state: RsvpStatus? = null
            memberRsvps.forEach { memberRsvp ->
                if (memberRsvp.rsvp != state) {
                    state = memberRsvp.rsvp
                    val sectionCount = memberRsvps.count { it.rsvp == state }
                    add(
                        RsvpItem(
                            type = RsvpItem.Type.HEADER,
                            rsvp = state,
                            sectionCount = sectionCount
                        )
                    )
                }
                // Member rows in the NONE group carry a null rsvp.
                add(
                    RsvpItem(
                        type = RsvpItem.Type.MEMBER,
                        rsvp = state.takeIf { it != RsvpStatus.NONE },
                        member = memberRsvp.member
                    )
                )
            }
        }
    }

    fun onMemberClick(circleMember: Circle.Member) {
        sendAsync(RsvpAction.MemberClick(circleMember.userId))
    }

    fun onRsvpStatusChanged(rsvpStatus: RsvpStatus) {
        // Does nothing before setArgs. appScope lets the request outlive this view model.
        val eventId = eventIdFlow.value ?: return
        appScope.launch {
            eventApi.rsvpSet(eventId, rsvpStatus)
        }
    }

    init {
        viewModelScope.launch {
            // mapLatest cancels a pending event fetch when the id changes. The response section is
            // made visible only when eventGet returns non-null.
            eventIdFlow.mapLatest { eventId ->
                eventId
                    ?.let { eventApi.eventGet(it) }
                    ?.let { rsvpResponseVisibility.set(View.VISIBLE) }
            }
                .collect()
        }
    }

    fun setArgs(args: RsvpFragmentArgs) {
        eventIdFlow.value = args.eventId.getUuid()
    }

    /**
     * Returns null for member rows, which have no sectionCount, and when the status has no
     * sectionId. Otherwise it formats the section's string resource with its count.
     */
    fun getRsvpHeaderLabel(context: Context, rsvpItem: RsvpItem) =
        rsvpItem.rsvp?.sectionId?.let { sectionId ->
            rsvpItem.sectionCount?.let { sectionCount ->
                context.getString(sectionId, sectionCount)
            }
        }
}
