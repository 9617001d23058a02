/*
 * Adapts a stored no-argument callback to Function0 by calling it on each invoke.
 */
package org.valnoria.gliv.ux.thought.main

internal class FeatureEnabledAction(public val featureEnabled: Function0<Unit>) : Function0<Unit> {
  override fun invoke() {
    featureEnabled()
  }
}
