/*
 * Builds the feed's app bar, turning the optional navigator into an up action and a route to this
 * circle's member list.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute

internal class CircleFeedScreenAppBar(private val state: CircleFeedState, private val navigator: Navigator?) {
    @Composable
    operator fun invoke() {
        CircleFeedAppBar(
            state = state,
            onNavigateUp = NavigateBackAction(navigator),
            navigateToMemberListScreen = { navigator?.navigateSafely(MemberListRoute(state.circleId)) },
        )
    }
}
