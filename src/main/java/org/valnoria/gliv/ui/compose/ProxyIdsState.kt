package org.valnoria.gliv.ui.compose

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.config.ProxyAccount

/**
 * Pairs each StateFlow with its change callback.
 */
data class ProxyIdsState(
    val accountIdFlow: StateFlow<String>,
    val accountCallingFlow: StateFlow<String>,
    val accountNameFlow: StateFlow<String>,
    val canProxyIndividualFlow: StateFlow<Boolean>,
    val individualIdFlow: StateFlow<String>,
    val onChangeAccountId: (String) -> Unit,
    val onChangeAccountCalling: (String) -> Unit,
    val onChangeAccountName: (String) -> Unit,
    val onChangeIndividualId: (String) -> Unit,
    val onSave: () -> Unit,
    val onClearAccountId: () -> Unit,
    val onClearIndividualId: () -> Unit,
    val proxyAccounts: List<ProxyAccount>,
)
