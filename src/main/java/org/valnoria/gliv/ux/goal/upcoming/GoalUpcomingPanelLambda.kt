/*
 * Carries every argument of the view-model overload of GoalUpcomingPanel, including the caller's
 * changed bits, and passes them again when Compose restarts that panel. The three callbacks keep
 * their order but are stored under the names onAction1 to onAction3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes the view model based GoalUpcomingPanel.
class GoalUpcomingPanelLambda : Function2<Composer, Int, Unit> {
  val title: String?

  val modifier: Modifier?

  val viewModel: GoalUpcomingViewModel?

  val onAction1: Function1<Intent?, Unit>

  /**
   * Holds the scrollToThis callback that was given to the constructor.
   */
  val onAction2: Function1<Any, Unit>

  /**
   * Holds the onVisibleChange callback that was given to the constructor.
   */
  val onAction3: Function1<Any, Unit>

  val changed: Int

  constructor(
    title: String?,
    modifier: Modifier?,
    viewModel: GoalUpcomingViewModel?,
    onAction: Function1<Intent?, Unit>,
    scrollToThis: Function1<Any, Unit>,
    onVisibleChange: Function1<Any, Unit>,
    changed: Int
  ) : super() {
    this.title = title
    this.modifier = modifier
    this.viewModel = viewModel
    this.onAction1 = onAction
    this.onAction2 = scrollToThis
    this.onAction3 = onVisibleChange
    this.changed = changed
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // changed or 1 forces recomposition by setting bit 0. For example, a changed value of 6
    // becomes 7 before updateChangedFlags.
    GoalUpcomingPanel(title, modifier, viewModel, onAction1, onAction2, onAction3, p1, updateChangedFlags(changed or 1))
  }
}
