/*
 * Holds one StepPlus so that Compose can draw its StepCard again on restart, with fixed flags of 1
 * in place of p2 or the constructor's changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.StepPlus

// Recomposes StepCard.
class StepCardLambda : Function2<Composer, Int, Unit> {
  val step: StepPlus?

  constructor(step: StepPlus?, changed: Int) : super() {
    this.step = step
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    StepCard(step, p1, updateChangedFlags(1))
  }
}
