package org.valnoria.gliv.ux.circle.flex.calling

import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state for adding callings to a circle: the organization being browsed, the entries shown, the search
 * and the selected calling ids, with the screen's actions. onUp moves up one organization and returns false at
 * the top; onTryCommit adds the selected callings and returns whether it succeeded.
 */
data class AddCallingState(
    val activeEntityFlow: StateFlow<Organization?>,
    val canSaveFlow: StateFlow<Boolean>,
    val flexItemsFlow: StateFlow<List<Entity>>,
    val isSearchVisibleFlow: StateFlow<Boolean>,
    val searchTextFlow: StateFlow<String>,
    val selectedIdsFlow: StateFlow<Set<Any>>,
    val onCountSelected: (Organization, Set<Any>) -> Int,
    val onItemClick: (Any) -> Boolean,
    val onOrganizationClick: (Organization) -> Unit,
    val onSearchChange: (String) -> Unit,
    val onShowCancelDialog: (onConfirm: () -> Unit) -> Unit,
    val onShowSearch: (Boolean) -> Unit,
    val onTryCommit: suspend () -> Boolean,
    val onUp: () -> Boolean,
)
