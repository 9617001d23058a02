/*
 * Back callback that runs the thought list state's onBack; if either the list state or onBack is
 * null, nothing happens.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ux.thought.home.ThoughtHomeState

class GoalDetailThoughtBackAction(
    private val state: ThoughtHomeState
) : () -> Unit {
    override fun invoke() {
        state.thoughtListState?.onBack?.invoke()
    }
}
