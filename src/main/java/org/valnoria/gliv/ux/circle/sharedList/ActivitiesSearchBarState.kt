/*
 * Holds the search bar's current text as a flow, plus its text-change and dismiss callbacks.
 */
package org.valnoria.gliv.ux.circle.sharedList

import kotlinx.coroutines.flow.StateFlow

data class ActivitiesSearchBarState(
    val searchTextFlow: StateFlow<String>,
    val onSearchText: (String) -> Unit,
    val onDismiss: () -> Unit,
)
