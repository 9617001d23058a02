package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.Emphasis

class FilterByAreaOfGrowth(
    private val state: DiscoverFilterState,
    private val areaOfGrowthFilter: MutableState<AreaOfGrowthFilter>,
) {

    /**
     * Each chip reads areaOfGrowthFilter.value during composition, so a change to that state
     * redraws the chips; the click only reports the new Boolean to state, which must write it back
     * for the chip to change.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        // The four chips run spiritual, social, physical, intellectual; this order is the
        // on-screen order and differs from the field order in DiscoverFilterState.
        FilterChip(
            name = stringResource(Emphasis.SPIRITUAL.labelId),
            value = areaOfGrowthFilter.value.spiritual,
            textColor = Emphasis.SPIRITUAL.color,
            onClick = { state.onFilterChangeSpiritual(it) },
        )
        FilterChip(
            name = stringResource(Emphasis.SOCIAL.labelId),
            value = areaOfGrowthFilter.value.social,
            textColor = Emphasis.SOCIAL.color,
            onClick = { state.onFilterChangeSocial(it) },
        )
        FilterChip(
            name = stringResource(Emphasis.PHYSICAL.labelId),
            value = areaOfGrowthFilter.value.physical,
            textColor = Emphasis.PHYSICAL.color,
            onClick = { state.onFilterChangePhysical(it) },
        )
        FilterChip(
            name = stringResource(Emphasis.INTELLECTUAL.labelId),
            value = areaOfGrowthFilter.value.intellectual,
            textColor = Emphasis.INTELLECTUAL.color,
            onClick = { state.onFilterChangeIntellectual(it) },
        )
    }

}
