/*
 * Forwards each selected UpcomingRange unchanged to the wrapped onRangeSelected callback, so it
 * can be passed wherever a Function1 of UpcomingRange is expected.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.UpcomingRange

// Forwards the selected range.
class RangeSelectedLambda : Function1<UpcomingRange, Unit> {
  val onRangeSelected: Function1<UpcomingRange, Unit>

  constructor(onRangeSelected: Function1<UpcomingRange, Unit>) : super() {
    this.onRangeSelected = onRangeSelected
  }

  override operator fun invoke(range: UpcomingRange) {
    onRangeSelected.invoke(range)
  }
}
