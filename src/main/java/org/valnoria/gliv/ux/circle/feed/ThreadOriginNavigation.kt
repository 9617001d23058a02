/*
 * Navigates to the post a thread started from. It does nothing when there is no navigator, and
 * skips navigation when referenceView returns no route.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator

class ThreadOriginNavigation(
    private val navigator: Navigator?,
    private val threadOrigin: PostPlus,
) {

    fun navigate() {
        navigator?.let {
            val route = navigator.navHelper.referenceView(threadOrigin.post, false)
            if (route != null) navigator.navigateSafely(route)
        }
    }
}
