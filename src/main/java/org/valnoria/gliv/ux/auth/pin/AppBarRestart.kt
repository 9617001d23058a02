package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

// Recomposes AppBar with the captured title and back action
class AppBarRestart(
  val title: Int,
  changed: Int,
  val onBack: Function0<Unit>,
) {
  @Composable
  operator fun invoke() {
    AppBar(title, onBack)
    return
  }
}
