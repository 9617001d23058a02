/*
 * Leaves the editor: drops the model's saved previous arguments, then pops the back stack.
 */
package org.valnoria.gliv.ux.event.edit

class LeaveEditAction(
    private val model: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        model._previousArgs = null
        model.popBackStack()
    }
}
