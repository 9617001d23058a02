package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack

// Back navigation icon of the app bar
class AppBarNavigationIcon(
  val onBack: Function0<Unit>,
) {
  /**
   * The same onBack is used as for AppBar, so the icon and other back paths act alike.
   */
  @Composable
  operator fun invoke() {
    MenuIconBack(onClick = onBack)
    return
  }
}
