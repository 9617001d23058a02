/*
 * Lays out one TagChip per suggested tag inside the caller's FlowRow, passing each tag to
 * onToggle; an empty list draws nothing.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagItem

class SuggestedSection(
    private val tags: List<TagItem>,
    private val onToggle: (TagItem) -> Unit
) {

    @Composable
    operator fun FlowRowScope.invoke() {
        tags.forEach {
            TagChip(tag = it, onClick = onToggle)
        }
    }

}
