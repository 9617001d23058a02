/*
 * Wraps a flow of stored strings so that collectors receive LocalDateTime values, converted one
 * emission at a time by LastNotificationRequestTimeCollector.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

class LastNotificationRequestTimeFlow(private val source: Flow<String?>) : Flow<LocalDateTime> {

    override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
        source.collect(LastNotificationRequestTimeCollector(collector))
    }
}
