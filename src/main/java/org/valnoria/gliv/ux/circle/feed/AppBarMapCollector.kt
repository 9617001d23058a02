/*
 * Bridges an integer flow into a collector that expects strings.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector

internal class AppBarMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Int> {

    /**
     * Suspends until the wrapped collector accepts the text; for example, 42 arrives as "42".
     */
    override suspend fun emit(value: Int) {
        value
            .toString()
            .let { collector.emit(it) }
    }
}
