/*
 * Forwards a no-argument callback to the editor model's askEndTime.
 */
package org.valnoria.gliv.ux.event.edit

class AskEndTimeAction(
    private val receiver: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.askEndTime()
    }
}
