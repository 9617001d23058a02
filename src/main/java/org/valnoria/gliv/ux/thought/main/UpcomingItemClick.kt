/*
 * Binds an upcoming item to a click callback, producing a no-argument handler for that item.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

class UpcomingItemClick(
    private val onClick: (UpcomingItem) -> Unit,
    private val item: UpcomingItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
