package org.valnoria.gliv.ux.event.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity

import coil.memory.MemoryCache

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl

/**
 * Screen state for the event editor: flows, callbacks and dialog flags; PhotoState calls go to the
 * delegate.
 */
public class EventEditState(
  public val canSaveFlow: StateFlow<Boolean>,
  public val combinedLocationFlow: StateFlow<String?>,
  public val datePickerState: StateFlow<LocalDate?>,
  public val dateTimePickerDialogStateFlow: StateFlow<DateTimePickerType>,
  dialogUiStateFlow: StateFlow<DialogUiState?>,
  public val endDateTimeFlow: StateFlow<LocalDateTime?>,
  public val eventIdFlow: StateFlow<String?>,
  public val hasChangesFlow: StateFlow<Boolean>,
  public val invitedCirclesFlow: StateFlow<ImmutableList<CircleStub>>,
  public val isNew: Boolean,
  public val isSavingFlow: StateFlow<Boolean>,
  public val linksFlow: StateFlow<ImmutableList<Link>>,
  public val onBack: () -> Unit,
  public val onChangePurpose: (String) -> Unit,
  public val onChangeTitle: (String) -> Unit,
  public val onCirclesChanged: (List<CircleStub>) -> Unit,
  public val onClearCache: () -> Unit,
  public val onEndDateClick: () -> Unit,
  public val onEndTimeClick: () -> Unit,
  public val onInviteCircles: () -> Unit,
  public val onSave: (
    EventEditState,
    FragmentActivity,
    ManagedActivityResultLauncher<Uri?, Boolean>,
  ) -> Unit,
  public val onStartDateClick: () -> Unit,
  public val onStartTimeClick: () -> Unit,
  public val showBackupDialogState: MutableState<Boolean>,
  public val showErrorDialogState: MutableState<Boolean>,
  public val showSelectCirclesState: MutableState<Boolean>,
  public val titleFlow: StateFlow<TextFieldValue?>,
  public val onLocationClear: () -> Unit,
  delegate: PhotoStateImpl,
  public val purposeFlow: StateFlow<TextFieldValue?>,
  public val startDateTimeFlow: StateFlow<LocalDateTime?>,
  public val timePickerState: StateFlow<LocalDateTime?>,
) : PhotoState by delegate {
  // The cache keys start null and are set after construction; they are mutable.
  public var memoryKey: MemoryCache.Key? = null

  // The disk key is a String, while the memory key is a MemoryCache.Key, which is a separate type.
  public var diskKey: String? = null
}
