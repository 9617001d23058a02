/*
 * Publishes the current local date and refreshes it after each local midnight. A coroutine in the
 * given scope sleeps until the next midnight and then writes the date into a MutableStateFlow,
 * which every StateFlow member reads from.
 */
package org.valnoria.gliv.ui.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus

/**
 * Custom StateFlow that exposes an observable value that changes whenever a new day occurs.
 */
class TodayFlow(coroutineScope: CoroutineScope) : StateFlow<LocalDate> {
    private val _stateFlow = MutableStateFlow(LocalDate.now())

    init {
        coroutineScope.launch {
            while (true) {
                val now = LocalDateTime.now()
                // Start of tomorrow; e.g. 22:15 gives 00:00 on the following date, a wait of 105
                // minutes.
                val nextDay = now.date.plus(1.toDuration(DurationUnit.DAYS)).atTime(0, 0, 0, 0)
                val duration = Duration.between(now, nextDay).inWholeMilliseconds
                // The loop lasts as long as the scope; cancelling the scope stops all updates.
                delay(duration)

                // Re-reading the date lets a late wake still report the real current day.
                _stateFlow.value = LocalDate.now()
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<LocalDate>): Nothing = _stateFlow.collect(collector)

    override val replayCache: List<LocalDate>
        get() = listOf(_stateFlow.value)
    override val value: LocalDate
        get() = _stateFlow.value
}
