/*
 * Supplies the localized label for removing the selected accounts from this device.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

/**
 * As a receiverless composable lambda, it fits any plain composable slot.
 */
val RemoveSelectedAccountsFromDeviceText: @Composable () -> Unit = {
    Text(stringResource(R.string.account_action_remove_selected_accounts_from_device))
}
