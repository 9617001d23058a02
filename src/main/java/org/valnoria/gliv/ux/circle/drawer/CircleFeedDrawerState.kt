package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.circle.CircleDrawerState

/**
 * Bundles the feed drawer's read-only flows with its callbacks, so the drawer UI observes state
 * and reports edits without owning either. A null list flow value means that section has no data
 * yet.
 */
data class CircleFeedDrawerState(
    val codeOfConductUrl: String,
    val isCircleAdminFlow: StateFlow<Boolean>,
    val isNotificationEnabledFlow: StateFlow<Boolean>,
    val descriptionFlow: StateFlow<String?>,
    val drawerActivitiesFlow: StateFlow<SharedListData<ActivityListItem>?>,
    val drawerNotesFlow: StateFlow<SharedListData<NoteListItem>?>,
    val drawerMediaFlow: StateFlow<SharedListData<MediaListItem>?>,
    val drawerDiscoverFlow: StateFlow<SharedListData<CircleListItem>?>,
    val drawerState: CircleDrawerState,
    val maxDescriptionLength: Int,
    val onDescriptionUpdate: (String) -> Unit,
    val onMarkAll: () -> Unit,
    val onNotificationToggle: (Boolean) -> Unit,
    val onViewAllClick: () -> Unit,
    val sharedListState: () -> SharedListState,
)
