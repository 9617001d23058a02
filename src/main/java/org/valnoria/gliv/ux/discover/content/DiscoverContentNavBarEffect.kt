/*
 * Sets the nav bar's visibility from the route: hidden for read-only routes and shown otherwise.
 */
package org.valnoria.gliv.ux.discover.content

import org.valnoria.gliv.ux.nav.NavState

internal suspend fun discoverContentNavBarEffect(
    navState: NavState?,
    args: DiscoverContentRoute
) {
    // A null nav state returns early and leaves visibility as it was.
    with (navState?.showNavBarState ?: return) {
        value = !args.isReadOnly
    }
}
