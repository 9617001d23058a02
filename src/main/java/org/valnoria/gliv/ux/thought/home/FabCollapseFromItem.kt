/*
 * No-argument callback that sets the shared multi-FAB state to COLLAPSED, whatever its current
 * value.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.multifab.MultiFabState

@JvmInline
private value class FabCollapseFromItem(
    private val fabStateDelegate: MutableState<MultiFabState>,
) : () -> Unit {
    override fun invoke() {
        fabStateDelegate.value = MultiFabState.COLLAPSED
    }
}
