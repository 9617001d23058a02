/*
 * Stores the ideas list, the click handler and the caller's changed bits, and passes them into
 * GoalIdeas again when the scope restarts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes GoalIdeas.
class GoalIdeasLambda : Function2<Composer, Int, Unit> {
  val ideas: List<Idea?>?

  val onIdeaClick: Function1<Any, Unit>

  val changed: Int

  constructor(changed: Int, ideas: List<Idea?>?, onIdeaClick: Function1<Any, Unit>) : super() {
    this.ideas = ideas
    this.onIdeaClick = onIdeaClick
    this.changed = changed
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // OR with 1 sets bit 0, which Compose reads as forcing recomposition. For example, a changed
    // value of 4 becomes 5 before updateChangedFlags.
    GoalIdeas(ideas, onIdeaClick, p1, updateChangedFlags(changed or 1))
  }
}
