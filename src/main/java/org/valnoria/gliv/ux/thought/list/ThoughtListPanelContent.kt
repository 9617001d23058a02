/*
 * An object usable as a composable lambda that renders ThoughtListPanel. Its onTextChange field is
 * passed under the name onCreateTextChange, the only renamed argument here.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ThoughtListPanelContent(private val state: ThoughtListState, private val modifier: Modifier, private val title: String, private val onTextChange: (String) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtListPanel(
            state = state,
            modifier = modifier,
            title = title,
            onCreateTextChange = onTextChange
        )
    }
}
