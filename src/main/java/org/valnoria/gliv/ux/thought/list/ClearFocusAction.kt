/*
 * Runs the state's onClearFocus callback if one is set, and otherwise does nothing.
 */
package org.valnoria.gliv.ux.thought.list

class ClearFocusAction(private val state: ThoughtListState) : () -> Unit {
    override fun invoke() {
        state.onClearFocus?.invoke()
    }
}
