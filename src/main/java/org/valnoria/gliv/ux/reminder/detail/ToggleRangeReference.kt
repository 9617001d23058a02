/*
 * Toggles one date range in the completed dates and assigns the result back to the view model.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.mobile.date.DateRange

class ToggleRangeReference(
	private val receiver: ReminderDetailViewModel,
) : (DateRange) -> Unit {
	override fun invoke(range: DateRange) {
		// toList gives a fresh list, so toggleRange edits the copy rather than the list in the
		// flow's current value.
		val dates = CompletedDates(receiver.completedDatesFlow.value.dateRanges.toList())
		dates.toggleRange(range)
		receiver.completedDates = dates
	}
}
