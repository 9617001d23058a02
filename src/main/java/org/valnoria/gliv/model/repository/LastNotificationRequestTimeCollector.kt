/*
 * Turns stored last-notification-request-time strings into LocalDateTime values before passing
 * them to the wrapped downstream collector.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.util.ext.toLocalDateTime

class LastNotificationRequestTimeCollector(private val collector: FlowCollector<LocalDateTime>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null string emits PreferenceDefaults.LAST_NOTIFICATION_REQUEST_TIME; non-null strings
        // go through toLocalDateTime.
        collector.emit(value?.toLocalDateTime() ?: PreferenceDefaults.LAST_NOTIFICATION_REQUEST_TIME)
    }
}
