/*
 * Bundles the shared DiscoverFilterState with a modifier and two callbacks, one taking a Boolean
 * and one a TagItem, and forwards all four to CollectionSettings when invoked as a composable.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.TagItem

class CollectionSettingsSlot(
    val state: DiscoverFilterState,
    val modifier: Modifier,
    val filter: (Boolean) -> Unit,
    val tagFilter: (TagItem) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CollectionSettings(state, modifier, filter, tagFilter)
}
