/*
 * Passes the captured occurrence list, the id string and two callbacks into UpcomingReminders
 * again when Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.Occurrence

// Recomposes UpcomingReminders.
class UpcomingRemindersLambda : Function2<Composer, Int, Unit> {
  val items: List<Occurrence?>?

  val id: String?

  val onItemClick: Function1<Any, Unit>

  val uiState: Function1<UpcomingItem, Unit>

  constructor(
    items: List<Occurrence?>?,
    id: String?,
    onItemClick: Function1<Any, Unit>,
    uiState: Function1<UpcomingItem, Unit>,
    changed: Int
  ) : super() {
    this.items = items
    this.id = id
    this.onItemClick = onItemClick
    this.uiState = uiState
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The flags are fixed at 1 and neither the constructor's changed nor p2 is used, so the
    // caller's bits never reach this call. A null items list is passed on as it is.
    UpcomingReminders(items, id, onItemClick, uiState, p1, updateChangedFlags(1))
  }
}
