/*
 * Exposes today's date as a StateFlow. Its value, replay cache and collection all delegate to an
 * internal MutableStateFlow, which a loop on the main dispatcher refreshes after each local
 * midnight.
 */
package org.valnoria.gliv.model.data.live

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TodayFlow : StateFlow<LocalDate> {

    private val stateFlow = MutableStateFlow(LocalDate.now())

    init {
        // refresh the date at each midnight
        GlobalScope.launch(Dispatchers.Main) {
            while (true) {
                val now = LocalDateTime.now()
                // Example: at 22:30 the next midnight is 1.5 hours away, so the delay is 5,400,000
                // ms.
                val midnight = now.toLocalDate().plusDays(1).atStartOfDay()
                val duration = Duration.between(now, midnight).toMillis()
                delay(duration)
                // The date is read again from the clock rather than advanced by one day.
                stateFlow.value = LocalDate.now()
            }
        }
    }

    override val value: LocalDate
        get() = stateFlow.value

    override val replayCache: List<LocalDate>
        get() = stateFlow.replayCache

    override suspend fun collect(collector: FlowCollector<LocalDate>) = stateFlow.collect(collector)
}
