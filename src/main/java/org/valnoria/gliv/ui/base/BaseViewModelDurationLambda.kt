package org.valnoria.gliv.ui.base

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.toLocalDate

// True when the given time falls at least one day before date1, or when date1 is not set.
class BaseViewModelDurationLambda(private val date1: LocalDate?) : (Long) -> Boolean {
    override fun invoke(millis: Long): Boolean {
        val date2 = Instant.fromEpochMilliseconds(millis).toLocalDate()
        // With date1 of 2024-05-10, the cutoff is 05-09, so 05-09 passes and 05-10 fails; a null
        // date1 allows any time.
        return date1?.minus(1.toDuration(DurationUnit.DAYS))?.let { date2 <= it } ?: true
    }
}
