/*
 * Renders ThoughtListFab from the list state captured at construction.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class ThoughtListFabContent(private val state: ThoughtListState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtListFab(state)
    }
}
