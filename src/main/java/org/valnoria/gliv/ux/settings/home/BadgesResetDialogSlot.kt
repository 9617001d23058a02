/*
 * A composable slot that renders BadgesResetDialog. The confirm and dismiss callbacks given at
 * construction are forwarded as they are.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class BadgesResetDialogSlot(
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
