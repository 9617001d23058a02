/*
 * Holds the circle home screen's Compose states and flows, and routes every panel change through
 * panelState by replacing the current CirclePanelsState with an updated copy. Search and back also
 * drive the circle list's search text.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.detail.CircleDetailState
import org.valnoria.gliv.ux.circle.member.list.MemberListState
import org.valnoria.gliv.ux.circle.list.CircleListState
import org.valnoria.gliv.ux.circle.list.CircleTab

data class CircleHomeState(
    val administrationCountFlow: StateFlow<Int?>,
    val analytics: Analytics,
    val args: CircleHomeRoute,
    val circleDetailState: MutableState<CircleDetailState?>,
    val circleDrawerState: CircleDrawerState,
    val circleFeedState: MutableState<*>,
    val circleListState: MutableState<CircleListState>,
    val circleMembersState: MutableState<MemberListState?>,
    val isCircleAdminFlow: StateFlow<Boolean>,
    val panelState: MutableState<CirclePanelsState>,
    val updatedCountFlow: StateFlow<Int?>,
    val userInfoState: MutableState<UserInfo?>,
    val onSelectTab: (CircleTab) -> Unit,
    val onTabShown: (CircleTab) -> Unit,
) {
    /**
     * Both getters read the holder's value on each access, so each method sees the latest write
     * rather than a snapshot.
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
        // Sets both selection fields together, so passing two nulls clears the selection.
        panelState.value = state.copy(
            selectedPost = reportedPost,
            userInfo = userInfo,
        )
    }

    fun setCirclePanelsState(value: CirclePanelsState) {
        panelState.value = value
    }

    fun onSearch(text: String, windowSize: WindowSize) {
        // The open circle is cleared before the text reaches the list, so a search always starts
        // with no circle selected.
        panelState.value = state.clearCircle(windowSize)
        circleList.onSearch(text)
    }

    fun onSelectPost(userInfo: UserInfo?, reportedPost: ReportedPost?) {
        // Only fills an empty selection; a member or post already selected stays until something
        // such as selectUser(null, null) clears it.
        if (state.userInfo == null && state.selectedPost == null) selectUser(userInfo, reportedPost)
    }

    /**
     * Back from what is shown: a selected member or post, the members of a circle (back to its feed), an open
     * circle, else the list search (cleared, then the list's own back).
     */
    fun onBack(windowSize: WindowSize? = null) {
        when {
            // On this tab, back only clears the selection, even when nothing is selected, and
            // never closes an open circle.
            state.selectedTab == CircleTab.NeedsAttention -> selectUser(null, null)
            // Example: an open circle showing Members returns to Feed, and a second back then
            // falls to the next branch and closes the circle.
            state.circleId != null && state.circlesDetail == CirclesDetail.Members ->
                panelState.value = state.copy(circlesDetail = CirclesDetail.Feed)
            state.circleId != null -> panelState.value = state.clearCircle(windowSize)
            else -> {
                // The search text is reset and the panel cleared before the list's own back runs;
                // a null onBack is skipped.
                circleList.onSearch("")
                panelState.value = state.clearCircle(windowSize)
                circleList.onBack?.invoke()
            }
        }
    }
}
