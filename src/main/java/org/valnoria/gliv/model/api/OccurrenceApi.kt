/*
 * Declares reads of Occurrence values. Two streams are keyed by a DateRange, and one suspend
 * lookup takes two LocalDateTime bounds and returns a List.
 */
package org.valnoria.gliv.model.api

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.mobile.date.DateRange

interface OccurrenceApi {
    fun occurrencesFlow(dateRange: DateRange): Flow<Collection<Occurrence>>
    fun noteOccurrencesFlow(dateRange: DateRange): Flow<Collection<Occurrence>>
    suspend fun findOccurrencesBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): List<Occurrence>
}
