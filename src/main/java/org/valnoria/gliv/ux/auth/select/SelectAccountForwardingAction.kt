/*
 * Calls the wrapped zero-argument function each time it is invoked.
 */
package org.valnoria.gliv.ux.auth.select

class SelectAccountForwardingAction(
    val function: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
