package org.valnoria.gliv.ux.auth.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes PinScreenBody with the captured padding and state
class PinScreenBodyRestart(
  val paddingValues: PaddingValues,
  val state: PinState,
  val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The captured changed flags are kept and the low bit is set, so a restart never reuses a stale
   * skip decision.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    PinScreenBody(paddingValues, state, composer, updateChangedFlags(changed or 1))
    return
  }
}
