/*
 * Pause or dispose result that does nothing when the lifecycle effect ends.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

public class EventEditScreenOnPauseOrDisposeResult : LifecyclePauseOrDisposeEffectResult {
  public override fun runPauseOrOnDisposeEffect() {
  }
}
