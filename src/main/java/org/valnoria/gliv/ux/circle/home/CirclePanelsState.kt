package org.valnoria.gliv.ux.circle.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ux.circle.home.CirclesDetail.Detail
import org.valnoria.gliv.ux.circle.home.CirclesDetail.Feed
import org.valnoria.gliv.ux.circle.home.CirclesList.Top
import org.valnoria.gliv.ux.circle.list.CircleTab

@Parcelize
data class CirclePanelsState(
    val circleId: Uuid? = null,
    val circlesDetail: CirclesDetail? = null,
    val circlesList: CirclesList = CirclesList.Top,
    val selectedPost: ReportedPost? = null,
    val selectedTab: CircleTab = CircleTab.Conversations,
    val userId: Uuid? = null,
    val userInfo: UserInfo? = null,
) : Parcelable {

    fun showList(circleId: Uuid?, circlesList: CirclesList) = copy(
        circleId = circleId,
        circlesList = circlesList,
    )

    /**
     * A joined member or an admin lands on the feed; anyone else, or a null circle, gets the
     * detail panel.
     */
    fun showCircle(circle: CircleSummary?, isAdmin: Boolean) = copy(
        circleId = circle?.id,
        circlesDetail = if (circle?.status == MemberStatus.JOINED || isAdmin) Feed else Detail,
        userId = circle?.memberId,
    )

    /**
     * Always clears the circle id. The list returns to Top unless the window is Small, where the
     * current list is kept.
     */
    fun clearCircle(windowSize: WindowSize?): CirclePanelsState {
        val top = Top
        return copy(
            circleId = null,
            circlesList = if (circlesList != top && windowSize != WindowSize.Small) top else circlesList,
        )
    }
}
