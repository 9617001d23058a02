/*
 * Click handler that delegates to PinState.onSignIn and does no checks of its own.
 */
package org.valnoria.gliv.ux.auth.pin

class SignInClick(private val state: PinState) : () -> Unit {
    override fun invoke() {
        state.onSignIn()
    }
}
