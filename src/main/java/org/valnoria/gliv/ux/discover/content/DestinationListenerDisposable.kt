/*
 * Wraps a NavController destination listener in a DisposableEffectResult so that disposing the
 * effect unregisters it; with a null controller, disposal does nothing.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

private class DestinationListenerDisposable(
    val navController: NavController?,
    val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navController?.removeOnDestinationChangedListener(listener)
    }
}

/**
 * Return this from a DisposableEffect that added the listener to the same controller.
 */
internal fun onDisposeDestinationListener(
    controller: NavController?,
    listener: NavController.OnDestinationChangedListener
): DisposableEffectResult = DestinationListenerDisposable(controller, listener)
