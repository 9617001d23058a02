package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes PinScreen with the captured state
class PinScreenRestart(
  val state: PinState,
  changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The changed argument is ignored and flag 1 forces PinScreen to recompose rather than skip.
   */
  override fun invoke(composer: Composer, changed: Int) {
    PinScreen(state, composer, updateChangedFlags(1))
    return
  }
}
