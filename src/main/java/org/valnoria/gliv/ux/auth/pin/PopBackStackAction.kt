package org.valnoria.gliv.ux.auth.pin

import org.valnoria.gliv.ui.base.Navigator

// Navigates back when a navigator is available
class PopBackStackAction(
  val navigator: Navigator?,
) : Function0<Unit> {
  override fun invoke() {
    // With no navigator the click does nothing.
    navigator?.popBackStack()
    return
  }
}
