/*
 * Pairs a label, resolved inside composition, with the action run on click.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

data class AccountMenuOptionsDialogItem(
    val text: @Composable () -> String?,
    val onClick: () -> Unit
)
