/*
 * Holds a DiscoverFilterViewModel and draws DiscoverFilterScreen for it whenever this composable
 * object is invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable

class DiscoverFilterScreenSlot(val model: DiscoverFilterViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() = DiscoverFilterScreen(
        model
    )
}
