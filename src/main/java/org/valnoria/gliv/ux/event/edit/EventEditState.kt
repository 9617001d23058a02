/*
 * Bundles everything the event edit screen reads and calls: state flows for field values, dates,
 * pickers, saving and change tracking, mutable dialog flags, and callbacks for edits, navigation,
 * cache clearing and saving. Composables such as the content column take one instance and read
 * their flows and callbacks from it instead of separate parameters. Photo behavior comes from the
 * PhotoState interface, delegated entirely to the supplied PhotoStateImpl, so the delegate is not
 * exposed as a property.
 */
package org.valnoria.gliv.ux.event.edit

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import coil.memory.MemoryCache

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.TimePickerState
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl

/**
 * onSave and onClearCache receive the state as an argument, so those callbacks can read every flow
 * from the instance they are given.
 */
public class EventEditState(
  public val canSaveFlow: StateFlow<Boolean>,
  public val combinedLocationFlow: StateFlow<String?>,
  public val datePickerState: StateFlow<DatePickerState>,
  public val dateTimePickerDialogStateFlow: StateFlow<DateTimePickerDialogState>,
  public val endDateTimeFlow: StateFlow<LocalDateTime?>,
  public val eventIdFlow: StateFlow<Uuid>,
  public val hasChangesFlow: StateFlow<Boolean>,
  public val invitedCirclesFlow: StateFlow<List<EventCircle>>,
  public val isNew: Boolean,
  public val isSavingFlow: StateFlow<Boolean>,
  public val linksFlow: StateFlow<List<EventLink>>,
  public val onBack: () -> Unit,
  public val onChangePurpose: (String) -> Unit,
  public val onChangeTitle: (String) -> Unit,
  public val onCirclesChanged: () -> Unit,
  public val onClearCache: (EventEditState, Context) -> Unit,
  public val onEndDateClick: () -> Unit,
  public val onEndTimeClick: () -> Unit,
  public val onInviteCircles: () -> Unit,
  public val onSave: (
    EventEditState,
    FragmentActivity?,
    ManagedActivityResultLauncher<String, Boolean>,
  ) -> Unit,
  public val onStartDateClick: () -> Unit,
  public val onStartTimeClick: () -> Unit,
  public val showBackupDialogState: MutableState<Boolean>,
  public val showErrorDialogState: MutableState<Boolean>,
  public val showSelectCirclesState: MutableState<Boolean>,
  public val titleFlow: StateFlow<String>,
  public val onLocationClear: () -> Unit,
  delegate: PhotoStateImpl,
  public val purposeFlow: StateFlow<String>,
  public val startDateTimeFlow: StateFlow<LocalDateTime?>,
  public val timePickerState: StateFlow<TimePickerState>,
) : PhotoState by delegate {
  // Mutable Coil memory cache key that starts null and is set only after construction.
  public var memoryKey: MemoryCache.Key? = null

  // Like memoryKey, starts null and is set after construction, and nothing in this class reads it.
  public var diskKey: String? = null
}
