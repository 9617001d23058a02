/*
 * Shows the thought list panel for the screen. It turns the scaffold padding into a padding
 * modifier and passes the state and first-item callback through unchanged.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ux.thought.main.ThoughtItem

@Composable
fun ThoughtListScreenPanel(
    state: ThoughtListState,
    onFirstItem: (ThoughtItem) -> Unit,
    padding: PaddingValues,
) {
    ThoughtListPanel(
        state = state,
        modifier = Modifier.padding(padding),
        onFirstItem = onFirstItem,
    )
}
