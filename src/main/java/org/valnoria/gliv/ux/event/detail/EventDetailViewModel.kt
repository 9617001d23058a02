/*
 * Builds the screen state for one event's detail page and turns user actions on it into event API
 * calls, analytics posts, navigation, toasts and dialogs. Event, RSVP, circle, link and reminder
 * flows, most taken from BaseEventViewModel, are merged into one detailFlow of UiState. That merge
 * emits nothing until uiState() has supplied a Context and the event id. uiState() must be called
 * first: it feeds the route arguments into the shared id flows, calls load(), and returns
 * callbacks that read the latest detailFlow value. Writes such as RSVPs, deletes and reminder
 * offsets run in the injected appScope instead of viewModelScope.
 */
package org.valnoria.gliv.ux.event.detail

import android.app.Application
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.ReminderDefaults
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.event.BaseEventViewModel
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    analytics: Analytics,
    application: Application,
    @AppScope private val appScope: CoroutineScope,
    circleRepo: CircleRepo,
    navHelper: NavHelper,
    private val externalIntents: ExternalIntents,
    photoUtil: PhotoUtil,
    userRepo: UserRepo,
) : BaseEventViewModel(
    analytics = analytics,
    application = application,
    navHelper = navHelper,
    photoUtil = photoUtil,
    analyticsSource = "Activity Details",
    userRepo = userRepo,
) {
    /**
     * Set only by onLoaded, from whether the event's owner is the signed-in account user; it
     * drives both canEdit and the page title.
     */
    private val canEditFlow = MutableStateFlow(false)
    /**
     * Needed for string lookups; uiState() fills it and onCleared() empties it, and the
     * filterNotNull() readers below wait while it is null.
     */
    private val contextFlow = MutableStateFlow<Context?>(null)

    /**
     * flatMapLatest drops the subscription to the previous event whenever the id changes, so only
     * the current event is observed.
     */
    private val eventFlow = eventIdFlow.flatMapLatest { inject.eventApi.eventFlow(it) }

    /**
     * Written once in init and handed to the UI through asStateFlow() as a read-only view.
     */
    private val hasGooglePlayServicesFlow = MutableStateFlow(false)

    // Household members who monitor at least one of the circles invited to the event
    private val householdProfilesFlow =
        inject.userManager.accountUserIdFlow.flatMapLatest { accountUserId ->
            if (accountUserId?.uuid != null) {
                // Profiles are only fetched while an account user with a uuid is signed in.
                circleRepo.householdProfilesFlow()
            } else {
                // When nobody is signed in the list is empty, so familyRsvps is empty as well.
                flowOf(listOf())
            }
        }.combine(invitedCirclesFlow) { profiles, invitedCircles ->
            profiles.filter { profile ->
                val monitoredCircleIds = circleRepo.circlesMonitoredFlow(Uuid(profile.userId)).first().map { it.id }
                // A profile is kept if it monitors at least one invited circle
                val containsInvitedCircles = invitedCircles.count { invitedCircle -> invitedCircle.circleId in monitoredCircleIds } > 0
                // For each profile, this waits for the first emission of that profile's monitored
                // circles, so the filter suspends once per profile on every recompute.
                containsInvitedCircles
            }
        }

    /**
     * Follows the current event id in the same way as eventFlow.
     */
    private val rsvpsFlow = eventIdFlow.flatMapLatest { inject.eventApi.rsvpsFlow(it) }

    private val rsvpsText = contextFlow.filterNotNull()
        .combine(rsvpsFlow) { context, rsvps ->
            val yesCount = rsvps.count { it.status == RsvpStatus.YES }
            val maybeCount = rsvps.count { it.status == RsvpStatus.MAYBE }
            val declineCount = rsvps.count { it.status == RsvpStatus.NO }

            // Counts are passed in yes, maybe, no order. For example, RSVPs of YES, YES, MAYBE and
            // NO give 2, 1 and 1; any other status is not counted.
            context.getString(R.string.activity_rsvps, yesCount, maybeCount, declineCount)
        }

    private val familyRsvps = householdProfilesFlow
        .combine(rsvpsFlow) { profiles, rsvps ->
            val rsvps = rsvps.toList()
            // The signed-in user is left out, so only other household members get a row here.
            val otherProfiles = profiles.filter { it.userId != inject.userManager.accountUserId?.uuid }
            // Each remaining profile gets exactly one entry. A profile with no matching RSVP gets
            // RsvpStatus.NONE. For example, profiles Kid1 and Kid2, with only Kid1 answering YES,
            // give [Kid1 YES, Kid2 NONE].
            val familyRsvps = otherProfiles.map { profile ->
                rsvps.firstOrNull { it.userId.uuid == profile.userId }?.let {
                    MemberRsvp(
                        userId = Uuid(profile.userId),
                        preferredName = profile.preferredName,
                        rsvpStatus = it.status,
                        renditions = profile.renditions,
                    )
                } ?: MemberRsvp(
                    userId = Uuid(profile.userId),
                    preferredName = profile.preferredName,
                    rsvpStatus = RsvpStatus.NONE,
                    renditions = profile.renditions,
                )
            }
            Logger.v { "profiles: ${profiles.map { it.preferredName }}\nrsvps ${familyRsvps.map { it.rsvpStatus }}" }

            familyRsvps
        }

    /**
     * combine emits only after all nine sources have emitted at least once. The values come back
     * untyped, so the lambda casts them by position, and the order of this argument list must
     * match the indexes below.
     */
    val detailFlow: StateFlow<UiState> = combine<Any?, UiState>(
        contextFlow.filterNotNull(),
        eventFlow,
        reminderOffsetFlow,
        invitedCirclesFlow,
        rsvpsText,
        familyRsvps,
        eventLinksFlow,
        myRsvpFlow,
        canEditFlow,
    ) { values ->
        val context = values[0] as Context
        val event = values[1] as Event?
        val reminderOffset = values[2] as ReminderOffset
        @Suppress("UNCHECKED_CAST")
        val invitedCircles = values[3] as List<EventCircle>
        val rsvpsText = values[4] as String
        @Suppress("UNCHECKED_CAST")
        val familyRsvps = values[5] as List<MemberRsvp>
        @Suppress("UNCHECKED_CAST")
        val eventLinks = values[6] as List<EventLink>
        val myRsvp = values[7] as RsvpStatus?
        val canEdit = values[8] as Boolean
        // A null event is replaced with a blank Event(), so the UI always gets a non-null event.
        val eventData = event ?: Event()
        // An owner sees an empty title, and anyone else sees the shared-activity string.
        val eventTitle = if (canEdit) "" else context.getString(R.string.shared_activity)
        val latitude = eventData.latitude
        val longitude = eventData.longitude
        // A map position is produced only when both coordinates are present.
        val latLng = if (latitude != null && longitude != null) {
            LatLng(latitude.toDouble(), longitude.toDouble())
        } else null
        // Circle names are joined with ", ", so circles A and B give "A, B". With no invited
        // circles the joined string is empty, and it becomes null.
        val whoCanSee = invitedCircles.joinToString { it.circleName.preferEmpty() }.ifEmpty { null }
        UiState(
            hasGooglePlayServicesFlow = hasGooglePlayServicesFlow.asStateFlow(),
            pageTitle = eventTitle,
            canEdit = canEdit,
            event = eventData,
            latLng = latLng,
            reminderOffset = reminderOffset,
            circles = whoCanSee,
            rsvps = rsvpsText,
            familyRsvps = familyRsvps,
            links = eventLinks,
            myRsvp = myRsvp,
            scrollToRsvpsFlow = scrollToRsvpsFlow,
            onChangeRsvp = { rsvpStatus, userId ->
                if (rsvpStatus != null) {
                    // This is launched in appScope rather than viewModelScope, so it is not
                    // cancelled when this ViewModel is cleared. A null status does nothing.
                    appScope.launch {
                        inject.eventApi.rsvpSet(
                            eventId = eventId,
                            status = rsvpStatus,
                            userId = userId,
                        )

                        // A member id is passed here, so the analytics tag is "child".
                        analytics.postEvent(
                            "RSVP",
                            mapOf(
                                "whom" to if (userId == null) "self" else "child"
                            ),
                        )
                    }
                }
            },
        )
    }
        .stateInDefault(viewModelScope, UiState())

    /**
     * Receives the loaded event and records whether the signed-in account owns it.
     */
    override fun onLoaded(event: Event) {
        val canEdit = event.ownerId == inject.userManager.accountUserId
        canEditFlow.value = canEdit
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the Context means the filterNotNull() readers stop receiving new values until
        // uiState() supplies one again.
        contextFlow.value = null
    }

    init {
        // Play Services availability is checked once, at construction, against the application
        // context.
        hasGooglePlayServicesFlow.value = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            application
        ) == ConnectionResult.SUCCESS
    }

    /**
     * Must run before the returned state is useful, because detailFlow stays at its default until
     * a context and an event id arrive.
     */
    fun uiState(
        args: EventDetailRoute,
        context: Context,
        onBack: () -> Unit,
    ): EventDetailState {
        contextFlow.value = context
        // Both the argument flow and the id flow are set to the same route id.
        eventIdArgFlow.value = args.eventId
        _eventIdFlow.value = args.eventId
        _scrollToRsvpsFlow.value = args.scrollToRsvps

        // This runs on every call, after the id flows have been set.
        load()

        // These callbacks read detailFlow.value when they are invoked. Until detailFlow first
        // emits, that value is the default UiState with a blank Event() and no links.
        return EventDetailState(
            detailFlow = detailFlow,
            onBack = onBack,
            onCalenderExport = {
                analytics.postEvent("Export Activity ", mapOf("Source" to "Activity Details"))
                val event = detailFlow.value.event
                val success = externalIntents.insertToCalender(event)

                if (success) {
                    // The toast text is resolved from the Context passed in by showToast.
                    showToast({ it.getString(R.string.activity_export_success) }, true)
                } else {
                    showToast({ it.getString(R.string.activity_export_failed) }, true)
                }
            },
            onDuplicateEvent = {
                analytics.postEvent("Duplicate Activity")
                navigate(
                    EventEditRoute(
                        duplicateEventId = eventId,
                    ),
                    false,
                )
            },
            onEventDelete = {
                appScope.launch {
                    // The delete runs in appScope, and the analytics post is sent only after
                    // eventDelete returns.
                    inject.eventApi.eventDelete(eventId)
                    analytics.postEvent("Delete Activity")
                }
            },
            onSetRsvpStatus = { rsvpStatus: RsvpStatus? ->
                if (rsvpStatus != null) {
                    appScope.launch {
                        // userId is fixed to null, so this always sets the current user's own RSVP
                        // and tags analytics as "self".
                        val userId: Uuid? = null
                        inject.eventApi.rsvpSet(
                            eventId = eventId,
                            status = rsvpStatus,
                            userId = userId
                        )

                        analytics.postEvent(
                            "RSVP",
                            mapOf(
                                "whom" to if (userId == null) "self" else "child"
                            ),
                        )
                    }
                }
            },
            onSetReminderOffset = onSetReminderOffset@{ reminderOffset: ReminderOffset? ->
                reminderOffset ?: return@onSetReminderOffset
                // A null offset returns early and makes no changes.
                val minutesBefore = reminderOffset.minutesBefore
                // The local reminder is set first; the server-side offset is saved afterward, in
                // the background.
                setReminder(minutesBefore)
                analytics.postEvent(
                    "Add Reminder to Activity",
                    mapOf("Minutes Before Event" to minutesBefore.toString()),
                )
                appScope.launch {
                    // Saved in appScope, so the save keeps running after the screen goes away.
                    inject.eventApi.reminderOffsetSet(eventId, minutesBefore)
                }
            },
            onShareActivity = { context: Context ->
                val event = detailFlow.value.event
                val links = detailFlow.value.links
                externalIntents.shareActivityContent(context, event, links)
            },
            onShowDeleteDialog = { onDelete ->
                setDialogUiState(
                    buildDialogConfirm(
                        R.string.activity_delete_dialog_title,
                        R.string.activity_delete_dialog_prompt,
                        R.string.action_delete,
                        onConfirm = onDelete,
                        onDismiss = {
                            setDialogUiState(null)
                        },
                    )
                )
            },
        )
    }

    /**
     * Every field has a default, so it can be used as the initial value for stateIn before any
     * data arrives. The default onChangeRsvp does nothing.
     */
    data class UiState(
        val hasGooglePlayServicesFlow: StateFlow<Boolean> = MutableStateFlow(false),
        val pageTitle: String = "",
        val canEdit: Boolean = false,
        val event: Event = Event(),
        val latLng: LatLng? = null,
        val reminderOffset: ReminderOffset = ReminderDefaults.DEFAULT,
        val circles: String? = null,
        val rsvps: String? = null,
        val familyRsvps: List<MemberRsvp> = emptyList(),
        val links: List<EventLink> = emptyList(),
        val myRsvp: RsvpStatus? = null,
        val scrollToRsvpsFlow: StateFlow<Boolean> = MutableStateFlow(false),
        val onChangeRsvp: (RsvpStatus?, userId: Uuid) -> Unit = { _, _ -> },
    )
}
