/*
 * A zero-argument action that navigates to the Discover search route, doing nothing when no
 * navigator was given.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.search.DiscoverSearchRoute

internal class DiscoverSearchNavAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(DiscoverSearchRoute)
    }
}
