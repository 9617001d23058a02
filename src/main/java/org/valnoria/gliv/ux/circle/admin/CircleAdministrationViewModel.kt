/*
 * Backs the circle administration screen by turning restricted users and reported posts into state
 * flows and bundling them, with two action callbacks, into one state object. Reported posts are
 * ordered by parent name, with each parent's replies newest first. An empty-state value is derived
 * from both lists together. Each action writes a user's restriction status through the circle repo
 * and shows a toast chosen by the result.
 */
package org.valnoria.gliv.ux.circle.admin

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class CircleAdministrationViewModel @Inject constructor(
    analytics: Analytics,
    val circleApi: CircleRepo,
    postApi: PostApi,
) : BaseViewModel(analytics, "Circle Administration") {

    val uiState: CircleAdministrationState

    init {
        val restrictedUsersFlow = circleApi.restrictedUsersFlow.stateInDefault(viewModelScope, emptyList())

        // Parents are sorted on their lowercased name, so "beta" and "Alpha" come out as "Alpha",
        // "beta"; each parent's replies are ordered by timestamp, newest first.
        val reportedPostsFlow = postApi.reportedPostsAdminFlow()
            .map { parentAndReply ->
                parentAndReply
                    .sortedBy { (parent, _) -> parent.name.lowercase(Locale.getDefault()) }
                    .map { (parent, replies) ->
                        parent to replies.sortedByDescending { it.timestamp }
                    }
            }
            .stateInDefault(viewModelScope, emptyList())

        // Gives the empty screen only when both lists are empty; one reported post with no
        // restricted users still gives NOT_EMPTY. Starting at NOT_EMPTY keeps the empty screen
        // from showing before any data arrives.
        val emptyState = combine(
            reportedPostsFlow,
            restrictedUsersFlow,
        ) { _reportedPosts, _restrictedUsers ->
                if (_reportedPosts.isEmpty() && _restrictedUsers.isEmpty()) EmptyState.CIRCLE_ADMINISTRATION
                else EmptyState.NOT_EMPTY
            }
            .stateInDefault(viewModelScope, EmptyState.NOT_EMPTY)

        uiState = CircleAdministrationState(
            emptyStateFlow = emptyState,
            grantAccessFlow = restrictedUsersFlow,
            reportedPostFlow = reportedPostsFlow,
            onDeclineCircleAccess = ::declineCircleAccess,
            onRestoreCircleAccess = ::restoreCircleAccess
        )
    }

    /**
     * Sets the user to RESTRICTED. The analytics event is posted before the request, so it is
     * recorded even when the call fails.
     */
    private fun declineCircleAccess(userId: Uuid) {
        viewModelScope.launch {
            analytics.postEvent("Circle Member Decline")
            val result = circleApi.circleRestrictionSet(userId, GlivWsApi.RestrictionStatus.RESTRICTED)
            if (result) {
                showToast({ it.getString(R.string.report_to_gliv_declined) }, true)
            } else {
                showToast({ it.getString(R.string.general_error) }, true)
            }
        }
    }

    /**
     * Mirrors the decline action but sets UNRESTRICTED, and uses a different success message.
     */
    private fun restoreCircleAccess(userId: Uuid) {
        viewModelScope.launch {
            analytics.postEvent("Circle Member Restore")
            val result = circleApi.circleRestrictionSet(userId, GlivWsApi.RestrictionStatus.UNRESTRICTED)
            if (result) {
                showToast({ it.getString(R.string.action_submitted) }, true)
            } else {
                showToast({ it.getString(R.string.general_error) }, true)
            }
        }
    }
}
