/*
 * Captures the multi-FAB state, the current thought id and the create and state-change callbacks,
 * and renders ThoughtFloatActionButton with them as composable content.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.multifab.MultiFabState

class ThoughtFloatActionButtonContent(
    private val state: MultiFabState,
    private val thoughtId: Uuid?,
    private val createThought: (Boolean, Boolean, Uuid?) -> Unit,
    private val onStateChange: (state: MultiFabState) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtFloatActionButton(state, thoughtId, createThought, onStateChange)
    }
}
