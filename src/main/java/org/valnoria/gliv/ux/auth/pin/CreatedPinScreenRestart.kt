package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.account.Account

// Recomposes CreatedPinScreen with the captured arguments
class CreatedPinScreenRestart(
  val account: Account,
  val type: PinScreenRoute.PinScreenType,
  val state: EnterPinScreenState,
  val offset: Float,
  changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * All four captured arguments are passed back unchanged, so a restart shows the same account,
   * type, state and offset.
   */
  override fun invoke(composer: Composer, changed: Int) {
    CreatedPinScreen(account, type, state, offset, composer, updateChangedFlags(1))
    return
  }
}
