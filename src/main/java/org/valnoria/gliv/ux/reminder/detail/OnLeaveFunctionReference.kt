/*
 * Turns the suspending onLeaveCoroutine into a plain callback-taking function by launching it in
 * viewModelScope, so the caller never suspends.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnLeaveFunctionReference(
	private val receiver: ReminderDetailViewModel,
) : (() -> Unit) -> Unit {
	override fun invoke(cb: () -> Unit) {
		receiver.viewModelScope.launch {
			receiver.onLeaveCoroutine(cb)
		}
	}
}
