/*
 * Wraps a no-argument function and calls it each time this action is invoked.
 */
package org.valnoria.gliv.ux.auth.pin

class ForwardingAction(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        function()
    }
}
