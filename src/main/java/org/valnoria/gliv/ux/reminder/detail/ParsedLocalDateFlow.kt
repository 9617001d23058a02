/*
 * Turns a mutable string state into a flow of dates, and ParsedLocalDateCollector parses each
 * string written to the upstream while it is collected.
 */
package org.valnoria.gliv.ux.reminder.detail

class ParsedLocalDateFlow(
    private val upstream: kotlinx.coroutines.flow.MutableStateFlow<kotlin.String?>,
) : kotlinx.coroutines.flow.Flow<kotlinx.datetime.LocalDate?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlinx.datetime.LocalDate?>) {
        upstream.collect(ParsedLocalDateCollector(collector))
    }
}
