package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Holds everything the circle list screen reads and calls back into. Flows typed with a star are
 * read only through casts, so the compiler does not check their element type. A null flow or
 * callback marks a feature the screen omits.
 */
data class CircleListState(
    val circleAdministrationCount: StateFlow<*>,
    val childrenFlow: StateFlow<*>?,
    val codeOfConductUrl: String,
    val isCircleAdmin: StateFlow<*>,
    val hasShownAdminTab: StateFlow<*>,
    val pageTitleId: Int,
    val selectedCircleId: String?,
    val searchTextFlow: StateFlow<*>?,
    val emptyStateFlow: StateFlow<EmptyState?>,
    val circleItemsFlow: StateFlow<List<CircleItem>>,
    val firstItemFlow: StateFlow<CircleItem?>,
    val familyBadgeFlow: StateFlow<*>,
    val notificationPromptState: StateFlow<*>?,
    val selectedChild: StateFlow<*>?,
    val showNotificationPrompt: StateFlow<*>?,
    val updatedCountFlow: StateFlow<*>?,
    val profileFlow: StateFlow<*>?,
    val showRequestAccessDialogFlow: StateFlow<Boolean?>,
    val checkNotificationStatus: () -> Unit,
    val onSearch: (String) -> Unit,
    val onSelectChild: (String) -> Unit,
    val onStart: () -> Unit,
    val onBack: (() -> Unit)?,
    val onBannerClick: () -> Unit,
    val onNavToggle: () -> Unit,
    val onEmptyStateClick: () -> Unit,
    val onRequestCircleAccess: () -> Unit,
    val onItemClick: (item: CircleItem) -> Unit,
    val onMarkAll: () -> Unit,
    val onNotificationsToggle: () -> Unit,
    val onNotificationAction: () -> Unit,
    val onNotificationPromptDismiss: (() -> Unit)?,
    val onResetShowRequestAccessDialog: () -> Unit,
    val onSignIn: () -> Unit,
)
