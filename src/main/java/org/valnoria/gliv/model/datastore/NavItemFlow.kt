/*
 * Exposes an untyped source flow as a Flow of NavItem; each collect subscribes to the source anew
 * through a fresh NavItemCollector.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ux.nav.NavItem

class NavItemFlow(private val source: Flow<*>) : Flow<NavItem> {
    override suspend fun collect(collector: FlowCollector<NavItem>) {
        source.collect(NavItemCollector(collector))
    }
}
