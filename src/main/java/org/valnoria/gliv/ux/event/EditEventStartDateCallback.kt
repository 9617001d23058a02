/*
 * Sets the picked start date and moves the end date by the duration's whole days; toDays
 * truncates, so a 36-hour duration adds one day.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalDate

internal class EditEventStartDateCallback(
    private val model: EditEventViewModel,
    private val duration: Duration
) : (LocalDate) -> Unit {
    override fun invoke(it: LocalDate) {
        model.startDate = it
        model.endDate = it.plusDays(duration.toDays())
    }
}
