/*
 * Supplies the localized alert text about removing the selected accounts as a composable slot.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

/**
 * It takes no receiver, so it fits slots such as AlertDialog's text parameter.
 */
val RemoveSelectedAccountsAlertText: @Composable () -> Unit = {
    Text(stringResource(R.string.account_action_remove_selected_accounts_alert_text))
}
