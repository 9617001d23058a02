/*
 * Holds the route, feed state and drawer view model so that CircleFeedDrawer can be passed around
 * as a composable lambda. Each invoke renders the drawer with those same three captured values.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedState

internal class CircleFeedDrawerContent(
    private val route: CircleFeedRoute,
    private val state: CircleFeedState,
    private val model: CircleFeedDrawerViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CircleFeedDrawer(
            route = route,
            state = state,
            model = model,
        )
    }
}
