/*
 * Accepts an epoch-millisecond value only if its date is not before a threshold derived from
 * today, which is read again on every call.
 */
package org.valnoria.gliv.ux.note.edit

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate

// Allows only dates from yesterday onward
class FromYesterdayDateValidator : Function1<Long, Boolean> {
    override fun invoke(longValue: Long): Boolean {
        val date = Instant.fromEpochMilliseconds(longValue).toLocalDate()
        val today = LocalDate.now()
        // Equal counts as accepted. With a threshold of the 9th, a value on the 9th passes and one
        // on the 8th fails.
        return date.compareTo(today.minus(1.toDuration(DurationUnit.DAYS))) >= 0
    }
}
