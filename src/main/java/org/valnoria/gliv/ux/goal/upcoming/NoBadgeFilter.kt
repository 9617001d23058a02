/*
 * Predicate that accepts only items whose showBadge flag is false.
 */
package org.valnoria.gliv.ux.goal.upcoming

class NoBadgeFilter : (UpcomingItem) -> Boolean {
    override fun invoke(item: UpcomingItem): Boolean {
        return !item.showBadge
    }
}
