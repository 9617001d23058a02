/*
 * Wraps a no-argument callback and calls it once per invoke.
 */
package org.valnoria.gliv.ux.goal.edit

private class InvokeAction(
    private val function: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        function()
    }
}
