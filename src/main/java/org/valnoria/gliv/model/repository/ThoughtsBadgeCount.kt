/*
 * Counts unseen reminder occurrences, but only for a date before today.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Uuid

fun thoughtsBadgeCount(
    today: LocalDate,
    localDate: LocalDate,
    seenIds: Set<Uuid>,
    occurrences: Collection<Occurrence>,
): Int {
    var thoughtsBadgeCount = 0
    // If localDate equals today or is later, the loop is skipped and 0 is returned.
    if (today.compareTo(localDate) > 0) {
        for (occurrence in occurrences) {
            val parentId = occurrence.parentId
            // A reminder with no parentId always counts, and one whose parentId is in seenIds
            // never does.
            if (occurrence.type == Occurrence.Type.REMINDER && (parentId == null || !seenIds.contains(
                    parentId
                ))
            ) {
                thoughtsBadgeCount++
            }
        }
    }
    return thoughtsBadgeCount
}
