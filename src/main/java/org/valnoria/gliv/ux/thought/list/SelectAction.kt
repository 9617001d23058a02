/*
 * Switches the list state into selection mode by passing true.
 */
package org.valnoria.gliv.ux.thought.list

class SelectAction(private val state: ThoughtListState) : () -> Unit {
    override fun invoke() {
        state.onSelectState(true)
    }
}
