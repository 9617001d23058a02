/*
 * Gives the reported content screen a circle's reported posts as a state flow, newest first.
 */
package org.valnoria.gliv.ux.circle.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ReportedContentViewModel @Inject constructor(
    analytics: Analytics,
    postApi: PostApi,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analytics, "Circle Reported Posts List") {

    /**
     * The circle ID is decoded from the navigation arguments in saved state using NavTypeMap. Each
     * list the API emits is re-sorted by descending timestamp, and an empty list is passed as the
     * initial value, so the screen sees no posts until the first emission.
     */
    val reportedPostsFlow = postApi.reportedPostsFlow(savedStateHandle.toRoute<ReportedContentRoute>(NavTypeMap).circleId)
        .map { postWithComments -> postWithComments.sortedByDescending { it.timestamp } }
        .stateInDefault(viewModelScope, listOf())

}
