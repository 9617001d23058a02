package org.valnoria.gliv.ux.auth.select

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.gliv.ux.auth.account.AccountItem

/**
 * The flows are star-typed, so readers must cast their values. The screen's mode is the one passed
 * to onClickAccount.
 */
data class SelectAccountState(
    val accountsFlow: StateFlow<*>,
    val emptyStateFlow: MutableStateFlow<*>,
    val selectedAccountFlow: MutableStateFlow<*>,
    val switchStateFlow: MutableStateFlow<*>,
    val mode: SelectMode,
    val proxyIdsState: ProxyIdsState,
    val onAccountRemove: (AccountItem) -> Unit,
    val onClickAccount: (AccountItem, SelectMode) -> Unit,
    val onClickSignInOtherAccount: () -> Unit,
    val onSelectAccount: (AccountItem) -> Unit,
)
