/*
 * Click handler that calls onAppendCharacter with null instead of a digit string.
 */
package org.valnoria.gliv.ux.auth.pin

class AppendNullCharacterClick(private val state: PinState) : () -> Unit {
    override fun invoke() {
        state.onAppendCharacter(null)
    }
}
