/*
 * Starts progressCompleteAllCoroutine in viewModelScope, so it is cancelled with the view model
 * and callers need not suspend.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProgressCompleteAllReference(
	private val receiver: ReminderDetailViewModel,
) : () -> Unit {
	override fun invoke() {
		receiver.viewModelScope.launch {
			receiver.progressCompleteAllCoroutine()
		}
	}
}
