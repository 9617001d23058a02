package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes WillBeSignedOutAlertDialog with the captured actions
class WillBeSignedOutAlertDialogRestart(
  val onConfirm: Function0<Unit>,
  val onDismiss: Function0<Unit>,
  changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The confirm and dismiss actions keep their order, matching the dialog's parameters.
   */
  override fun invoke(composer: Composer, changed: Int) {
    WillBeSignedOutAlertDialog(onConfirm, onDismiss, composer, updateChangedFlags(1))
    return
  }
}
