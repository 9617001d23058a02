package org.valnoria.gliv.ux.event.edit

import android.app.Application
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlinx.parcelize.Parcelize
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.TimePickerState
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.NotificationRequestHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.consume
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.gliv.ux.event.BaseEventViewModel
import org.valnoria.liv.R

/**
 * Creates a new activity or edits an existing one (EventEditRoute): the form fields live in BaseEventViewModel,
 * this adds the date and time pickers, change tracking, the save and the delete and discard dialogs.
 */
@HiltViewModel
class EventEditViewModel @Inject constructor(
    analytics: Analytics,
    private val application: Application,
    @AppScope val appScope: CoroutineScope,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
    navHelper: NavHelper,
    val notificationRequestHelper: NotificationRequestHelper,
    photoUtil: PhotoUtil,
    userRepo: UserRepo,
) : BaseEventViewModel(
    analytics = analytics,
    application = application,
    navHelper = navHelper,
    photoUtil = photoUtil,
    analyticsSource = "Edit Activity",
    userRepo = userRepo,
), PhotoModel {
    enum class SaveResult {
        CONTINUE,
        ERROR,
        SUCCESS,
        DATE_TIME_TOO_EARLY,
        CONFIRM_DELETE,
    }

    /**
     * What the location search screen hands back under the "locationSave" key.
     */
    @Parcelize
    data class LocationResult(
        val location: String,
        val address: String,
        val latitude: Double?,
        val longitude: Double?,
    ) : Parcelable

    val _hasChangesFlow = MutableStateFlow(false)
    val hasChangesFlow = _hasChangesFlow.asStateFlow()

    val _canSaveFlow = MutableStateFlow(false)
    val canSaveFlow = _canSaveFlow.asStateFlow()

    private val _isSavingFlow = MutableStateFlow(false)
    val isSavingFlow = _isSavingFlow.asStateFlow()

    val _dateTimePickerDialogStateFlow = MutableStateFlow(DateTimePickerDialogState.CLOSED)
    val dateTimePickerDialogStateFlow = _dateTimePickerDialogStateFlow.asStateFlow()

    val _datePickerDialogUiStateFlow = MutableStateFlow(DatePickerState())
    val datePickerDialogUiStateFlow = _datePickerDialogUiStateFlow.asStateFlow()

    private val _timePickerDialogUiStateFlow = MutableStateFlow(TimePickerState())
    val timePickerDialogUiStateFlow = _timePickerDialogUiStateFlow.asStateFlow()

    init {
        // Every edited value recomputes hasChanges and canSave
        EventEditViewModelSpecialFlow(
            arrayOf<Flow<Any?>>(
                titleFlow, purposeFlow, combinedLocationFlow, latFlow, lngFlow, startDateTimeFlow, endDateTimeFlow,
                reminderOffsetFlow, eventLinksFlow, invitedCirclesFlow, photoFileFlow, renditionsFlow,
            ),
            this,
        ).launchIn(viewModelScope)
    }

    /**
     * Loads the event once per route: an edit of eventId, a new event, or a copy of duplicateEventId. A dataId
     * names the canned action (title, place, photo, links) that navHelper holds for a new event.
     */
    fun setArgs(args: EventEditRoute) {
        if (_previousArgs == args) return
        _previousArgs = args
        eventIdArgFlow.value = args.eventId
        args.eventId?.let { _eventIdFlow.value = it }
        cannedItems = args.dataId?.let { navHelper.getData<DtoAction>(it) }
        load()
    }

    /**
     * Applies what the link and location screens handed back while this screen was covered.
     */
    fun onResume(navigator: Navigator?) {
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.also { stateHandle ->
            stateHandle.consume("linkSave") { EventEditViewModelAddLinkLambda(this).invoke(it as EventLink) }
            stateHandle.consume("linkDelete") { EventEditViewModelDeleteLinkLambda(this).invoke(it as EventLink) }
            stateHandle.remove<LocationResult>("locationSave")?.also {
                setLocation(it.location)
                setAddress(it.address)
                latFlow.value = it.latitude
                lngFlow.value = it.longitude
            }
        }
    }

    fun askStartDate() {
        _datePickerDialogUiStateFlow.value = DatePickerState(
            localDateTime = startDateTime,
            onConfirm = EventEditViewModelSelectDateLambda(this, eventDuration()),
            dateValidator = EventEditViewModelMinimumDateValidatorLambda(this),
            onDismiss = EventEditViewModelCloseDialogLambda(this),
        )
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_DATE
    }

    fun askStartTime() {
        _timePickerDialogUiStateFlow.value = TimePickerState(
            localDateTime = startDateTime,
            onConfirm = EventEditViewModelSelectTimeLambda(this, eventDuration()),
            onDismiss = EventEditViewModelCloseStartTimeDialogLambda(this),
            is24Hour = DateFormat.is24HourFormat(application),
        )
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_TIME
    }

    fun askEndDate() {
        _datePickerDialogUiStateFlow.value = DatePickerState(
            localDateTime = endDateTime ?: startDateTime,
            onConfirm = EventEditViewModelSelectEndDateLambda(this),
            dateValidator = EventEditViewModelEndDateValidatorLambda(this),
            onDismiss = EventEditViewModelCloseEndDateDialogLambda(this),
        )
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_END_DATE
    }

    fun askEndTime() {
        _timePickerDialogUiStateFlow.value = TimePickerState(
            localDateTime = endDateTime ?: startDateTime,
            onConfirm = EventEditViewModelSelectEndTimeLambda(this),
            onDismiss = EventEditViewModelNavigationLambda(this, 0),
            is24Hour = DateFormat.is24HourFormat(application),
        )
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_END_TIME
    }

    fun closeSelectDateTimeDialog() {
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.CLOSED
    }

    // The current length of the event, kept when the start moves; one hour while either end is unset
    private fun eventDuration(): Duration {
        val start = startDateTime
        val end = endDateTime
        return if (start != null && end != null) {
            end.toInstant(TimeZone.currentSystemDefault()) - start.toInstant(TimeZone.currentSystemDefault())
        } else {
            1.hours
        }
    }

    fun onShowCancelDialog() {
        setDialogUiState(
            buildDialogDiscard(EventEditViewModelCancelDialogLambda(this), EventEditViewModelDismissLambda(this))
        )
    }

    fun onShowDeleteDialog() {
        setDialogUiState(
            buildDialogConfirm(
                R.string.activity_delete_dialog_title,
                R.string.activity_delete_dialog_prompt,
                R.string.activity_action_delete,
                onConfirm = {
                    EventEditViewModelDeleteLambda(this).invoke()
                    EventEditViewModelDismissLambda(this).invoke()
                },
                onDismiss = EventEditViewModelDeleteDialogLambda(this),
            )
        )
    }

    fun buildEventPlus(): EventPlus {
        val event = requireNotNull(originalEvent) { "buildEventPlus" }
        return EventPlus(
            event.copy(
                title = titleFlow.value,
                purpose = purposeFlow.value.preferNull(),
                location = locationFlow.value.preferNull(),
                address = addressFlow.value.preferNull(),
                latitude = latFlow.value,
                longitude = lngFlow.value,
                startDateTime = startDateTime?.toTimestamp() ?: event.startDateTime,
                endDateTime = endDateTime?.toTimestamp(),
                reminder = reminderOffsetFlow.value.minutesBefore,
                renditions = renditionsFlow.value,
            )
        ).also { plus ->
            // Circles already invited keep their loaded row (and post id), so they compare equal to it
            plus.circles = invitedCirclesFlow.value.map { circle ->
                originalInvites.firstOrNull { it.circleId == circle.circleId } ?: circle
            }
            plus.links = eventLinksFlow.value
        }
    }

    /**
     * Blank texts count as absent, so a loaded event with null fields is unchanged until something is typed.
     */
    fun isChanged(toSave: EventPlus): Boolean {
        val original = originalEvent ?: return false
        val normalized = original.copy(
            purpose = original.purpose.preferNull(),
            location = original.location.preferNull(),
            address = original.address.preferNull(),
        )
        return toSave.event != normalized ||
            toSave.links != originalLinks ||
            toSave.circles != originalInvites ||
            photoFileFlow.value?.exists() == true
    }

    /**
     * Order: an invalid end is an error, an existing event emptied of title, purpose and place asks to be
     * deleted, a new event without a title or an unchanged event leaves without saving, a new event may not
     * start in the past; otherwise the event is saved (a new one with the creator attending).
     */
    suspend fun trySave(): SaveResult {
        val start = startDateTime ?: return SaveResult.ERROR
        endDateTime?.let { if (it < start) return SaveResult.ERROR }
        if (originalEvent == null) return SaveResult.ERROR

        val isTitleBlank = titleFlow.value.isBlank()
        if (!isNew() && isTitleBlank && purposeFlow.value.isBlank() && combinedLocationFlow.value == null) {
            return SaveResult.CONFIRM_DELETE
        }
        val toSave = buildEventPlus()
        if (isTitleBlank || !isChanged(toSave)) return SaveResult.CONTINUE
        if (isNew() && start < Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())) {
            return SaveResult.DATE_TIME_TOO_EARLY
        }

        _isSavingFlow.value = true
        return try {
            inject.eventApi.eventSet(toSave, isNew(), photoFileFlow.value?.takeIf { it.exists() })
            if (isNew()) {
                inject.eventApi.rsvpSet(eventId, RsvpStatus.YES, null)
                analytics.postEvent("New Activity")
            }
            SaveResult.SUCCESS
        } catch (e: Exception) {
            Logger.e(e) { "Activity save failed" }
            SaveResult.ERROR
        } finally {
            _isSavingFlow.value = false
        }
    }

    override val photoLimit: Int = 1
    override var limitPromptHasBeenShown: Boolean = false

    override fun limitPromptWasShown() {
        limitPromptHasBeenShown = true
    }

    /**
     * Reuses the chosen photo file or claims the event's image file for it; null before the event is loaded.
     */
    override fun photoNew(): File? = _photoFileFlow.value
        ?: originalEvent?.let { photoUtil.imageFile(it) }?.also { _photoFileFlow.value = it }

    override fun photoCopy(stream: InputStream) {
        photoNew()?.let { photoUtil.copyImageFile(stream, it) }
    }

    override fun photoAcquired() {
        // The new file shows through photoFileFlow; nothing else to do
    }

    /**
     * Clears the renditions too, so the saved event drops its old image.
     */
    override fun photoDelete() {
        _photoFileFlow.value?.delete()
        _photoFileFlow.value = null
        renditionsFlow.value = null
    }

    override fun photoCancel() {
        // nothing to do here
    }

    suspend fun showNotificationPermissionDialog(
        activity: FragmentActivity?,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    ) = org.valnoria.gliv.ux.event.edit.showNotificationPermissionDialog(activity, this, permissionLauncher)

    companion object {
        /**
         * The date pickers offer today and later (the picker passes UTC midnight millis).
         */
        fun minimumDateValidator(millis: Long): Boolean {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            return millis >= today.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
        }
    }
}
