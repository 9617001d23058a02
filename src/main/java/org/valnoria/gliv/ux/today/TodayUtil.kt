/*
 * Keeps one timestamp twenty years back from load time and sorts Today items so incomplete ones
 * come first, each group ordered by date, title, then id.
 */
package org.valnoria.gliv.ux.today

import java.time.LocalDateTime
import javax.inject.Singleton

@Singleton
object TodayUtil {

    // Twenty years before the time this object is first loaded
    val headerDateTime: LocalDateTime = LocalDateTime.now().minusYears(20)

    fun sortItemsWithinPeriod(list: List<TodayItem>): List<TodayItem> {
        val sortedItems = ArrayList<TodayItem>()
        sortedItems.addAll(list)
        sortedItems.sortWith(compareBy({ it.sortDateTime }, { it.title }, { it.itemId }))
        // Kotlin's JVM sortWith is stable, so this keeps the earlier ordering within each
        // completion group.
        sortedItems.sortWith(compareBy { it.isComplete })
        return sortedItems
    }

}
