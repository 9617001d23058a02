/*
 * Behaves like DiscoverFilterScreenSlot: invoking it draws DiscoverFilterScreen for the held view
 * model.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable

class DiscoverFilterScreenSlotAlt(val model: DiscoverFilterViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DiscoverFilterScreen(
        model
    )
}
