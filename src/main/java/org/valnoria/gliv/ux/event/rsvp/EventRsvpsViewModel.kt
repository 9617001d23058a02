/*
 * Builds a sectioned RSVP list for one event, driven by whatever id is placed in eventIdFlow. That
 * id fans out into loads of the invited circles, their members, the live RSVP stream and the event
 * itself. The member and RSVP results merge into header and member items grouped by status, with
 * profile pictures removed where privacy forbids them. pageStateFlow pairs those items with the
 * current user's own status. RSVP changes are written on the app-wide scope.
 */
package org.valnoria.gliv.ux.event.rsvp

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class EventRsvpsViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    @DefaultDispatcher scheduler: CoroutineDispatcher,
    private val circleApi: CircleRepo,
    private val eventApi: EventRepo,
    private val userManager: UserManager,
) : BaseViewModel(analytics, "Activity RSVP List in Circle") {

    /**
     * Every derived flow keys off this value through mapLatest or transformLatest, so setting a
     * new id cancels work still running for the previous one.
     */
    val eventIdFlow = MutableStateFlow<Uuid?>(null)
    /**
     * Shared so circlesFlow and allMembersFlow reuse one invitesGet result instead of each
     * fetching it.
     */
    private val eventCirclesFlow = eventIdFlow.mapLatest { eventId ->
        eventId?.let { eventApi.invitesGet(it) } ?: emptyList()
    }.shareInWhileSubscribed(viewModelScope)

    /**
     * Emits RSVP lists, not ids; for a null id emptyFlow emits nothing, so itemsFlow and
     * pageStateFlow stay silent until an id is set.
     */
    private val invitedCircleIdsFlow = eventIdFlow.transformLatest { eventId ->
        val rsvpsFlow = eventId?.let { eventApi.rsvpsFlow(it) } ?: emptyFlow()

        emitAll(rsvpsFlow)
    }

    private val rsvpFlow = invitedCircleIdsFlow.map {
        // Defaults to NONE when the account user has no RSVP entry.
        it.find { it.userId ==  userManager.accountUserId}?.status?: RsvpStatus.NONE
    }

    private val circlesFlow = eventCirclesFlow.mapLatest { eventCircles ->
        eventCircles.mapNotNull { eventCircle -> circleApi.circleGet(eventCircle.circleId) }
    }

    /**
     * A user in several invited circles appears once per circle here; duplicates are removed by
     * userId when the items are built.
     */
    private val allMembersFlow = eventCirclesFlow.mapLatest { eventCircles ->
        eventCircles.flatMap { eventCircle -> with(circleApi.circleService) { eventCircle.circleId.members() } }.toList()
    }

    val itemsFlow = combine(
        allMembersFlow,
        invitedCircleIdsFlow,
        circlesFlow
    ) { allMembers, rsvps, circles ->
        val distinctMembers = allMembers.distinctBy { it.userId }
        val memberRsvpList = distinctMembers.map { member ->
            val rsvpStatus = rsvps.firstOrNull { it.userId == member.userId }?.status ?: RsvpStatus.NONE
            MemberRsvp(rsvpStatus, member)
        }
        // Calculate Member List
        val sortedMembers = memberRsvpList.sortedWith(compareBy({ it.rsvp.ordinal }, { it.member.preferredName }))
        val listItems = mutableListOf<RsvpItem>()
        var currentSection: RsvpStatus? = null
        sortedMembers.forEach { memberRsvp ->
            if (memberRsvp.rsvp != currentSection) {
                currentSection = memberRsvp.rsvp
                val count = sortedMembers.count { it.rsvp == currentSection }
                listItems += RsvpItem(RsvpItem.Type.HEADER, memberRsvp.rsvp, sectionCount = count)
            }

            // Members in the NONE section carry a null status on their item.
            val rsvpStatus = currentSection?.takeIf { it != RsvpStatus.NONE }
            var rsvpItem = RsvpItem(RsvpItem.Type.MEMBER, rsvpStatus, memberRsvp.member)

            // The picture is shown only if its privacy allows it for the most restrictive invited circle
            val itemMember = rsvpItem.member
            val canSeePicture = if (!itemMember?.renditions.isNullOrBlank()) {
                val picturePrivacy = itemMember?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE
                // With no loaded circles the comparison falls back to PUBLIC.
                val circlePrivacy = circles.minOfOrNull { it.privacy } ?: ProfilePicturePrivacy.PUBLIC
                ProfilePicturePrivacy.canSee(picturePrivacy, circlePrivacy)
            } else {
                false
            }

            if (!canSeePicture) {
                // Only the picture is cleared, so the member still stays in the list.
                rsvpItem = rsvpItem.copy( member = rsvpItem.member?.copy(renditions = null))
            }
            listItems += rsvpItem
        }
        listItems
    }.flowOn(scheduler)

    private val eventFlow = eventIdFlow.mapLatest { eventId ->
        eventId?.let { eventApi.eventGet(it) }
    }


    val pageStateFlow = combine(
        itemsFlow,
        rsvpFlow,
        eventFlow,
    ) { items, myRsvp, event ->
        PageState(items, if (event == null) null else myRsvp)
    }.stateInDefault(viewModelScope, PageState())

    fun onSetRsvpStatus(eventId: Uuid, rsvpStatus: RsvpStatus) {
        // Launched on appScope so the write keeps running after this view model is cleared.
        appScope.launch {
            eventApi.rsvpSet(eventId, rsvpStatus, null)
        }
    }

    data class MemberRsvp(
        val rsvp: RsvpStatus,
        val member: Circle.Member,
    )

    data class PageState(
        val rsvps: List<RsvpItem> = emptyList(),
        val myRsvp: RsvpStatus? = null,
    )
}
