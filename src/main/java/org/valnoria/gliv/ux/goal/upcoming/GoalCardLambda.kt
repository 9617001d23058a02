/*
 * Keeps the Note shown by a GoalCard so that Compose can draw that card again on restart, with the
 * changed flags fixed at 1 and the constructor's changed left unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.user.note.Note

// Recomposes GoalCard.
class GoalCardLambda : Function2<Composer, Int, Unit> {
  val note: Note?

  constructor(note: Note?, changed: Int) : super() {
    this.note = note
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    GoalCard(note, p1, updateChangedFlags(1))
  }
}
