/*
 * Forwards the chosen ReminderOffset to state.onSetReminderOffset, which is read from state at
 * each call.
 */
package org.valnoria.gliv.ux.event.detail

import org.valnoria.gliv.model.data.ReminderOffset

class SetReminderOffsetAction(state: EventDetailState) : Function1<ReminderOffset, Unit> {
    val state: EventDetailState = state

    override fun invoke(offset: ReminderOffset) {
        state.onSetReminderOffset.invoke(offset)
    }
}
