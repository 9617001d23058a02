/*
 * Shows fields for choosing a proxy individual and account, and builds the state object behind
 * them from a ProxyManager. ProxyManager.state turns the manager's flows into StateFlows tied to
 * the screen scope, reads the selectable accounts from remote config, and passes function
 * references for the change, clear and save actions. ProxyIds collects those flows into two
 * editable id fields and a dropdown. A dropdown pick goes through onAccountClicked, which sends
 * all four values back through the change callbacks, and onSave writes the flows' current values
 * to prefs.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope

import co.touchlab.kermit.Logger

import kotlinx.serialization.json.Json

import org.valnoria.gliv.model.config.ProxyAccount
import org.valnoria.gliv.model.config.ProxyAccounts
import org.valnoria.gliv.ux.auth.ProxyManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@Composable
fun ProxyIds(state: ProxyIdsState) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // changes arriving in the background are picked up on return.
    val canProxyIndividual by state.canProxyIndividualFlow.collectAsStateWithLifecycle()
    // Nothing is shown unless the user may proxy an individual
    if (canProxyIndividual) {
        val proxyAccountId by state.accountIdFlow.collectAsStateWithLifecycle()
        val proxyIndividualId by state.individualIdFlow.collectAsStateWithLifecycle()

        Spacer(Modifier.height(24.dp))
        // The displayed text comes from the flow, not local state, so a keystroke only shows once
        // onChangeIndividualId has fed it back through individualIdFlow.
        OutlinedTextField(
            value = proxyIndividualId,
            onValueChange = state.onChangeIndividualId,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = {
                Text(text = "Proxy Individual Id")
            },
            trailingIcon = if (proxyIndividualId.isEmpty()) {
                // With no text there is nothing to clear, so the clear button is left out.
                null
            } else {
                {
                    IconButton(
                        onClick = state.onClearIndividualId
                    ) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                        )
                    }
                }
            },
        )
        // Typing here changes only the account id; name and calling keep their earlier values
        // until an entry is picked from the dropdown.
        OutlinedTextField(
            value = proxyAccountId,
            onValueChange = state.onChangeAccountId,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = {
                Text(text = "Proxy Account Id")
            },
            trailingIcon = if (proxyAccountId.isEmpty()) {
                null
            } else {
                {
                    IconButton(
                        onClick = state.onClearAccountId
                    ) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                        )
                    }
                }
            },
        )
        // Both ids are passed so the dropdown can show the no-proxy label when neither is set.
        ProxyAccountDropDown(state, proxyAccountId, proxyIndividualId)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProxyAccountDropDown(state: ProxyIdsState, proxyAccountId: String, proxyIndividualId: String) {
    // Kept in remember, so the menu starts closed each time this composable enters composition.
    var showProxyOptions by remember { mutableStateOf(false) }
    // Shared by the dismiss handler and every item click, so any choice also closes the menu.
    val closeProxyOptions = { showProxyOptions = false }
    val proxyAccountCalling by state.accountCallingFlow.collectAsStateWithLifecycle()
    val proxyAccountName by state.accountNameFlow.collectAsStateWithLifecycle()
    ExposedDropdownMenuBox(
        expanded = showProxyOptions,
        onExpandedChange = { showProxyOptions = !showProxyOptions },
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        // Both ids empty, or both name and calling empty, give the no-proxy label; otherwise
        // "name: calling". For example, name "Ann" with empty calling shows "Ann: " plus the
        // no-calling text, and empty name with calling "Elder" shows ": Elder".
        val proxyAccountText = if (proxyAccountId.isEmpty() && proxyIndividualId.isEmpty()) {
            stringResource(R.string.no_proxy)
        } else if (proxyAccountName.isEmpty() && proxyAccountCalling.isEmpty()) {
            stringResource(R.string.no_proxy)
        } else {
            "${proxyAccountName}: ${proxyAccountCalling.ifEmpty { stringResource(R.string.no_calling) }}"
        }
        // Read-only, with its change handler ignored; the PrimaryNotEditable anchor makes a tap
        // toggle the menu instead of opening a keyboard.
        OutlinedTextField(
            value = proxyAccountText,
            onValueChange = { },
            readOnly = true,
            label = {
                Text(text = "Account")
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = showProxyOptions)
            },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth()
        )
        ExposedDropdownMenu(
            expanded = showProxyOptions,
            onDismissRequest = closeProxyOptions,
        ) {
            // Always listed first; it passes null, which sets all four values to empty strings.
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.no_proxy)) },
                onClick = {
                    closeProxyOptions()
                    onAccountClicked(state, null)
                }
            )
            // One item per remote-config account, in list order. Labels follow the anchor's name
            // and calling rule, without the id check.
            state.proxyAccounts.forEach { account ->
                DropdownMenuItem(
                    text = {
                        val accountText = if (account.name.isEmpty() && account.calling.isEmpty()) {
                            stringResource(R.string.no_proxy)
                        } else {
                            "${account.name}: ${account.calling.ifEmpty { stringResource(R.string.no_calling) }}"
                        }
                        Text(text = accountText)
                    },
                    onClick = {
                        closeProxyOptions()
                        onAccountClicked(state, account)
                    }
                )
            }
        }
    }
}

/**
 * Selects the account to proxy, or no proxy for null: all four values are set together, so no
 * stale id, name or calling survives from an earlier selection, and an account's missing values
 * become empty strings.
 */
fun onAccountClicked(state: ProxyIdsState, account: ProxyAccount?) {
    // Calling is set first and individual id last; each goes through its own callback, not as one
    // combined update.
    state.onChangeAccountCalling(account?.calling.orEmpty())
    state.onChangeAccountId(account?.accountId.orEmpty())
    state.onChangeAccountName(account?.name.orEmpty())
    state.onChangeIndividualId(account?.individualId.orEmpty())
}

/**
 * The four value flows and the permission flow are shared in screenScope, so they stop when that
 * scope is cancelled.
 */
fun ProxyManager.state(
    screenScope: CoroutineScope
): ProxyIdsState {
    val accountIdFlow = proxyAccountIdFlow.stateInDefault(screenScope, "")
    val accountCallingFlow = proxyAccountCallingFlow.stateInDefault(screenScope, "")
    val accountNameFlow = proxyAccountNameFlow.stateInDefault(screenScope, "")
    val individualIdFlow = proxyIndividualIdFlow.stateInDefault(screenScope, "")
    val canProxyIndividualFlow = canProxyIndividualFlow.stateInDefault(screenScope, false)
    // A missing or blank config string, or a JSON null, falls back to an empty ProxyAccounts, so
    // the dropdown always gets a list, possibly empty.
    val proxyAccounts = try {
        remoteConfig.getString("proxyAccounts").takeIf { it.isNotBlank() }?.let {
            Json.decodeFromString<ProxyAccounts?>(it)
        } ?: ProxyAccounts()
    } catch (t: Exception) {
        // Malformed JSON or any other exception here is logged and replaced by the empty default
        // instead of failing the screen.
        Logger.e("proxyAccounts", t)
        ProxyAccounts()
    }
    // onSave reads each StateFlow's value when it is called, so it stores what the fields
    // currently show, in the order individual id, account id, name, calling.
    return ProxyIdsState(
        accountIdFlow = accountIdFlow,
        accountCallingFlow = accountCallingFlow,
        accountNameFlow = accountNameFlow,
        canProxyIndividualFlow = canProxyIndividualFlow,
        individualIdFlow = individualIdFlow,
        onChangeAccountId = ::onChangeAccountId,
        onChangeAccountCalling = ::onChangeAccountCalling,
        onChangeAccountName = ::onChangeAccountName,
        onChangeIndividualId = ::onChangeIndividualId,
        onSave = {
            prefs.setProxyIds(
                individualIdFlow.value,
                accountIdFlow.value,
                accountNameFlow.value,
                accountCallingFlow.value
            )
        },
        onClearAccountId = ::onClearAccountId,
        onClearIndividualId = ::onClearIndividualId,
        proxyAccounts = proxyAccounts.proxyAccounts,
    )
}
