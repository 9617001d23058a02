/*
 * Stores the dismiss and confirm callbacks and renders AuthenticationFailedDialog with them when
 * invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

class AuthenticationFailedDialogContent(private val onDismiss: () -> Unit, private val onConfirm: () -> Unit) {
    @Composable
    operator fun invoke() {
        AuthenticationFailedDialog(onDismiss, onConfirm)
    }
}
