/*
 * Handles a cancel request. With unsaved changes it asks the model to show the cancel dialog;
 * otherwise it leaves the editor at once through LeaveEditAction.
 */
package org.valnoria.gliv.ux.event.edit

class ConfirmCancelAction(
    private val model: EventEditViewModel,
    private val onLeave: LeaveEditAction
) : () -> Unit {
    override fun invoke() {
        if (model.hasChangesFlow.value) {
            model.onShowCancelDialog()
        } else {
            onLeave()
        }
    }
}
