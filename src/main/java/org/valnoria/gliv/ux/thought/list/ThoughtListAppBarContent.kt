/*
 * Renders ThoughtListAppBar from the shared list state and a back handler captured at
 * construction.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class ThoughtListAppBarContent(private val state: ThoughtListState, private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtListAppBar(state, onBack)
    }
}
