/*
 * Passes the captured state, modifier, action handler and caller's changed bits into the
 * state-based GoalUpcomingPanel overload when Compose restarts the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes the state based GoalUpcomingPanel.
class GoalUpcomingPanelStateLambda : Function2<Composer, Int, Unit> {
  val state: GoalUpcomingState?

  val modifier: Modifier?

  val onAction: Function1<Intent?, Unit>

  val changed: Int

  constructor(
    state: GoalUpcomingState?,
    modifier: Modifier?,
    onAction: Function1<Intent?, Unit>,
    changed: Int
  ) : super() {
    this.state = state
    this.modifier = modifier
    this.onAction = onAction
    this.changed = changed
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // This overload is chosen because the first argument is typed GoalUpcomingState, and OR with 1
    // sets bit 0 of changed to force recomposition.
    GoalUpcomingPanel(state, modifier, onAction, p1, updateChangedFlags(changed or 1))
  }
}
