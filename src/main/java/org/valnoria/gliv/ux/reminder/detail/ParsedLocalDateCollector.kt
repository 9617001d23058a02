/*
 * Converts each nullable date string to a LocalDate with the toLocalDate extension.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.util.ext.toLocalDate

class ParsedLocalDateCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlinx.datetime.LocalDate?>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null string skips parsing and emits null downstream.
        return downstream.emit((value as kotlin.String?)?.toLocalDate())
    }
}
