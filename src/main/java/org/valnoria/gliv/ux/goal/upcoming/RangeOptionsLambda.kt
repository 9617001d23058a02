/*
 * Captures the enabled flag and the range-selected and dismiss callbacks, and passes them into
 * RangeOptions again when Compose restarts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes RangeOptions.
class RangeOptionsLambda : Function2<Composer, Int, Unit> {
  val enabled: Boolean

  val onRangeSelected: Function1<Any, Unit>

  val onDismiss: Function0<Unit>

  constructor(
    enabled: Boolean,
    onRangeSelected: Function1<Any, Unit>,
    onDismiss: Function0<Unit>,
    changed: Int
  ) : super() {
    this.enabled = enabled
    this.onRangeSelected = onRangeSelected
    this.onDismiss = onDismiss
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The constant flags 385 are used here, so neither the constructor's changed argument nor p2
    // has any effect on this call.
    RangeOptions(enabled, onRangeSelected, onDismiss, p1, updateChangedFlags(385))
  }
}
