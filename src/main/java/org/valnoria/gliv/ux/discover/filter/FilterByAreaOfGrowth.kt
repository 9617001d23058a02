/*
 * Emits four coloured filter chips, one per Emphasis area, each showing one field of the current
 * AreaOfGrowthFilter and reporting changes through the matching DiscoverFilterState callback. The
 * selected flags come from the separate areaOfGrowthFilter State rather than the flow held in
 * state, so reading its value here makes the chips recompose when that State changes. Label text
 * and colour both come from the same Emphasis entry, keeping each chip consistent.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.Emphasis

class FilterByAreaOfGrowth(
    private val state: DiscoverFilterState,
    private val areaOfGrowthFilter: State<AreaOfGrowthFilter>,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        // Chip order is fixed: spiritual, social, physical, intellectual.
        FilterChip(
            text = stringResource(Emphasis.SPIRITUAL.labelId),
            selected = areaOfGrowthFilter.value.spiritual,
            color = Emphasis.SPIRITUAL.color,
            onSelectedChange = { state.onFilterChangeSpiritual(it) },
        )
        FilterChip(
            text = stringResource(Emphasis.SOCIAL.labelId),
            selected = areaOfGrowthFilter.value.social,
            color = Emphasis.SOCIAL.color,
            onSelectedChange = { state.onFilterChangeSocial(it) },
        )
        FilterChip(
            text = stringResource(Emphasis.PHYSICAL.labelId),
            selected = areaOfGrowthFilter.value.physical,
            color = Emphasis.PHYSICAL.color,
            onSelectedChange = { state.onFilterChangePhysical(it) },
        )
        FilterChip(
            text = stringResource(Emphasis.INTELLECTUAL.labelId),
            selected = areaOfGrowthFilter.value.intellectual,
            color = Emphasis.INTELLECTUAL.color,
            onSelectedChange = { state.onFilterChangeIntellectual(it) },
        )
    }

}
