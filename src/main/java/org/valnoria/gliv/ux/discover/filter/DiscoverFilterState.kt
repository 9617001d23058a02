/*
 * Bundles the read-only flows and event callbacks that the filter screen's composables share, so
 * one value is passed down instead of many parameters.
 */
package org.valnoria.gliv.ux.discover.filter

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.TagItem

data class DiscoverFilterState(
    val allContentFlow: StateFlow<Boolean>,
    val areaOfGrowthFilterFlow: StateFlow<AreaOfGrowthFilter>,
    val selectedTagsLocalFlow: StateFlow<List<TagItem>>,
    val suggestedTagsLocalFlow: StateFlow<List<TagItem>>,
    val onCollectionsTapped: (Boolean) -> Unit,
    val onFilterChangeIntellectual: (Boolean) -> Unit,
    val onFilterChangePhysical: (Boolean) -> Unit,
    val onFilterChangeSpiritual: (Boolean) -> Unit,
    val onFilterChangeSocial: (Boolean) -> Unit,
    val onSearchEnter: () -> Unit,
    val onToggle: (TagItem) -> Unit,
    val onToggleAreaFilters: () -> Unit,
)
