/*
 * Bundles what the circle feed drawer shows, as read-only state flows for admin and notification
 * status, the description and four post lists, plus callbacks that send user actions back out.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

/**
 * Being a data class, equality also compares the lambdas, which only match when they are the same
 * instances; sharedListState returns a state for each SharedListType passed in.
 */
data class CircleFeedDrawerState(
    val codeOfConductUrl: String,
    val isCircleAdminFlow: StateFlow<Boolean>,
    val isNotificationEnabledFlow: StateFlow<Boolean>,
    val descriptionFlow: StateFlow<String>,
    val drawerActivitiesFlow: StateFlow<List<PostPlus>>,
    val drawerNotesFlow: StateFlow<List<PostPlus>>,
    val drawerMediaFlow: StateFlow<List<PostPlus>>,
    val drawerDiscoverFlow: StateFlow<List<PostPlus>>,
    val drawerState: CircleDrawerState,
    val maxDescriptionLength: Int,
    val onDescriptionUpdate: (String) -> Unit,
    val onMarkAll: () -> Unit,
    val onNotificationToggle: () -> Unit,
    val onViewAllClick: (SharedListType) -> Unit,
    val sharedListState: (SharedListType) -> SharedListState,
)
