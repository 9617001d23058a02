/*
 * Wraps another no-argument function and calls it on each invoke.
 */
package org.valnoria.gliv.ux.circle.drawer

private class ForwardingAction(
    private val function: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        function.invoke()
    }

}
