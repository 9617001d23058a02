/*
 * Wraps the prompt's click callback so that Compose can run GoalPrompt again on restart. The
 * changed argument is dropped, and the flags are always 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes GoalPrompt.
class GoalPromptLambda : Function2<Composer, Int, Unit> {
  val onClick: Function0<Unit>

  constructor(changed: Int, onClick: Function0<Unit>) : super() {
    this.onClick = onClick
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    GoalPrompt(onClick, p1, updateChangedFlags(1))
  }
}
