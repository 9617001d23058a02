/*
 * Holds the inputs for the options dialog as a data class. It also hand-writes equals and hashCode
 * over the same five properties, so both stay consistent with each other.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

data class AccountMenuOptionsDialogUiState(
    val title: @Composable () -> String?,
    val options: List<AccountMenuOptionsDialogItem>,
    override val onConfirm: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
    override val onDismissRequest: () -> Unit,
) : AccountDialogUiState<String?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountMenuOptionsDialogUiState) return false

        // title is a lambda, so it is compared with the lambda's own equals, not by the text it
        // produces.
        if (title != other.title) return false
        if (options != other.options) return false
        if (onConfirm != other.onConfirm) return false
        if (onDismiss != other.onDismiss) return false
        if (onDismissRequest != other.onDismissRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + options.hashCode()
        // A null callback adds 0 to the hash, which matches equals treating two null callbacks as
        // equal.
        result = 31 * result + (onConfirm?.hashCode() ?: 0)
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        result = 31 * result + onDismissRequest.hashCode()
        return result
    }
}
