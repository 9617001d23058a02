package org.valnoria.gliv.ux.reminder.detail

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.mobile.date.DateRange

class ToggleDateReference(
	private val receiver: ReminderDetailViewModel,
) : (LocalDate) -> Unit {
	override fun invoke(date: LocalDate) {
		// Copies the current ranges so the new value is a separate object from the one held by the
		// flow.
		val dates = CompletedDates(receiver.completedDatesFlow.value.dateRanges.toList())
		// A date inside any completed range is removed, otherwise it is added as a single-day range
		if (dates.dateRanges.filter { range -> range.intersects(date) }.isNotEmpty()) {
			// Removing the one-day range leaves the rest of any surrounding range in place.
			dates.removeRange(DateRange(date, date))
		} else {
			dates.addRange(DateRange(date, date))
		}
		receiver.completedDates = dates
	}
}
