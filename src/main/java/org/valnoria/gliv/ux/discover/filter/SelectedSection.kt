/*
 * Lays out one TagChip per selected tag, in list order, then a single AddChip, inside the caller's
 * FlowRow.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagItem

class SelectedSection(
    private val tags: List<TagItem>,
    private val isEmpty: Boolean,
    private val onAddTags: () -> Unit,
    private val onToggle: (TagItem) -> Unit,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        tags.forEach {
            TagChip(item = it, onToggle = onToggle)
        }
        // Always drawn, even with no tags; its selected flag comes from isEmpty, not from tags.
        AddChip(selected = isEmpty, onClick = onAddTags)
    }

}
