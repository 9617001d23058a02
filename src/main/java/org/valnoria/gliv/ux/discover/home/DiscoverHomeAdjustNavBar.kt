/*
 * Tells the nav state to adjust the Discover item; a null state or callback skips it.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.nav.NavState

internal suspend fun discoverHomeAdjustNavBar(navState: NavState?) {
    navState?.onAdjustNavBarItem?.invoke(NavItem.DISCOVER)
}
