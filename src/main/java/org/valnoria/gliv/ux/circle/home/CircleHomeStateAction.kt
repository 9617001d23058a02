/*
 * Builds the starting panel state from a route and, separately, forwards a try-another-way tap to
 * the sign-in view model.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.valnoria.gliv.ux.circle.list.CircleTab
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

internal class CircleHomeStateAction(private val route: CircleHomeRoute) : () -> MutableState<CirclePanelsState> {
    /**
     * Each call returns a new state: a missing list falls back to Top, and the admin flag opens
     * needs-attention instead of conversations.
     */
    override fun invoke() = mutableStateOf(CirclePanelsState(
        circleId = route.circleId,
        circlesDetail = route.circlesDetail,
        circlesList = route.circlesList ?: CirclesList.Top,
        selectedTab = if (route.showCirclesAdmin) CircleTab.NeedsAttention else CircleTab.Conversations,
        userId = route.userId,
    ))
}

internal class TryAnotherWayAction(private val viewModel: SignInViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.twoStepTryAnotherWay()
    }
}
