/*
 * Sorts items by one text key each. For example, an item with no reported content, stored order
 * "2" and name Ann gives "12Ann", which sorts after every key that starts with "0". Stored orders
 * compare as text, so "10" comes before "9".
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.Uuid

internal class SortWithPreviewComparator(private val sort: LinkedHashMap<Uuid?, String>) : Comparator<CircleItem> {
    // Reported content first, then stored order ("9999" when absent), then name
    override fun compare(a: CircleItem, b: CircleItem): Int = compareValues(
        (if (!a.hasReportedContent) 1 else 0).toString() + (sort[a.circleSummary?.id] ?: "9999") + a.circleSummary?.name,
        (if (!b.hasReportedContent) 1 else 0).toString() + (sort[b.circleSummary?.id] ?: "9999") + b.circleSummary?.name,
        )
}
