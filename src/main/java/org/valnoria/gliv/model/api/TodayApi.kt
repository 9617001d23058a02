/*
 * Contract for a today view: a focused date held in a state flow that can be stepped back, set or
 * stepped forward, plus item dismissal returning a job, a nullable date range and a badge flag.
 */
package org.valnoria.gliv.model.api

import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.today.TodayItem
import org.valnoria.mobile.date.DateRange

interface TodayApi {

    val dateFocusFlow: StateFlow<LocalDate>

    fun focusDec()
    fun focusSet(focusDate: LocalDate)
    fun focusInc()
    fun dismissItem(item: TodayItem): Job

    val dateRangeFlow: Flow<DateRange?>

    val todayBadgeFlow: Flow<Boolean>
}
