/*
 * Click handler that passes its digit as text to PinState.onAppendCharacter.
 */
package org.valnoria.gliv.ux.auth.pin

class AppendDigitClick(private val state: PinState, private val digit: Int) : () -> Unit {
    override fun invoke() {
        state.onAppendCharacter(digit.toString())
    }
}
