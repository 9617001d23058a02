/*
 * Binds one UpcomingItem to a click callback, so a click handler with no parameters reports that
 * item by calling onItemClick with it.
 */
package org.valnoria.gliv.ux.goal.upcoming

// Passes the item to the click callback.
class ItemClickLambda : Function0<Unit> {
  val onItemClick: Function1<UpcomingItem, Unit>

  val item: UpcomingItem

  constructor(onItemClick: Function1<UpcomingItem, Unit>, item: UpcomingItem) : super() {
    this.onItemClick = onItemClick
    this.item = item
  }

  override operator fun invoke() {
    return onItemClick.invoke(item)
  }
}
