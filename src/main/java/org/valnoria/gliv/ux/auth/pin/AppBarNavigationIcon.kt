package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composer
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack

// Back navigation icon of the app bar
class AppBarNavigationIcon(
  val onBack: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  /**
   * The same onBack is used as for AppBar, so the icon and other back paths act alike.
   */
  override fun invoke(composer: Composer, changed: Int) {
    MenuIconBack(onClick = onBack)
    return
  }
}
