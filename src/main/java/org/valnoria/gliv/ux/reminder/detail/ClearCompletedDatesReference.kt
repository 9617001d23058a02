/*
 * Clears all completed dates by copying the current ranges into a new CompletedDates, emptying it,
 * and assigning it to the view model.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.model.data.CompletedDates

class ClearCompletedDatesReference(
	private val receiver: ReminderDetailViewModel,
) : () -> Unit {
	override fun invoke() {
		val dates = CompletedDates(receiver.completedDatesFlow.value.dateRanges.toList())
		dates.dateRanges.clear()
		receiver.completedDates = dates
	}
}
