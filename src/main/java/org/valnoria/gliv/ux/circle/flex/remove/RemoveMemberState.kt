package org.valnoria.gliv.ux.circle.flex.remove

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state for removing members: the added-calling and added-person sets are mutable so the
 * screen can change them, while the other flows are read-only.
 */
internal data class RemoveMemberState(
    val addedCallingsFlow: MutableStateFlow<Set<NewStakeCallingUiState>>,
    val addedPersonsFlow: MutableStateFlow<Set<NewPersonUiState>>,
    val canSaveFlow: StateFlow<Boolean>,
    val dialogUiStateFlow: StateFlow<RemoveMemberDialogState?>,
    val selectedIdsFlow: StateFlow<Set<UUID>>,
    val onItemClick: (UUID) -> Unit,
    val onShowCancelDialog: () -> Unit,
    val onShowRemoveDialog: () -> Unit,
    val onTryCommit: () -> Unit,
    val setAddedByAdministrator: (Boolean) -> Unit,
)
