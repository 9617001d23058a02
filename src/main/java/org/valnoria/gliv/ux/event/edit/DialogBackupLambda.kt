/*
 * Composable wrapper that shows DialogBackup and passes the stored onDismiss callback through
 * unchanged.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

class DialogBackupLambda(
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DialogBackup(onDismiss)
    }
}
