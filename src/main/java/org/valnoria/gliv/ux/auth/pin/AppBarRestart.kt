package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes AppBar with the captured title and back action
class AppBarRestart(
  val title: Int,
  changed: Int,
  val onBack: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  /**
   * Both constructor changed and the passed changed are dropped; only flag 1 reaches AppBar.
   */
  override fun invoke(composer: Composer, changed: Int) {
    AppBar(title, onBack, composer, updateChangedFlags(1))
    return
  }
}
