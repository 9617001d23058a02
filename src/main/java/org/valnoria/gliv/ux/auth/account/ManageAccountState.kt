/*
 * Bundles everything an account-management screen reads and triggers into one immutable value:
 * flows to observe, and callbacks for each user action. Only showPhotoDialogFlow and
 * switchStateFlow are mutable, so a holder of this state can write to those two directly.
 */
package org.valnoria.gliv.ux.auth.account

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.ui.compose.ProxyIdsState

/**
 * Compose may skip recomposing readers when it receives an equal instance. Data-class equality
 * compares every flow and lambda by reference, so rebuilding any callback makes the whole state
 * unequal.
 */
@Stable
data class ManageAccountState(
    val currentAccountFlow: StateFlow<AccountMine?>,
    val hasProfilePictureChangedFlow: StateFlow<Boolean?>,
    val proxyIdsState: ProxyIdsState,
    val showPhotoDialogFlow: MutableStateFlow<Boolean>,
    val showSwitchAccountFlow: StateFlow<Boolean>,
    val switchStateFlow: MutableStateFlow<UserManager.AccountSwitchState?>,
    val onAccountDelete: (AccountItem) -> Unit,
    val onClickAccountAdd: () -> Unit,
    val onClickAccountRemove: () -> Unit,
    val onClickAccountSwitch: () -> Unit,
    val onClickPinChange: (Pin) -> Unit,
    val onClickSignOut: () -> Unit,
    val onDismissPhotoPrompt: () -> Unit,
    val onItemClick: (AccountItem) -> Unit,
    val onProfileImageClick: (AccountMine) -> Unit,
    val onRemovePin: (AccountMine) -> Unit,
)
