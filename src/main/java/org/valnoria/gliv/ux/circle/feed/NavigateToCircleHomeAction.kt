/*
 * Click action that opens CircleHomeRoute and applies PopUpToCircleFeed(0) to the navigation
 * options.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute

class NavigateToCircleHomeAction(
    val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        val navigator = navigator
        if (navigator != null) {
            // Kind 0 pops up to and including CircleFeedRoute, so the feed leaves the back stack.
            // A null navigator makes the click do nothing.
            navigator.navController.navigate(CircleHomeRoute(), PopUpToCircleFeed(0))
        }
    }
}
