/*
 * A composable slot that shows BadgesResetDialog. It passes the stored confirm and dismiss
 * callbacks through unchanged.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class BadgesResetDialogBody(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BadgesResetDialog(
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}
