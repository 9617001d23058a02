/*
 * Gathers, in one immutable value, what the circle list screen reads and every handler it calls:
 * StateFlows carry data down to the UI, and function values carry user actions back out. Flows and
 * handlers typed as nullable may be absent, so code reading them has to handle null; the
 * star-projected flows expose values whose type is unknown to readers here.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState

typealias OnMarkAllAction = (CircleItem) -> Unit

/** Sets a circle's notifications on or off; showToast reports the change, onDone runs once it is saved. */
typealias OnNotificationsToggleAction = (item: CircleItem, enabled: Boolean, showToast: Boolean, onDone: (() -> Unit)?) -> Unit

/**
 * As a data class, equals and copy cover every property, and function values compare by identity,
 * so two states built with fresh lambdas are never equal. onRequestCircleAccess suspends, so it
 * must be called from a coroutine, and it yields a Boolean result.
 */
data class CircleListState(
    val circleAdministrationCount: StateFlow<Int>,
    val childrenFlow: StateFlow<List<ChildItem>?>?,
    val codeOfConductUrl: String,
    val isCircleAdmin: StateFlow<Boolean>,
    val hasShownAdminTab: StateFlow<Boolean>,
    val pageTitleId: Int,
    val selectedCircleId: Uuid?,
    val searchTextFlow: StateFlow<String>?,
    val emptyStateFlow: StateFlow<EmptyState?>,
    val circleItemsFlow: StateFlow<List<CircleItem>>,
    val firstItemFlow: StateFlow<CircleItem?>,
    val familyBadgeFlow: StateFlow<Int>,
    val notificationPromptState: StateFlow<*>?,
    val selectedChild: StateFlow<ChildItem?>?,
    val showNotificationPrompt: StateFlow<Boolean>?,
    val updatedCountFlow: StateFlow<*>?,
    val profileFlow: StateFlow<ProfilePrivate?>?,
    val showRequestAccessDialogFlow: StateFlow<Boolean>,
    val checkNotificationStatus: (FragmentActivity?) -> Unit,
    val onSearch: (String) -> Unit,
    val onSelectChild: (ChildItem) -> Unit,
    val onStart: () -> Unit,
    val onBack: (() -> Unit)?,
    val onBannerClick: () -> Unit,
    val onNavToggle: () -> Unit,
    val onEmptyStateClick: (Int) -> Unit,
    val onRequestCircleAccess: suspend () -> Boolean,
    val onItemClick: (item: CircleItem) -> Unit,
    val onMarkAll: OnMarkAllAction,
    val onNotificationsToggle: OnNotificationsToggleAction,
    val onNotificationAction: (ManagedActivityResultLauncher<String, Boolean>) -> Unit,
    val onNotificationPromptDismiss: (() -> Unit)?,
    val onResetShowRequestAccessDialog: () -> Unit,
    val onSignIn: () -> Unit,
)
