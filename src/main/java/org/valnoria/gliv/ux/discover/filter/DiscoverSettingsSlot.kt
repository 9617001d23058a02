/*
 * Keeps a DiscoverFilterState and modifier so DiscoverSettingsContent can be drawn later by
 * invoking this object as a composable.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DiscoverSettingsSlot(
    val state: DiscoverFilterState,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DiscoverSettingsContent(state, modifier)
}
