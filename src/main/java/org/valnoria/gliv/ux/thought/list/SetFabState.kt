/*
 * Writes each new MultiFabState into the shared MutableState. In Compose, such a write makes
 * composables that read this state recompose.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.multifab.MultiFabState

class SetFabState(private val state: MutableState<MultiFabState>) : (MultiFabState) -> Unit {
    override fun invoke(newFabState: MultiFabState) {
        state.value = newFabState
    }
}
