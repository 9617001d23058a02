/*
 * Bundles the flows a discover home screen observes with the callbacks it invokes: state flows out
 * to the screen, and user actions come back through the lambdas.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ui.widget.EmptyState

data class DiscoverHomeState(
    val announcementFlow: StateFlow<Update?>,
    val emptyStateFlow: MutableStateFlow<EmptyState>,
    val isDefaultFiltersFlow: MutableStateFlow<Boolean>,
    val isOnlineFlow: StateFlow<Boolean>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val pagerFlow: Flow<PagingData<Content>>,
    val scrollPositionFlow: StateFlow<Pair<Int, Int>>,
    val selectedTabFlow: StateFlow<DiscoverTab>,
    val onAnnouncementClick: (Update) -> Unit,
    val onAnnouncementClose: () -> Unit,
    val onContentClick: (Content) -> Unit,
    val onRefreshCards: () -> Unit,
    val onRefreshIfNeeded: (Boolean) -> Unit,
    val onScroll: (Int, Int) -> Unit,
    val onSelectTab: (DiscoverTab) -> Unit,
)
