/*
 * Clears every location field the editor holds: address and location text become empty strings and
 * both coordinates become null.
 */
package org.valnoria.gliv.ux.event.edit

class ClearLocationAction(
    private val receiver: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.setAddress("")
        receiver.latFlow.value = null
        receiver.lngFlow.value = null
        receiver.setLocation("")
    }
}
