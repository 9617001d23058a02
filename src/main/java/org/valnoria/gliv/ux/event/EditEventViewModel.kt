/*
 * Backs an event edit screen. The form fields and their flows live in the base class; this class
 * validates the title and the start and end range, drives data-binding visibility and colours, and
 * turns clicks into EventEditAction messages sent with sendAsync. Photo handling keeps the chosen
 * image in the file held by photoFileFlow. trySave is the exit path: it validates, deletes emptied
 * events, compares a rebuilt EventPlus with the loaded original, writes it through eventApi, and
 * then decides whether a backup dialog comes first.
 */
package org.valnoria.gliv.ux.event

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.EndDateEdit
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.EndTimeEdit
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.EventDelete
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.ImageView
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.LinkAdd
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.LocationEdit
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.ShowBackupDialog
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.StartDateEdit
import org.valnoria.gliv.ux.event.EditEventViewModel.EventEditAction.StartTimeEdit

class EditEventViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
    navApi: NavApi,
    photoUtil: PhotoUtil,
) :
    BaseEventViewModel<EventEditAction>(
        savedStateHandle,
        context,
        navApi,
        photoUtil,
    ), EventClickInterface, PhotoModel {

    override val photoVisibility = ObservableInt(View.GONE)

    override val promptState: MutableState<Boolean> = mutableStateOf(false)

    // Event links followed by an empty placeholder link used for the "add" row
    val eventLinksWithAddFlow: Flow<List<EventLink>> = eventLinksFlow.map { it + EventLink(Uuid()) }

    val endDateColor = ObservableInt()
    val endTimeColor = ObservableInt()

    val invitedCirclesTextField = ObservableField<String>("")
    /**
     * Joins the circle names with the default ", " separator, each name passed through
     * preferEmpty, and copies the text into invitedCirclesTextField. The field changes only when
     * this map runs. flowOnMain keeps that binding write on the main thread.
     */
    private val invitedCirclesTextFlow: StateFlow<String> =
        invitedCirclesFlow.map { circles ->
            circles.joinToString { it.circleName.preferEmpty() }.also {
                invitedCirclesTextField.set(it)
            }
        }.flowOnMain().asStateFlow("", viewModelScope)

    val locationHintVisibility = ObservableInt(View.VISIBLE)
    val locationVisibility = ObservableInt(View.GONE)

    override val showAddLink = true

    init {
        // A null or blank combinedLocation shows the hint and hides the location row. Any other
        // value does the reverse.
        combinedLocation.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val hasAddress = !combinedLocation.get().isNullOrBlank()
                    locationHintVisibility.set(if (hasAddress) View.GONE else View.VISIBLE)
                    locationVisibility.set(if (hasAddress) View.VISIBLE else View.GONE)
                }
            }
        )
        // The callback is registered before loading, so any change load makes to combinedLocation
        // already updates visibility.
        load()
    }

    override fun onTitlePropertyChanged() {
        // Enabling save depends only on a non-blank title; the date checks apply in trySave.
        saveEnabledFlow.value = validateTitle()
    }

    override fun onImageFileChanged(file: File) {
        photoFileFlow.value = file
    }

    /**
     * Each start and end setter revalidates the range after storing the value, so the end colours
     * follow every edit.
     */
    override var startDate: LocalDate?
        get() = super.startDate
        set(value) {
            super.startDate = value
            validateDates()
        }

    override var startTime: LocalTime?
        get() = super.startTime
        set(value) {
            super.startTime = value
            validateDates()
        }

    override var endDate: LocalDate?
        get() = super.endDate
        set(value) {
            super.endDate = value
            validateDates()
        }

    override var endTime: LocalTime?
        get() = super.endTime
        set(value) {
            super.endTime = value
            validateDates()
        }

    val hasChanges: Boolean
        get() = isLoaded && isChanged(buildEventPlus())

    fun eventDelete() {
        eventApi.eventDelete(eventId)
        analytics.postEvent("Delete Activity")
    }

    private fun isChanged(toSaveEvent: EventPlus): Boolean {
        // Any existing photo file counts as a change, even if the image matches the saved one.
        return toSaveEvent.event != originalEvent ||
            toSaveEvent.links != originalLinks ||
            invitedCircles != originalInvites ||
            photoFileFlow.value?.exists() == true
    }

    /**
     * Only events that are not new can count as blank. A new event with an empty title is handled
     * in trySave instead.
     */
    private fun isBlank(): Boolean =
        !isNew &&
            title.isBlank() &&
            purpose.isNullOrBlank() &&
            location.isNullOrBlank()

    fun linkDelete(index: Int) {
        // An index outside the list removes nothing, but the analytics event is still posted.
        eventLinks = eventLinks.filterIndexed { i, _ -> i != index }
        analytics.postEvent("Delete Link in Activity")
    }

    fun linkSave(link: EventLink) {
        // Rebuilds the list with link at position link.index: the entries kept by limit, then
        // link, then the entries after that index. With an index equal to the size, as LinkAdd
        // sends, nothing after it is copied, so the link is appended.
        val tmp = eventLinks.limit(link.index).toMutableList()
        tmp.add(link)
        if (link.index + 1 < eventLinks.size) {
            tmp.addAll(eventLinks.subList(link.index + 1, eventLinks.size))
        }
        eventLinks = tmp
        analytics.postEvent("Add Link to Activity")
    }

    override fun onLinkAddClick() {
        // The index is the position just past the last link.
        sendAction(LinkAdd(eventLinks.size))
    }

    fun onStartDateClick() = sendAction(StartDateEdit)
    fun onStartTimeClick() = sendAction(StartTimeEdit)
    fun onEndDateClick() = sendAction(EndDateEdit)
    fun onEndTimeClick() = sendAction(EndTimeEdit)

    fun onInviteCirclesClick() = super.onCircleInviteClick()

    fun onImageClick() = sendAction(ImageView)

    fun onLocationClick() = sendAction(LocationEdit)
    fun onLocationClear() {
        address = ""
        latitude = null
        longitude = null
        location = ""
    }

    override fun photoCancel() {
        // nothing to do here
    }

    override fun photoCopy(stream: InputStream) {
        // If photoNew finds no file, the stream is not read.
        photoNew()?.apply {
            photoUtil.copyImageFile(stream, this)
        }
    }

    override fun photoDelete() {
        // Clearing the renditions makes buildEventPlus save null renditions as well.
        photoFileFlow.value?.delete()
        photoFileFlow.value = null
        renditionsFlow.value = null
    }

    override fun photoNew(): File? {
        // Reuses the current file. Otherwise it asks photoUtil for one tied to the original event
        // and stores it in photoFileFlow, so later calls and isChanged see the same file. It
        // returns null before loading.
        var photoFile = photoFileFlow.value
        if (photoFile == null) {
            originalEvent?.let { event ->
                photoUtil.imageFile(event)?.also { photoFile = it.also { photoFileFlow.value = it } }
            }
        }
        return photoFile
    }

    private fun buildEventPlus(): EventPlus {
        if (originalEvent == null) throw IllegalArgumentException("buildEventPlus")
        // Copying originalEvent keeps every field not set here. A missing start falls back to
        // Event.defaultStartDateTime, while a missing end stays null.
        return EventPlus(
            event = originalEvent!!.copy(
                accountUserId = userManager.accountUserId,
                title = title,
                purpose = purpose,
                location = location,
                address = address,
                latitude = latitude,
                longitude = longitude,
                startDateTime = startDateTime?.toTimestamp() ?: Event.defaultStartDateTime,
                endDateTime = endDateTime?.toTimestamp(),
                reminder = reminder,
                renditions = renditionsFlow.value
            )
        ).also {
            // Circles that were already invited keep their original invite object, matched by
            // circleId. New circles are used as given.
            it.circles = invitedCircles.map { circle ->
                originalInvites.firstOrNull { it.circleId == circle.circleId } ?: circle
            }
            it.links = eventLinks
        }
    }

    private fun sendAction(action: EventEditAction) = sendAsync(action)

    fun setColors(textColor: Int, errorColor: Int) {
        this.textColor = textColor
        this.errorColor = errorColor
        // The end colours reset to the normal colour until the next validation runs.
        endDateColor.set(textColor)
        endTimeColor.set(textColor)
    }

    /**
     * Returns true when the caller may leave the screen. Both validators run first, so the error
     * colours update even on early returns.
     */
    suspend fun trySave(fragment: Fragment): Boolean {
        val isTitleValid = validateTitle()
        val isEndDateTimeValid = validateDates()

        if (!isLoaded) return false
        // A new event with a blank title is dropped without saving, and leaving is allowed.
        if (isNew && !isTitleValid) return true
        // An existing event whose title, purpose and location were all cleared is handed off for
        // deletion.
        if (isBlank()) {
            sendAction(EventDelete)
            return false
        }
        if (!isTitleValid || !isEndDateTimeValid) {
            sendAsync(EventEditAction.InvalidEnd)
            return false
        }

        val toSaveEvent = buildEventPlus()
        // Nothing is written unless something differs. A new event also gets a YES reply for the
        // id in eventIdFlow.
        if (isChanged(toSaveEvent)) {
            eventApi.eventSet(toSaveEvent)
            if (isNew) {
                eventApi.rsvpSet(eventIdFlow.value, RsvpStatus.YES)
                analytics.postEvent("New Activity")
            }
        }

        // A signed-out user who can sign in and is on a first event sees the backup dialog, and
        // the caller stays on the screen.
        if (userManager.isSignedIn()) {
            return true
        } else {
            val context = fragment.requireActivity()
            return if (userManager.canSignIn(context) && isFirstEvent()) {
                sendAsync(ShowBackupDialog)
                false
            } else {
                true
            }
        }
    }

    private fun validateTitle(): Boolean = !title.isBlank()

    /**
     * With a missing start date or time it returns false and leaves the colours untouched.
     * Example: start 10 May 14:00, end 10 May 13:00 gives a valid end date but an invalid end
     * time. An end date after the start date makes any end time valid, including null. The same
     * date with a null end time is invalid.
     */
    private fun validateDates(): Boolean {
        val startDate = startDate ?: return false
        val startTime = startTime ?: return false
        val endDate = endDate
        val endTime = endTime

        val isEndDateValid = endDate == null || endDate >= startDate
        val isEndTimeValid =
            endDate == null ||
                (endDate == startDate && endTime != null && !endTime.isBefore(startTime)) ||
                endDate > startDate

        endDateColor.set(if (isEndDateValid) textColor else errorColor)
        endTimeColor.set(if (isEndTimeValid) textColor else errorColor)

        return isEndDateValid && isEndTimeValid
    }

    /**
     * Both colours stay 0 until setColors runs, so validation before that sets the end colours to
     * 0.
     */
    private var textColor: Int = 0
    private var errorColor: Int = 0

    /**
     * Actions are sent through sendAsync for the screen to handle. LinkAdd carries the position
     * for the new link.
     */
    sealed class EventEditAction {
        object EventDelete : EventEditAction()
        data class LinkAdd(val index: Int) : EventEditAction()
        object StartDateEdit : EventEditAction()
        object StartTimeEdit : EventEditAction()
        object EndDateEdit : EventEditAction()
        object EndTimeEdit : EventEditAction()
        object InvalidEnd : EventEditAction()
        object ImageView : EventEditAction()
        object LocationEdit : EventEditAction()
        object ShowBackupDialog : EventEditAction()
    }
}
