/*
 * Maps each upstream value, a stored enum name or null, to a NavItem and emits it downstream.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ux.nav.NavItem

class NavItemCollector<T>(
    private val downstream: FlowCollector<NavItem>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A missing or unknown name falls back to DISCOVER
        val navItem = try {
            (value as String?)?.let { NavItem.valueOf(it) } ?: NavItem.DISCOVER
        } catch (e: IllegalArgumentException) {
            NavItem.DISCOVER
        }
        downstream.emit(navItem)
    }
}
