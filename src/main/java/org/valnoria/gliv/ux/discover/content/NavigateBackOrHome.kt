package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute

public class NavigateBackOrHome(
  private val navigator: Navigator?,
) : Function0<Unit> {
  public override operator fun invoke() {
    // Falls back to the home route when nothing could be popped; a null navigator does nothing.
    if(navigator?.popBackStack() != true) {
      navigator?.navigateSafely(DiscoverHomeRoute)
    }
  }
}

/** The app bar's back arrow: back, or the Discover home when nothing is left to pop. */
fun Navigator?.backNavigationAction(): () -> Unit = NavigateBackOrHome(this)

/** System back, the same as the app bar's back arrow. */
fun Navigator?.backHandlerAction(): () -> Unit = NavigateBackOrHome(this)
