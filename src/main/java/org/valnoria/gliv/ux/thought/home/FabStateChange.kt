/*
 * Stores each state the multi-FAB reports into the backing MutableState, so that state is read
 * back on recomposition.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.multifab.MultiFabState

@JvmInline
private value class FabStateChange(
    private val fabStateDelegate: MutableState<MultiFabState>,
) : (MultiFabState) -> Unit {
    override fun invoke(state: MultiFabState) {
        fabStateDelegate.value = state
    }
}
