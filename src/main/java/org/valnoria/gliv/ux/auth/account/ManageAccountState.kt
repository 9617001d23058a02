package org.valnoria.gliv.ux.auth.account

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.gliv.ui.compose.ProxyIdsState

/**
 * Holds the screen's state and callbacks. Most flows are read-only; only showPhotoDialogFlow and
 * switchStateFlow are mutable, so the screen may set them directly. A null switchStateFlow value
 * means no switch state is present.
 */
@Stable
data class ManageAccountState(
    val currentAccountFlow: ReadonlyStateFlow<ShallowAccountUiState>,
    val hasProfilePictureChangedFlow: ReadonlyStateFlow<Boolean>,
    val proxyIdsState: ProxyIdsState,
    val showPhotoDialogFlow: MutableStateFlow<Boolean>,
    val showSwitchAccountFlow: ReadonlyStateFlow<Boolean>,
    val switchStateFlow: MutableStateFlow<SwitchStateUiModel?>,
    val onAccountDelete: () -> Unit,
    val onClickAccountAdd: () -> Unit,
    val onClickAccountRemove: (personId: String) -> Unit,
    val onClickAccountSwitch: (personId: String) -> Unit,
    val onClickPinChange: () -> Unit,
    val onClickSignOut: () -> Unit,
    val onDismissPhotoPrompt: () -> Unit,
    val onItemClick: (pinId: String) -> Unit,
    val onProfileImageClick: () -> Unit,
    val onRemovePin: () -> Unit,
)
