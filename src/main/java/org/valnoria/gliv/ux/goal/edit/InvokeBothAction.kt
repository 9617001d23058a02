/*
 * Runs function and then followUp; if function throws, followUp is skipped.
 */
package org.valnoria.gliv.ux.goal.edit

private class InvokeBothAction(
    private val function: () -> Unit,
    private val followUp: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        function()
        followUp()
    }
}
