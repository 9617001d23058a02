package org.valnoria.gliv.ux.auth.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Recomposes PinScreenBody with the captured padding and state
class PinScreenBodyRestart(
  val paddingValues: PaddingValues,
  val state: PinState,
  val changed: Int,
) {
  @Composable
  operator fun invoke() {
    PinScreenBody(paddingValues, state)
    return
  }
}
