/*
 * Holds an Emphasis so that Compose can run AreaOfGrowthPill for it again when the scope restarts.
 * The suppression lets this file call updateChangedFlags, which the Compose runtime keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.Emphasis

// Recomposes AreaOfGrowthPill.
class AreaOfGrowthPillLambda : Function2<Composer, Int, Unit> {
  val emphasis: Emphasis?

  constructor(changed: Int, emphasis: Emphasis?) : super() {
    this.emphasis = emphasis
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The flags are the constant 7, not the constructor's changed or p2, and the composer is the
    // one passed in on restart.
    AreaOfGrowthPill(emphasis, p1, updateChangedFlags(7))
  }
}
