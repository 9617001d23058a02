/*
 * Forwards each new purpose text to the editor model's setPurpose.
 */
package org.valnoria.gliv.ux.event.edit

class SetPurposeAction(
    private val model: EventEditViewModel
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        model.setPurpose(newValue)
    }
}
