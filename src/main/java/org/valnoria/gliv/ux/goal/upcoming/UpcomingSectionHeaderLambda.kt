/*
 * Captures the range, the modifier and the range callback of one UpcomingSectionHeader call, and
 * passes them again when Compose restarts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.UpcomingRange

// Recomposes UpcomingSectionHeader.
class UpcomingSectionHeaderLambda : Function2<Composer, Int, Unit> {
  val range: UpcomingRange?

  val onRangeSelected: Function1<UpcomingRange, Unit>

  val modifier: Modifier?

  constructor(
    range: UpcomingRange?,
    modifier: Modifier?,
    onRangeSelected: Function1<UpcomingRange, Unit>,
    changed: Int
  ) : super() {
    this.range = range
    this.modifier = modifier
    this.onRangeSelected = onRangeSelected
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The arguments follow the constructor's order of range, modifier and callback. Because
    // changed is not stored, the flags are always 1.
    UpcomingSectionHeader(range, modifier, onRangeSelected, p1, updateChangedFlags(1))
  }
}
