/*
 * Keeps one Occurrence so that Compose can run ReminderCard for it again on restart, always with
 * flags of 1 whatever p2 or the constructor's changed holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.Occurrence

// Recomposes ReminderCard.
class ReminderCardLambda : Function2<Composer, Int, Unit> {
  val occurrence: Occurrence?

  constructor(occurrence: Occurrence?, changed: Int) : super() {
    this.occurrence = occurrence
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    ReminderCard(occurrence, p1, updateChangedFlags(1))
  }
}
