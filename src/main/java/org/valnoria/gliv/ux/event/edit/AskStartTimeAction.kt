/*
 * Forwards a no-argument callback to the editor model's askStartTime.
 */
package org.valnoria.gliv.ux.event.edit

class AskStartTimeAction(
    private val receiver: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.askStartTime()
    }
}
