/*
 * Click handler that delegates to PinState.onForgotPin and does no checks of its own.
 */
package org.valnoria.gliv.ux.auth.pin

class ForgotPinClick(private val state: PinState) : () -> Unit {
    override fun invoke() {
        state.onForgotPin()
    }
}
