/*
 * Adapts a no-argument callback to a Boolean listener and ignores the Boolean it is passed.
 */
package org.valnoria.gliv.ux.goal.edit

private class BooleanInvokeAction(
    private val function: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        function()
    }
}
