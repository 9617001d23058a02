/*
 * Sets the picked start time and shifts the end time by the duration in whole minutes; toMinutes
 * truncates, so 90 seconds adds one minute.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalTime

internal class EditEventStartTimeCallback1(
    private val model: EditEventViewModel,
    private val duration: Duration
) : (LocalTime) -> Unit {
    override fun invoke(it: LocalTime) {
        model.startTime = it
        model.endTime = it.plusMinutes(duration.toMinutes())
    }
}
