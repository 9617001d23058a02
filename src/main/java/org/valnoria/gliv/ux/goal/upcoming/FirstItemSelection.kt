/*
 * Calls the callback with the given item when select runs, and does nothing when the item is null.
 */
package org.valnoria.gliv.ux.goal.upcoming

class FirstItemSelection(
    private val first: UpcomingItem?,
    private val onFirstItem: (UpcomingItem) -> Unit,
) {
    fun select() {
        if (first != null) {
            onFirstItem(first)
        }
    }

}
