/*
 * Turns event data from the base class into visibility flags and display strings for a read-only
 * event screen, and sends image and map-pin actions when the user taps them. The account user id
 * feeds a household-profiles flow, and the event id feeds an RSVP flow. The two are combined into
 * one RSVP entry per household profile. Callbacks registered in init keep the photo, location and
 * purpose visibilities in step with their backing fields. RSVP, reminder and delete requests go
 * straight to the event API.
 */
package org.valnoria.gliv.ux.event

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.appScope
import org.valnoria.gliv.util.ext.flowOnDefault

@HiltViewModel
class ViewEventViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
    navApi: NavApi,
    photoUtil: PhotoUtil
) : BaseEventViewModel<ViewEventViewModel.ViewEventAction>(savedStateHandle, context, navApi, photoUtil), EventClickInterface {
    /**
     * The saved-state entry is read as a string, and a missing entry counts as "false".
     * String.toBoolean is true only for "true" in any letter case.
     */
    val canEdit: Boolean = (savedStateHandle.get<String>(CAN_EDIT) ?: "false").toBoolean()
    val emptyStateField = ObservableField(EmptyState.NOT_EMPTY)
    val photoVisibility = ObservableInt(View.GONE)
    val circlesSectionVisibility = ObservableInt(View.GONE)
    val locationVisibility = ObservableInt(View.GONE)
    val pinVisibility = ObservableInt(View.GONE)
    val purposeVisibility = ObservableInt(View.GONE)
    val invitedChildrenVisibility = ObservableInt(View.GONE)
    val rsvpRadioGroupVisibility = ObservableInt(View.GONE)
    val latLngFlow = MutableStateFlow<LatLng?>(null)
    val invitedCirclesObservable = ObservableField("")
    val rsvpsObservable = ObservableField("")

    override var showAddLink = false
        private set

    override fun onLinkAddClick() {
        // not supported
    }

    /**
     * flatMapLatest drops the previous user's profile stream when the account changes. A null user
     * emits an empty list, so the combine below can still produce output.
     */
    private val houseHoldProfilesFlow = userManager.accountUserIdFlow
        .flatMapLatest { userId ->
            if (userId == null) {
                flowOf(emptyList<ProfilePublic>())
            } else {
                circleApi.householdProfilesFlow(userId)
            }
        }

    /**
     * The summary string is set as a side effect of collection. It updates only while
     * childrensRsvps is being collected, because this flow is consumed only through that combine.
     * For example, statuses YES, YES, NO fill the string with 2, 0 and 1.
     */
    private val rsvpsFlow = eventIdFlow
        .flatMapLatest { eventId -> eventApi.rsvpsFlow(eventId) }
        .onEach { rsvps ->
            rsvpsObservable.set(
                context.getString(
                    R.string.activity_rsvps,
                    rsvps.count { it.status == RsvpStatus.YES },
                    rsvps.count { it.status == RsvpStatus.MAYBE },
                    rsvps.count { it.status == RsvpStatus.NO }
                )
            )
        }

    /**
     * The combine emits nothing until both the profile flow and the RSVP flow have emitted at
     * least once.
     */
    val childrensRsvps = combine(
        houseHoldProfilesFlow,
        rsvpsFlow
    ) { allChildren, rsvps -> combineChildrenAndRsvps(allChildren, rsvps.toList()) }
        .flowOnDefault()

    init {
        viewModelScope.launch {
            // The section is shown only for a non-empty list. Circles with a null name are
            // skipped, and joinToString separates the names with ", ".
            invitedCirclesFlow
                .onEach { invitedCircles ->
                    circlesSectionVisibility.set(if (invitedCircles.isNotEmpty()) View.VISIBLE else View.GONE)

                    invitedCirclesObservable.set(invitedCircles.mapNotNull { it.circleName }.joinToString())
                }
                .collect()
        }

        // Photo visibility is recomputed on every property change of renditions. A null or blank
        // value hides the photo.
        renditions.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                photoVisibility.set(if (renditions.get().isNullOrBlank()) View.GONE else View.VISIBLE)
            }
        })
        // The location, address, latitude and longitude fields all call updateLocation, so the pin
        // and location rows react to a change in any one of them.
        locationField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                updateLocation()
            }
        })
        addressField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                updateLocation()
            }
        })
        latField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                updateLocation()
            }
        })
        lngField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                updateLocation()
            }
        })
        purposeField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                purposeVisibility.set(if (purpose.isNullOrBlank()) View.GONE else View.VISIBLE)
            }
        })
        // This is evaluated once, from viewAsParent at construction time.
        invitedChildrenVisibility.set(
            if (!viewAsParent) View.GONE else View.VISIBLE
        )
        // The flow values are ignored. Each emission of either flow re-reads viewAsParent, hiding
        // the RSVP radio group for a parent view and showing it otherwise.
        viewModelScope.launch {
            combine(
                viewAsParentFlow,
                organizerIdFlow
            ) { _, _ ->
                rsvpRadioGroupVisibility.set(if (viewAsParent) View.GONE else View.VISIBLE)
            }.collect()
        }
        // For a new event there is nothing to show, so the empty state is set and the title is
        // cleared.
        if (isNew) {
            emptyStateField.set(EmptyState.ACTIVITY_MISSING)
            setTitle("")
        }
    }

    /**
     * Output follows the order of the profiles. Each profile takes the status of the first RSVP
     * with the same userId, and a profile with no match gets NONE. For example, profiles A and B
     * with one RSVP for B marked YES give A to NONE and B to YES.
     */
    private fun combineChildrenAndRsvps(allChildren: Collection<ProfilePublic>, rsvps: Collection<EventRsvp>): List<MemberRsvp> {
        return mutableListOf<MemberRsvp>().apply {
            allChildren.forEach { pp ->
                rsvps.firstOrNull { it.userId == pp.userId }
                    ?.let { rsvp ->
                        add(MemberRsvp(pp.preferredName, rsvp.status))
                    }
                    ?: run {
                        add(MemberRsvp(pp.preferredName, RsvpStatus.NONE))
                    }
            }
        }
    }

    /**
     * Returns null when no renditions value is present, and no action is sent in that case.
     */
    fun onImageClick() = renditionsFlow.value?.let { sendAsync(ViewEventAction.ImageView(it)) }

    /**
     * Both coordinates must be set. Otherwise nothing is sent and the result is null.
     */
    fun onLocationClick() = if (latitude != null && longitude != null) {
        sendAsync(ViewEventAction.MapPin(LatLng(latitude!!, longitude!!)))
    } else null

    /**
     * The request runs in appScope rather than viewModelScope, so it is not cancelled when this
     * view model is cleared.
     */
    fun onRsvpStatusChanged(rsvpStatus: RsvpStatus) {
        appScope.launch {
            eventApi.rsvpSet(eventIdFlow.value, rsvpStatus)
        }
    }

    /**
     * The offset is posted to analytics as a string of minutes before the API call is made.
     */
    fun setReminderOffset(reminderOffset: ReminderOffset) {
        analytics.postEvent(
            "Add Reminder to Activity",
            mapOf("Minutes Before Event" to reminderOffset.minutesBefore.toString())
        )
        eventApi.reminderOffsetSet(eventId, reminderOffset.minutesBefore)
    }

    /**
     * pinVisibility is set first because the next line reads it. For example, with a blank
     * location and address but both coordinates set, the pin turns VISIBLE and that makes the
     * location row VISIBLE too.
     */
    private fun updateLocation() {
        pinVisibility.set(if (latitude != null && longitude != null) View.VISIBLE else View.GONE)
        locationVisibility.set(if (location.isNullOrBlank() && address.isNullOrBlank() && pinVisibility.get() == View.GONE) View.GONE else View.VISIBLE)
        latLngFlow.value = if (latitude != null && longitude != null) LatLng(latitude!!, longitude!!) else null
    }

    /**
     * The delete request is made first, and the analytics event follows.
     */
    fun eventDelete() {
        eventApi.eventDelete(eventId)
        analytics.postEvent("Delete Activity")
    }

    /**
     * Actions sent to the screen. ImageView carries the renditions string, and MapPin carries the
     * event's coordinates.
     */
    sealed class ViewEventAction {
        data class ImageView(val renditions: String) : ViewEventAction()
        data class MapPin(val latLng: LatLng) : ViewEventAction()
    }

    companion object {
        /**
         * The saved-state key that holds the edit flag as a string.
         */
        private const val CAN_EDIT = "canEdit"
    }
}
