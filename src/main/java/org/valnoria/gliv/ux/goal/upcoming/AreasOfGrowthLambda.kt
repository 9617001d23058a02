/*
 * Captures four nullable Boolean flags and passes them in order into AreasOfGrowth when Compose
 * restarts the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes AreasOfGrowth.
class AreasOfGrowthLambda : Function2<Composer, Int, Unit> {
  val q1: Boolean?

  val q2: Boolean?

  val q3: Boolean?

  val q4: Boolean?

  constructor(q1: Boolean?, q2: Boolean?, q3: Boolean?, q4: Boolean?, changed: Int) : super() {
    this.q1 = q1
    this.q2 = q2
    this.q3 = q3
    this.q4 = q4
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // q1 to q4 map to the first four parameters by position, and the flags are fixed at 1 whatever
    // p2 or the constructor's changed holds.
    AreasOfGrowth(q1, q2, q3, q4, p1, updateChangedFlags(1))
  }
}
