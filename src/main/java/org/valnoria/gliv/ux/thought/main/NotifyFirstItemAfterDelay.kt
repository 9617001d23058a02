/*
 * Waits 500 ms before passing the item on; cancelling during the wait skips it.
 */
package org.valnoria.gliv.ux.thought.main

import kotlinx.coroutines.delay
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

internal suspend fun notifyFirstItemAfterDelay(firstItem: UpcomingItem, onFirstItem: (UpcomingItem) -> Unit) {
    delay(500)
    onFirstItem(firstItem)
}
