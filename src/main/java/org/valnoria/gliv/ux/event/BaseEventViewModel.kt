/*
 * Holds the editable state of one event as state flows for a screen and loads it from the
 * repositories. Calling load() launches a coroutine that counts the user's events, then runs
 * loadEvent. loadEvent fetches the event by the current id, or builds a new one when none is
 * stored. It can copy fields, links and invites from the event named by _previousArgs, then pushes
 * every value through the setters. The date and time properties rebuild startDateTime and
 * endDateTime and mirror them into flows, and myRsvpFlow follows eventIdFlow and isForMeFlow.
 * _eventIdFlow, _previousArgs and cannedItems are read during load(), so they have to be set
 * before it is called.
 */
package org.valnoria.gliv.ux.event

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ReminderDefaults
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toInstant
import org.valnoria.gliv.util.ext.toKotlinInstant
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.liv.R as LR
import org.valnoria.mobile.ext.stateInDefault

/**
 * Subclasses supply the analytics source and can hook in through onLoaded and the open flows and
 * properties.
 */
abstract class BaseEventViewModel(
    analytics: Analytics,
    application: Application,
    protected val navHelper: NavHelper,
    protected val photoUtil: PhotoUtil,
    analyticsSource: String,
    protected val userRepo: UserRepo
) : BaseViewModel(analytics, analyticsSource) {

    /**
     * Resolved from the Hilt singleton component when the view model is built, so the repositories
     * below need no constructor parameters.
     */
    val inject: InjectHelper = EntryPoints.get(application, InjectHelper::class.java)

    /**
     * Stays null for a new event, and isNew() relies on that.
     */
    protected val eventIdArgFlow = MutableStateFlow<Uuid?>(null)
    /**
     * Starts with a fresh Uuid(). If eventGet finds nothing for this id, loadEvent builds a new
     * Event that uses it.
     */
    protected val _eventIdFlow = MutableStateFlow(Uuid())
    val eventIdFlow = _eventIdFlow.asStateFlow()
    val eventId: Uuid
        get() = _eventIdFlow.value

    protected val _scrollToRsvpsFlow = MutableStateFlow(false)
    val scrollToRsvpsFlow = _scrollToRsvpsFlow.asStateFlow()

    open val organizerIdFlow = MutableStateFlow<Uuid?>(null)

    var _previousArgs: EventEditRoute? = null

    internal var originalEvent: Event? = null
    protected var originalInvites: List<EventCircle> = emptyList()
    protected var originalLinks: List<EventLink> = emptyList()
    var isFirstEvent: Boolean = false
    var cannedItems: DtoAction? = null

    protected val _titleFlow = MutableStateFlow("")
    val titleFlow = _titleFlow.asStateFlow()

    protected val _purposeFlow = MutableStateFlow("")
    val purposeFlow = _purposeFlow.asStateFlow()

    protected val locationFlow = MutableStateFlow("")
    protected val addressFlow = MutableStateFlow("")
    val latFlow = MutableStateFlow<Double?>(null)
    val lngFlow = MutableStateFlow<Double?>(null)
    /**
     * For example, location "Hall" with address "1 Main St" gives "Hall\n1 Main St", while
     * location "Main" with the same address gives only the address.
     */
    val combinedLocationFlow = combine(addressFlow, locationFlow) { address, location ->
        val nonBlankAddress = address.ifBlank { null }
        // The location is only shown when the address doesn't already contain it
        val newLocation = if (location.isNotBlank() && nonBlankAddress?.contains(location) != true) location else null
        listOfNotNull(newLocation, nonBlankAddress).joinToString("\n").preferNull()
    }.stateInDefault(viewModelScope, null)

    val _reminderOffsetFlow = MutableStateFlow(ReminderDefaults.DEFAULT)
    val reminderOffsetFlow = _reminderOffsetFlow.asStateFlow()

    val _eventLinksFlow = MutableStateFlow<List<EventLink>>(emptyList())
    val eventLinksFlow = _eventLinksFlow.asStateFlow()

    val _invitedCirclesFlow = MutableStateFlow<List<EventCircle>>(emptyList())
    open val invitedCirclesFlow = _invitedCirclesFlow.asStateFlow()

    private val isForMeFlow = MutableStateFlow(false)
    /**
     * flatMapLatest drops the old RSVP subscription whenever the id or isForMe changes. It emits
     * null when the event is not for this user, and NONE when no RSVP row exists.
     */
    open val myRsvpFlow = combine(eventIdFlow, isForMeFlow) { eventUuid, isForMe ->
        if (isForMe) {
            inject.eventApi.rsvpFlow(eventUuid)
                .map { it?.status ?: RsvpStatus.NONE }
        } else
            flowOf(null)
    }.flatMapLatest { it }

    protected val _startDateTimeFlow = MutableStateFlow<LocalDateTime?>(null)
    val startDateTimeFlow = _startDateTimeFlow.asStateFlow()

    protected val _endDateTimeFlow = MutableStateFlow<LocalDateTime?>(null)
    val endDateTimeFlow = _endDateTimeFlow.asStateFlow()

    val renditionsFlow = MutableStateFlow<String?>(null)

    protected val _photoFileFlow = MutableStateFlow<File?>(null)
    val photoFileFlow = _photoFileFlow.asStateFlow()

    /**
     * Rebuilt by the four date and time setters below. Each is null unless both its date and its
     * time are set.
     */
    var startDateTime: LocalDateTime? = null
    var endDateTime: LocalDateTime? = null

    /**
     * Each setter joins the new value with its partner field. Setting the date before the time, as
     * loadEvent does, first publishes null and then the full value.
     */
    open var startDate: LocalDate? = null
        set(value) {
            field = value
            val startTime = startTime
            startDateTime = if (value != null && startTime != null) LocalDateTime(value, startTime) else null
            _startDateTimeFlow.value = startDateTime
        }

    open var startTime: LocalTime? = null
        set(value) {
            field = value
            val startDate = startDate
            startDateTime = if (startDate != null && value != null) LocalDateTime(startDate, value) else null
            _startDateTimeFlow.value = startDateTime
        }

    open var endDate: LocalDate? = null
        set(value) {
            field = value
            val endTime = endTime
            endDateTime = if (value != null && endTime != null) LocalDateTime(value, endTime) else null
            _endDateTimeFlow.value = endDateTime
        }

    open var endTime: LocalTime? = null
        set(value) {
            field = value
            val endDate = endDate
            endDateTime = if (endDate != null && value != null) LocalDateTime(endDate, value) else null
            _endDateTimeFlow.value = endDateTime
        }


    sealed class EventAction {
        object ViewInvited : EventAction()
        object InviteCircles : EventAction()
        data class LinkClick(val index: Int) : EventAction()
        object NotifyLinksChanged : EventAction()
        data class ShowReminderOptions(val anchor: View) : EventAction()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InjectHelper {
        val circleApi: CircleRepo
        val eventApi: EventRepo
        val notifyManager: NotifyManager
        val userManager: UserManager
        val remoteConfig: RemoteConfig
    }

    /**
     * True until an id argument has been put into eventIdArgFlow, whatever _eventIdFlow holds.
     */
    fun isNew(): Boolean = eventIdArgFlow.value == null

    open fun onLoaded(event: Event) {
        /* Override in subclass to do custom work */
    }

    /**
     * Reads the current id once, so a later change to _eventIdFlow does not affect this run.
     */
    private suspend fun loadEvent() {
        val eventId = eventId
        val event = inject.eventApi.eventGet(eventId) ?: Event(
            eventId,
            ownerId = inject.userManager.accountUserId,
            preferredName = userRepo.profileGet()?.localPreferredName
        )
        originalEvent = event
        // Cleared so that a photo picked for an earlier load is not kept.
        _photoFileFlow.value = null

        // Duplicating needs the source event. If it is gone, the user sees an error toast and the
        // screen pops before any field is loaded.
        val duplicateEventId = _previousArgs?.duplicateEventId
        if (duplicateEventId != null) {
            val duplicateEvent = inject.eventApi.eventGet(duplicateEventId)
            if (duplicateEvent == null) {
                showToast({ it.getString(LR.string.general_error) }, true)
                popBackStack()
                return
            } else {
                // Keep the duplicated event's length, measured from this event's start
                val now = event.startDateTime.toKotlinInstant()
                // For example, a source running from 18:00 to 20:00 gives two hours, so an event
                // starting at 09:00 ends at 11:00. The start, reminder and owner stay those of
                // this event.
                val timeDifference =
                    Duration.between(duplicateEvent.startDateTime.toKotlinInstant(), duplicateEvent.effectiveEnd.toInstant())
                val newEndTs = (now + timeDifference).toTimestamp()
                originalEvent = originalEvent?.copy(
                    title = duplicateEvent.title,
                    purpose = duplicateEvent.purpose,
                    location = duplicateEvent.location,
                    address = duplicateEvent.address,
                    latitude = duplicateEvent.latitude,
                    longitude = duplicateEvent.longitude,
                    endDateTime = newEndTs,
                    renditions = duplicateEvent.renditions,
                )
            }
        }

        // Every field goes through the same setters as user edits, so the remote-config length
        // limits apply to loaded values too.
        originalEvent?.let { loadedEvent ->
            setTitle(loadedEvent.title)
            setPurpose(loadedEvent.purpose.preferEmpty())
            setLocation(loadedEvent.location.preferEmpty())
            setAddress(loadedEvent.address.preferEmpty())
            latFlow.value = loadedEvent.latitude
            lngFlow.value = loadedEvent.longitude
            renditionsFlow.value = loadedEvent.renditions

            loadedEvent.startDateTime.let {
                startDate = it.toLocalDate()
                startTime = it.toLocalTime()
            }
            loadedEvent.endDateTime.let {
                endDate = it?.toLocalDate()
                endTime = it?.toLocalTime()
            }
            setReminder(loadedEvent.reminder)
            organizerIdFlow.value = loadedEvent.ownerId

            onLoaded(loadedEvent)
        }
        // When duplicating, originalLinks comes from the source event. The shown list is fetched
        // again and each link is given this event's id, so saved links belong to the new event.
        originalLinks = inject.eventApi.linksGet(if (duplicateEventId != null) duplicateEventId else eventId)
        setEventLinks(if (duplicateEventId == null) originalLinks.toMutableList() else inject.eventApi.linksGet(duplicateEventId).map { it.copy(eventId = eventId) })
        // originalInvites always comes from this event, even while the shown circles come from the
        // duplicate.
        originalInvites = inject.eventApi.invitesGet(eventId)
        // Duplicated invites are limited to circles the account user has joined, and each is moved
        // to this event's id.
        _invitedCirclesFlow.value = if (duplicateEventId == null) originalInvites.toMutableList() else filterDuplicatedEventInvites(duplicateEventId).map { it.copy(eventId = eventId) }

        // first() takes only the current joined circles, so the check is not updated later. The
        // user counts as invited when any invited circle id is among them.
        val circleUuids = inject.circleApi.circlesJoinedFlow(null).first().map { it.id }
        val isOwner = (originalEvent?.ownerId == inject.userManager.accountUserId)
        val isForMe = isOwner || _invitedCirclesFlow.value.map { it.circleId }.intersect(circleUuids.toSet()).isNotEmpty()
        isForMeFlow.value = isForMe
    }

    /**
     * Returns the invites of the given event whose circle appears in the first emission of the
     * account user's joined circles. An event with no invites gives an empty list.
     */
    suspend fun filterDuplicatedEventInvites(eventId: Uuid): List<EventCircle>{
        val circleUuids = inject.circleApi.circlesJoinedFlow(inject.userManager.accountUserId).first().map { it.id }

        val eventInvites = inject.eventApi.invitesGet(eventId)
        return eventInvites.filter {
            circleUuids.contains(it.circleId)
        }
    }


    /**
     * The event is loaded first, so the canned title, location, purpose, image and links then
     * override it, and only for a new event.
     */
    fun load() {
        viewModelScope.launch {
            inject.notifyManager.cancelNotifications(eventId)
            isFirstEvent = inject.eventApi.countEvents() == 0
            loadEvent()

            if (isNew()) {
                cannedItems?.let {
                    setTitle(it.title.preferEmpty())
                    setLocation(it.location.preferEmpty())
                    setPurpose(it.purpose.preferEmpty())
                    renditionsFlow.value = it.image?.imageRenditions
                    // Only links with both a description and a URL are numbered
                    var index = 0
                    it.links?.mapNotNull { dtoLink ->
                        EventLink(
                            eventId,
                            index,
                            (dtoLink.linkDescription ?: return@mapNotNull null),
                            (dtoLink.linkUrl ?: return@mapNotNull null)
                        ).also { index++ }
                    }.let { setEventLinks(it ?: emptyList()) }
                }
            }
        }
    }

    /**
     * Cut with limit to the length stored under this remote config key, read again on every call.
     */
    fun setTitle(value: String) {
        _titleFlow.value = value.limit(inject.remoteConfig.getLong("eventTitleLength").toInt())
    }

    fun setPurpose(value: String) {
        _purposeFlow.value = value.limit(inject.remoteConfig.getLong("eventPurposeLength").toInt())
    }

    fun setLocation(value: String) {
        locationFlow.value = value.limit(inject.remoteConfig.getLong("eventLocationLength").toInt())
    }

    /**
     * Unlike the title, purpose and location, the address is stored without a length limit.
     */
    fun setAddress(value: String) {
        addressFlow.value = value
    }

    /**
     * Rounds a saved minute count up to the first ReminderOffset, in declaration order, whose
     * minutesBefore is at least that value. If offsets were declared as 10, 30, 60, a saved 20
     * would become 30. A null value, or one beyond every offset, falls back to DEFAULT.
     */
    fun setReminder(integer: Int?) {
        _reminderOffsetFlow.value = integer?.let { savedOffset ->
            ReminderOffset.values().firstOrNull {
                it.minutesBefore >= savedOffset
            } ?: ReminderDefaults.DEFAULT
        } ?: ReminderDefaults.DEFAULT
    }

    fun setEventLinks(value: List<EventLink>) {
        _eventLinksFlow.value = value
    }
}
