/*
 * Shows the thought list app bar, passing the screen state straight through.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

@Composable
fun ThoughtListScreenAppBar(
    state: ThoughtListState,
) {
    ThoughtListAppBar(state = state)
}
