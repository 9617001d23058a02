package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

// Recomposes PinScreen with the captured state
class PinScreenRestart(
  val state: PinState,
  changed: Int,
) {
  @Composable
  operator fun invoke() {
    PinScreen(state)
    return
  }
}
