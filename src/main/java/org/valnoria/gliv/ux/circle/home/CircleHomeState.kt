package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.list.CircleListState
import org.valnoria.gliv.ux.circle.list.CircleTab

data class CircleHomeState(
    val administrationCountFlow: StateFlow<Int>,
    val analytics: Analytics,
    val args: CircleHomeRoute,
    val circleDetailState: MutableState<*>,
    val circleDrawerState: CircleDrawerState,
    val circleFeedState: MutableState<*>,
    val circleListState: MutableState<CircleListState>,
    val circleMembersState: MutableState<*>,
    val isCircleAdminFlow: StateFlow<Boolean?>,
    val panelState: MutableState<CirclePanelsState>,
    val updatedCountFlow: StateFlow<Int>,
    val userInfoState: MutableState<UserInfo?>,
    val onSelectTab: (CircleTab) -> Unit,
    val onTabShown: (CircleTab) -> Unit,
) {
    /**
     * Reads panelState on each access, so callers always see the latest value rather than a
     * snapshot.
     */
    val state: CirclePanelsState
        get() = panelState.value
    val circleList: CircleListState
        get() = circleListState.value

    /**
     * Replaces the panel state with the result of update applied to the current one.
     */
    fun updateCirclePanelsState(update: CirclePanelsState.() -> CirclePanelsState) {
        panelState.value = state.update()
    }

    fun selectUser(userInfo: UserInfo?, reportedPost: ReportedPost?) {
        // Copies the current panel state and replaces only the reported post and selected user, so
        // other panel fields keep their values. Passing null for either argument clears that field
        // rather than leaving it unchanged.
        panelState.value = state.copy(
            selectedPost = reportedPost,
            userInfo = userInfo,
        )
    }
}
