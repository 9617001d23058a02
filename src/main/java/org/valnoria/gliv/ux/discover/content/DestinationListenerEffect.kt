/*
 * Acts as a disposable-effect body that registers a navigation destination listener and returns
 * the matching dispose result.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController

public class DestinationListenerEffect(
  private val controller: NavController?,
  private val listener: NavController.OnDestinationChangedListener,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
  public override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    // With a null controller nothing is registered, but the dispose result is still built from the
    // same controller and listener.
    controller?.addOnDestinationChangedListener(listener)
    return onDisposeDestinationListener(controller = controller, listener = listener)
  }
}
