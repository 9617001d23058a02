package org.valnoria.gliv.ux.auth.select

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.auth.account.AccountItem

/**
 * switchStateFlow is star-typed, so readers must cast its value. The screen's mode is the one
 * passed to onClickAccount.
 */
data class SelectAccountState(
    val accountsFlow: StateFlow<List<AccountItem>>,
    val emptyStateFlow: MutableStateFlow<EmptyState>,
    val selectedAccountFlow: MutableStateFlow<AccountItem?>,
    val switchStateFlow: MutableStateFlow<*>,
    val mode: SelectMode,
    val proxyIdsState: ProxyIdsState,
    val onAccountRemove: (AccountItem) -> Unit,
    val onClickAccount: (AccountItem, SelectMode) -> Unit,
    val onClickSignInOtherAccount: () -> Unit,
    val onSelectAccount: (AccountItem) -> Unit,
)
