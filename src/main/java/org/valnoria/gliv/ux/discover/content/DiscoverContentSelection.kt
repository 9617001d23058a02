/*
 * Places the content column inside a selection container, so text in the items can be selected and
 * copied. The caller's modifier goes on the container.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DiscoverContentSelection(
    modifier: Modifier,
    content: List<ContentItem>?,
    state: DiscoverContentState,
) {
    SelectionContainer(modifier) {
        DiscoverContentColumn(
            content = content,
            state = state,
        )
    }
}
