package org.valnoria.gliv.ux.circle.admin

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Screen state for circle administration: the restricted members waiting for access, the reported posts of
 * each administered circle, the empty state, and the actions that decline or restore a member's access.
 */
data class CircleAdministrationState(
    val emptyStateFlow: StateFlow<EmptyState>,
    val grantAccessFlow: StateFlow<List<UserInfo>>,
    val reportedPostFlow: StateFlow<List<Pair<CircleSummary, List<ReportedPost>>>>,
    val onDeclineCircleAccess: (Uuid) -> Unit,
    val onRestoreCircleAccess: (Uuid) -> Unit,
)
