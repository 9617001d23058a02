/*
 * Keeps the confirm and dismiss callbacks so the sign-out warning dialog can be composed again
 * with them.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

// Recomposes WillBeSignedOutAlertDialog with the captured actions
class WillBeSignedOutAlertDialogRestart(
  val onConfirm: Function0<Unit>,
  val onDismiss: Function0<Unit>,
  changed: Int,
) {
  @Composable
  operator fun invoke() {
    WillBeSignedOutAlertDialog(onConfirm, onDismiss)
    return
  }
}
