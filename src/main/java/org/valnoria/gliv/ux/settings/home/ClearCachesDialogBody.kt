/*
 * A composable slot that shows ClearCachesDialog. It passes the stored confirm and dismiss
 * callbacks through unchanged.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal class ClearCachesDialogBody(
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
