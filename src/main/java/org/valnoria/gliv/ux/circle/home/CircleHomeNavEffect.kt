package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.nav.NavState

/**
 * Marks the circles item as the current one in the navigation bar.
 */
class CircleHomeNavEffect(private val navState: NavState?) {

    suspend operator fun invoke() {
        // Does nothing when there is no nav state or no adjust callback.
        navState?.onAdjustNavBarItem?.invoke(NavItem.CIRCLES)
    }
}
