/*
 * Lets Compose restart GoalUpcomingAppBar, and since it captures nothing, each restart calls it
 * with the same flag value of 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes GoalUpcomingAppBar.
class GoalUpcomingAppBarLambda : Function2<Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    GoalUpcomingAppBar(updateChangedFlags(1), p1)
  }
}
