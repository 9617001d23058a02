/*
 * Stores the picked start time and moves the end time by the duration's minutes, so 09:30 with a
 * one-hour duration ends at 10:30.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalTime

internal class EditEventStartTimeCallback2(
    private val model: EditEventViewModel,
    private val duration: Duration
) : (LocalTime) -> Unit {
    override fun invoke(it: LocalTime) {
        model.startTime = it
        model.endTime = it.plusMinutes(duration.toMinutes())
    }
}
