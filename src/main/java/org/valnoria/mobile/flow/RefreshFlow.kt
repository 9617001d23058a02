/*
 * Counts refresh requests as a flow of integers. Each refresh call bumps an atomic counter and
 * publishes it to a state flow, so collectors get the current count, starting at 0, then newer
 * ones, possibly skipping intermediates.
 */
package org.valnoria.mobile.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

class RefreshFlow : AbstractFlow<Int>() {

    private val refreshCount = AtomicInteger(0)

    private val refreshCountFlow = MutableStateFlow(refreshCount.get())

    override suspend fun collectSafely(collector: FlowCollector<Int>) {
        collector.emitAll(refreshCountFlow)
    }

    fun refresh() {
        refreshCountFlow.value = refreshCount.incrementAndGet()
    }
}
