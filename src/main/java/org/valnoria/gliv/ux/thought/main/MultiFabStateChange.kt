/*
 * Forwards each multi-FAB state change unchanged to the wrapped callback, as a reusable function
 * object.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.ui.compose.multifab.MultiFabState

class MultiFabStateChange(
    private val onStateChange: (state: MultiFabState) -> Unit,
) : (state: MultiFabState) -> Unit {
    override fun invoke(state: MultiFabState) {
        onStateChange(state)
    }
}
