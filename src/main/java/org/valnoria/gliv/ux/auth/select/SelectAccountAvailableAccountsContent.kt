/*
 * Produces the FlowRow content that shows each entry of the current account list in a box with 8dp
 * padding. AccountMine entries get their own composable, and every other AccountItem falls back to
 * AccountCard. Both get the same width cap and state, and send taps to state.onClickAccount along
 * with state.mode.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ux.auth.account.AccountItem
import org.valnoria.gliv.ux.auth.account.AccountMine

/**
 * The lambda reads accounts.value while composing, so changing the MutableState recomposes the
 * flow row with the new list.
 */
private fun availableAccountsContent(
    accounts: MutableState<List<AccountItem>>,
    state: SelectAccountState,
    screenWidth: Dp,
): @Composable() (FlowRowScope.() -> Unit) = {
    accounts.value.forEach { account ->
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // AccountMine is the only special case, and the else branch catches every other
            // AccountItem subtype.
            when (account) {
                is AccountMine -> {
                    AccountMine(
                        account = account,
                        maxWidth = screenWidth,
                        state = state,
                        onClick = { state.onClickAccount.invoke(account, state.mode) }
                    )
                }

                else -> {
                    AccountCard(
                        account = account,
                        maxWidth = screenWidth,
                        state = state,
                        onClick = { state.onClickAccount.invoke(account, state.mode) }
                    )
                }
            }
        }
    }
}
