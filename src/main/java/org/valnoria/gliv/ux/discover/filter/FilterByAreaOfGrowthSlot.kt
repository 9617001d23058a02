/*
 * Keeps a DiscoverFilterState and modifier, and passes both to FilterByAreaOfGrowth each time this
 * composable object is invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FilterByAreaOfGrowthSlot(
    val state: DiscoverFilterState,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = FilterByAreaOfGrowth(state, modifier)
}
