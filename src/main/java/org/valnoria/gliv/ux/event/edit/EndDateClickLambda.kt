/*
 * Forwards a click to onEndDateClick on the bound EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

class EndDateClickLambda(
    private val state: EventEditState,
) : () -> Unit {

    override fun invoke() {
        state.onEndDateClick()
    }
}
