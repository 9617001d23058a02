/*
 * Forwards a click to onEndTimeClick on the bound EventEditState.
 */
package org.valnoria.gliv.ux.event.edit

class EndTimeClickLambda(
    private val state: EventEditState,
) : () -> Unit {

    override fun invoke() {
        state.onEndTimeClick()
    }
}
