/*
 * Sets the picked start time and puts the end time the duration's minutes later; LocalTime wraps,
 * so 23:00 plus 120 minutes gives 01:00.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalTime

internal class EditEventStartDateTimeCallback(
    private val model: EditEventViewModel,
    private val duration: Duration
) : (LocalTime) -> Unit {
    override fun invoke(it: LocalTime) {
        model.startTime = it
        model.endTime = it.plusMinutes(duration.toMinutes())
    }
}
