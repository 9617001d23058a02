package org.valnoria.gliv.ui.compose

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.config.ProxyAccount

/**
 * Pairs each StateFlow with its change callback; the callbacks take Any?, so callers must pass a
 * value of the flow's type.
 */
data class ProxyIdsState(
    val accountIdFlow: StateFlow<Long?>,
    val accountCallingFlow: StateFlow<String>,
    val accountNameFlow: StateFlow<String?>,
    val canProxyIndividualFlow: StateFlow<Boolean?>,
    val individualIdFlow: StateFlow<String>,
    val onChangeAccountId: (Any?) -> Unit,
    val onChangeAccountCalling: (Any?) -> Unit,
    val onChangeAccountName: (Any?) -> Unit,
    val onChangeIndividualId: (Any?) -> Unit,
    val onCommit: () -> Unit,
    val onClearAccountId: () -> Unit,
    val onClearIndividualId: () -> Unit,
    val proxyAccounts: List<ProxyAccount>,
)
