/*
 * Captures one UpcomingCard call, including the item, the selection flag, the modifier, two
 * callbacks and the caller's changed bits, and passes it again when Compose restarts that card.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes UpcomingCard.
class UpcomingCardLambda : Function2<Composer, Int, Unit> {
  val item: UpcomingItem?

  val isSelected: Boolean

  val modifier: Modifier?

  val onItemClick: Function1<Any, Unit>

  val uiState: Function1<UpcomingItem, Unit>

  val changed: Int

  constructor(
    item: UpcomingItem?,
    isSelected: Boolean,
    modifier: Modifier?,
    onItemClick: Function1<Any, Unit>,
    uiState: Function1<UpcomingItem, Unit>,
    changed: Int
  ) : super() {
    this.item = item
    this.isSelected = isSelected
    this.modifier = modifier
    this.onItemClick = onItemClick
    this.uiState = uiState
    this.changed = changed
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // OR with 1 sets bit 0 of changed to force recomposition before updateChangedFlags. uiState
    // goes in the fifth position, after onItemClick, as in the constructor.
    UpcomingCard(item, isSelected, modifier, onItemClick, uiState, p1, updateChangedFlags(changed or 1))
  }
}
