/*
 * Behaves like FabCollapseFromItem: invoking it writes COLLAPSED into the shared multi-FAB state,
 * which recomposes its readers.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.multifab.MultiFabState

@JvmInline
private value class FabCollapseFromMenu(
    private val fabStateDelegate: MutableState<MultiFabState>,
) : () -> Unit {
    override fun invoke() {
        fabStateDelegate.value = MultiFabState.COLLAPSED
    }
}
