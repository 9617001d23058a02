package org.valnoria.gliv.ux.circle.flex.person

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.flex.PersonItem

/**
 * Bundles the flows and callbacks for the add-person screen.
 */
data class AddPersonState(
    val canSaveFlow: StateFlow<Boolean>,
    val dialogUiStateFlow: StateFlow<Any?>,
    val membersFlow: StateFlow<List<PersonItem>>,
    val searchTextFlow: StateFlow<String>,
    val selectedIdsFlow: StateFlow<Set<Any>>,
    val isSelected: (PersonItem) -> Boolean,
    val onItemClick: (Uuid) -> Unit,
    val onSearchChange: (String) -> Unit,
    val onTryCommit: suspend () -> Boolean,
    val showCancelDialog: (onConfirm: () -> Unit) -> Unit,
)
