/*
 * Captures four Int quadrant values, an optional modifier and a selection callback. When Compose
 * restarts that composable's scope, it passes them by position into GoalQuadrants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes GoalQuadrants.
class GoalQuadrantsLambda : Function2<Composer, Int, Unit> {
  val quadrant1: Int

  val quadrant2: Int

  val quadrant3: Int

  val quadrant4: Int

  val modifier: Modifier?

  val onSelect: Function1<Any, Unit>

  constructor(
    quadrant1: Int,
    quadrant2: Int,
    quadrant3: Int,
    quadrant4: Int,
    modifier: Modifier?,
    onSelect: Function1<Any, Unit>,
    changed: Int
  ) : super() {
    this.quadrant1 = quadrant1
    this.quadrant2 = quadrant2
    this.quadrant3 = quadrant3
    this.quadrant4 = quadrant4
    this.modifier = modifier
    this.onSelect = onSelect
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The flags use the constant 24577, which is odd, so bit 0 is set, and neither p2 nor the
    // constructor's changed reaches the call.
    GoalQuadrants(quadrant1, quadrant2, quadrant3, quadrant4, modifier, onSelect, p1, updateChangedFlags(24577))
  }
}
