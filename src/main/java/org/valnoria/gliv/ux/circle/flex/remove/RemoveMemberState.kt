/*
 * Groups, for removing members, two mutable item-list flows, read-only save, dialog and selection
 * flows, and callbacks; the dialog callbacks take an onConfirm action, and onTryCommit suspends
 * and returns a Boolean.
 */
package org.valnoria.gliv.ux.circle.flex.remove

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * copy() is shallow, so copies share the same flow objects, and a list written through one copy's
 * flow shows in every other.
 */
data class RemoveMemberState(
    val addedCallingsFlow: MutableStateFlow<List<RemoveMemberItem>>,
    val addedPersonsFlow: MutableStateFlow<List<RemoveMemberItem>>,
    val canSaveFlow: StateFlow<Boolean>,
    val dialogUiStateFlow: StateFlow<Any?>,
    val selectedIdsFlow: StateFlow<Set<Any>>,
    val onItemClick: (RemoveMemberItem) -> Unit,
    val onShowCancelDialog: (onConfirm: () -> Unit) -> Unit,
    val onShowRemoveDialog: (onConfirm: () -> Unit) -> Unit,
    val onTryCommit: suspend () -> Boolean,
    val setAddedByAdministrator: (String) -> Unit,
)
