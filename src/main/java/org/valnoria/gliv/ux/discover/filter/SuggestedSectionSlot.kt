/*
 * Holds a list of TagItem values and a per-tag callback, and draws SuggestedSection with them when
 * invoked as a composable.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagItem

class SuggestedSectionSlot(
    val items: List<TagItem>,
    val tagFilter: (TagItem) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SuggestedSection(items, tagFilter)
}
