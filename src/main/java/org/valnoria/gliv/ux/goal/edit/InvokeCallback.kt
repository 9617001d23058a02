/*
 * Forwards each invoke to the wrapped callback with no arguments.
 */
package org.valnoria.gliv.ux.goal.edit

private class InvokeCallback(
    private val function: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        function()
    }
}
