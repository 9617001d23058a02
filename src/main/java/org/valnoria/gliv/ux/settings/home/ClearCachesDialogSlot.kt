/*
 * A composable slot that renders ClearCachesDialog. The confirm and dismiss callbacks given at
 * construction are forwarded as they are.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class ClearCachesDialogSlot(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClearCachesDialog(
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}
