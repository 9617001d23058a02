/*
 * Launches reminderDelete in viewModelScope, passing onDeleteComplete through, so invoke returns
 * without waiting for the deletion coroutine to finish.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReminderDeleteReference(
	private val receiver: ReminderDetailViewModel,
) : (() -> Unit) -> Unit {
	override fun invoke(onDeleteComplete: () -> Unit) {
		receiver.viewModelScope.launch {
			receiver.reminderDelete(onDeleteComplete)
		}
	}
}
