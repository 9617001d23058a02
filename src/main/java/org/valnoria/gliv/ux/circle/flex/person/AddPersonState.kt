package org.valnoria.gliv.ux.circle.flex.person

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles the flows and callbacks for the add-person screen; the nullable flows let the screen
 * tell "not yet loaded" apart from an empty result.
 */
data class AddPersonState(
    val canSaveFlow: StateFlow<Boolean>,
    val dialogUiStateFlow: StateFlow<AddPersonViewModel.DialogUiState?>,
    val membersFlow: StateFlow<ImmutableList<SelectablePersonItem>?>,
    val searchTextFlow: StateFlow<String?>,
    val selectedIdsFlow: StateFlow<Set<String>?>,
    val isSelected: (String) -> Boolean,
    val onItemClick: (String) -> Unit,
    val onSearchChange: (String) -> Unit,
    val onTryCommit: () -> Unit,
    val showCancelDialog: () -> Unit,
)
