/*
 * Holds a list of TagItem values, a modifier, a per-tag callback and a no-argument callback, and
 * draws SelectedSection with them, in that order, when invoked as a composable.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.TagItem

class SelectedSectionSlot(
    val items: List<TagItem>,
    val modifier: Modifier,
    val tagFilter: (TagItem) -> Unit,
    val actionFilter : () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SelectedSection(items, modifier, tagFilter, actionFilter)
}
