/*
 * Draws the circle feed drawer inside a ColumnScope, building a CircleFeedRoute from the stored
 * circle id and list plus the user id in state.args, with the other route fields null and no extra
 * drawer argument.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.valnoria.gliv.ux.circle.drawer.CircleFeedDrawer
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedState

class CircleHomeDrawerContent(
    private val circleId: String,
    private val list: CirclesList,
    private val state: CircleHomeState,
    private val feedState: CircleFeedState,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        CircleFeedDrawer(CircleFeedRoute(circleId, list, null, null, null, state.args.userId), feedState, null)
    }
}
