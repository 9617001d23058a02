/*
 * Maps an item to its targetDate, returned as Any? and possibly null.
 */
package org.valnoria.gliv.ux.goal.upcoming

class TargetDateSelector : (UpcomingItem) -> Any? {
    override fun invoke(item: UpcomingItem): Any? {
        return item.targetDate
    }
}
