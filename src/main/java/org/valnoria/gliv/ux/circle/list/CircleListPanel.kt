/*
 * Renders a Compose list of circles driven entirely by a CircleListState, which supplies the
 * flows, ids and callbacks. CircleListPanel draws CircleListContent and lays a request-access
 * dialog over it while the state's dialog flag is true. CircleListContent wraps the list in an
 * empty-state layout, runs the state's start work, rechecks notification status on each resume,
 * and forwards each new first item to the click callback. CircleItems collects the remaining flows
 * and stacks an admin banner, child filter chips, an optional notification prompt and a lazy list,
 * where CircleItem picks a row composable per item type. Row actions call back into state lambdas,
 * while menu, dialog and progress flags live in remember state inside each row.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.NotificationsPaused
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.LoadingButton
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.ext.getActivity
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.nav.SettingsIconButton
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

@Composable
fun CircleListPanel(
    state: CircleListState,
    modifier: Modifier,
    onItemClick: (CircleItem) -> Unit = {},
) {
    // Every navigator call goes through a safe call, so with no navigator provided the info link
    // and the toast are skipped.
    val navigator = LocalNavigator.current
    // The scope belongs to this panel, not to the dialog, so the access request keeps running
    // after the dialog closes and is cancelled only when the panel leaves composition.
    val scope = rememberCoroutineScope()

    // Collection runs only while the lifecycle is at least STARTED, so the dialog can't reopen
    // from a background emission.
    val showRequestAccessDialog by state.showRequestAccessDialogFlow.collectAsStateWithLifecycle()
    // The content is always drawn; the dialog is composed after it so it appears on top.
    CircleListContent(state, modifier.fillMaxHeight(), onItemClick)

    if (showRequestAccessDialog) {
        // Closing the dialog goes through onResetShowRequestAccessDialog, which lowers the flag
        // collected above; the accept button calls that same reset before it starts the request.
        RequestAccessDialog(
            onInfoClick = { navigator?.intents?.openUrl(state.codeOfConductUrl) },
            onAcceptClick = {
                scope.launch {
                    // The toast reports only whether the request succeeded.
                    val success = state.onRequestCircleAccess()
                    navigator?.showToast({ it.getString(if (success) R.string.action_submitted else R.string.general_error) }, true)
                }
            },
            onDismiss = { state.onResetShowRequestAccessDialog() }
        )
    }
}

@Composable
fun CircleListContent(
    state: CircleListState,
    modifier: Modifier,
    onItemClick: (CircleItem) -> Unit,
) {
    // Resolves the hosting activity once; if it isn't a FragmentActivity the cast yields null and
    // null is what checkNotificationStatus receives.
    val context = LocalContext.current.getActivity()
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()

    // A null empty state, such as before the flow has a value, is treated as NOT_EMPTY so the list
    // shows instead of an empty screen; the filled button sends index 0 and the outlined one index
    // 1 to the state.
    EmptyStateLayout(
        emptyState = emptyState ?: EmptyState.NOT_EMPTY,
        modifier = modifier,
        onButtonClick = { state.onEmptyStateClick(0) },
        onOutlinedButtonClick = { state.onEmptyStateClick(1) },
        // The restricted state's request button reflects the profile: replaced by a note once
        // access has been requested.
        extraContent = { shown ->
            if (shown == EmptyState.CIRCLES_RESTRICTED) {
                // requireNotNull throws IllegalStateException if profileFlow is null while the
                // restricted state is shown, so any state that can emit CIRCLES_RESTRICTED must
                // also provide a profile flow.
                val profile by requireNotNull(state.profileFlow).collectAsStateWithLifecycle()
                if (profile?.accessRequested == true) {
                    Text(stringResource(R.string.circles_status_access_requested), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                } else {
                    // Sends the same index as the outlined button, so both controls trigger the
                    // same state action.
                    TextButton(onClick = { state.onEmptyStateClick(1) }) { Text(stringResource(R.string.circles_action_request_access)) }
                }
            }
        },
    ) {
        // The list receives the same modifier as the layout, so it also fills the height set by
        // CircleListPanel.
        CircleItems(modifier, state)
    }

    // The list's start work (e.g. a pending sign-in or setup redirect) runs once per state.
    LaunchedEffect(state) {
        // Keyed on the state object, so passing a different state instance cancels the running
        // work and starts it again for the new one.
        state.onStart()
    }
    // Only resume events trigger the notification recheck; every other lifecycle event is ignored.
    HandleLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.checkNotificationStatus(context as? FragmentActivity)
            else -> Unit
        }
    }

    // The effect below is keyed on this value, so it restarts only when the flow's first item
    // changes, not on every recomposition.
    val firstItem by state.firstItemFlow.collectAsStateWithLifecycle()
    LaunchedEffect(firstItem) {
        // Copies the delegated property into a local so the null check can smart-cast it;
        // delegated properties cannot be smart-cast.
        val firstItem = firstItem
        // Null means there is nothing to open; each new non-null item opens once, e.g. A then B
        // gives two clicks, while A staying A gives one.
        if (firstItem != null) {
            onItemClick(firstItem)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleListAppBar(
    state: CircleListState,
    circlesList: CirclesList,
    onSearch: () -> Unit,
) {
    // No back arrow is drawn when state.onBack is null, because the navigation icon slot then
    // receives null.
    OurAppBar(
        title = {
            Text(
                text = stringResource(state.pageTitleId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = state.onBack?.let {
            { MenuIconBack { it() } }
        },
        actions = {
            if (circlesList == CirclesList.Unit) {
                // Search is offered only on the unit circles list; every list gets the settings
                // button.
                MenuIconButton(
                    imageVector = Icons.Filled.Search,
                    contentDescriptionId = R.string.discover_search_title
                ) { onSearch() }
            }
            SettingsIconButton()
        },
    )
}

/**
 * Leaves confirmButton empty and places both actions inside the text column, centred one under the
 * other.
 */
@Composable
fun RequestAccessDialog(
    onInfoClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {},
    title = { Text(stringResource(R.string.circles_request_access_dialog_title)) },
    text = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.circles_request_access_dialog_text)
            )
            Spacer(Modifier.height(16.dp))
            TextButton(
                onClick = onInfoClick,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(stringResource(R.string.circles_access_info_action_info))
            }
            // Calls onDismiss before onAcceptClick, so the dialog flag is reset before the request
            // is launched.
            TextButton(
                onClick = {
                    onDismiss()
                    onAcceptClick()
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(stringResource(R.string.circles_request_access_dialog_accept_action_label))
            }
        }
    }
)

@Composable
fun CircleItems(
    modifier: Modifier,
    state: CircleListState,
) {
    // Each value below comes from a state flow; the nullable flows yield null when absent, which
    // hides the chips or the prompt.
    val circleAdministrationCount by state.circleAdministrationCount.collectAsStateWithLifecycle()
    val childList = state.childrenFlow?.collectAsStateWithLifecycle()?.value

    val hasShownAdminTab by state.hasShownAdminTab.collectAsStateWithLifecycle()
    val isCircleAdmin by state.isCircleAdmin.collectAsStateWithLifecycle()

    val circleItems by state.circleItemsFlow.collectAsStateWithLifecycle()

    // The prompt state is read through an unchecked-looking cast to the view model's enum; null
    // passes through and makes the prompt show its enable label.
    val notificationPromptState = state.notificationPromptState?.collectAsStateWithLifecycle()?.value as CircleListViewModel.NotificationPromptState?
    val permissionResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    // Together with childList, this must be non-null or ChildrenChips draws nothing.
    val selectedChild = state.selectedChild?.collectAsStateWithLifecycle()?.value
    // Only an explicit true shows the prompt; false and a missing flow both hide it.
    val showNotificationPrompt = state.showNotificationPrompt?.collectAsStateWithLifecycle()?.value

    // The callback given here does nothing with the permission result; the launcher is handed to
    // state.onNotificationAction, which decides when to launch it.
    Column(
        modifier = modifier,
    ) {
        // The banner needs a positive count, admin rights and an admin tab not yet shown; e.g. a
        // count of 3 for an admin who hasn't seen the tab shows the plural banner.
        if (circleAdministrationCount > 0 && isCircleAdmin && !hasShownAdminTab) {
            AdminBanner(circleAdministrationCount, state.onBannerClick)
        }

        // Drawn above the lazy list, so the chips stay fixed while the circles scroll.
        ChildrenChips(childList, selectedChild, state.onSelectChild)

        // The prompt takes the first slot ahead of the circles; item keys are circle ids, so ids
        // must be unique or LazyColumn throws on the duplicate key.
        LazyColumn {
            // Notification prompt
            if (showNotificationPrompt == true) {
                item {
                    NotificationPrompt(
                        state = notificationPromptState,
                        onDismiss = {
                            state.onNotificationPromptDismiss?.invoke()
                        },
                        onNotificationsAction = {
                            state.onNotificationAction(permissionResultLauncher)
                        },
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }

            // Circle items
            items(circleItems, key = { it.id }, contentType = { CircleItem::class.simpleName }) { item ->
                CircleItem(state, item)
            }
        }
    }
}

@Composable
fun ChildrenChips(
    childList: List<ChildItem>?,
    selectedChild: ChildItem?,
    onSelectChild: (ChildItem) -> Unit,
) {
    // Both the list and the selection are required; with either missing the chip row is not drawn.
    childList ?: return
    selectedChild ?: return
    val lazyListState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.padding(vertical = 8.dp),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The "all" chip is selected when the selected child carries the all flag; its click picks
        // the first entry with that flag, and first throws NoSuchElementException if there is
        // none.
        item {
            FilterChip(
                selected = selectedChild.all,
                onClick = { onSelectChild(childList.first { it.all }) },
                label = { Text(stringResource(R.string.nav_person_all)) }
            )
        }

        // Entries with the all flag are left out here because the chip above already stands for
        // them; other chips match the selection by userId.
        items(childList.filter { !it.all }) { child ->
            FilterChip(
                selected = selectedChild.profile.userId == child.profile.userId,
                onClick = { onSelectChild(child) },
                label = { Text(child.profile.givenPreferredName ?: child.profile.preferredName) }
            )
        }
    }

    // Keyed on Unit, so the scroll runs once when the row enters composition and not again when
    // the selection changes later.
    LaunchedEffect(Unit) {
        // This index is into childList, while row index 0 is the "all" chip; the two line up only
        // when the all entry sits first in childList.
        val index = childList.indexOfFirst { selectedChild.profile.userId == it.profile.userId }
        // An index of 0 or -1 (no match) falls through to scrolling back to the start.
        if (index > 0) {
            // If nothing has been laid out yet there is no offset to reuse, so the effect returns
            // without scrolling.
            val firstItemOffset = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.offset ?: return@LaunchedEffect
            // The negated offset of the first visible item becomes the scroll offset, so the
            // target chip takes a start position matching that item's.
            lazyListState.animateScrollToItem(index, -firstItemOffset)
        } else {
            lazyListState.animateScrollToItem(0)
        }
    }
}

@Composable
fun AdminBanner(
    circleAdministrationCount: Int?,
    onBannerClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RectangleShape)
            .clickable(onClick = onBannerClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A count of exactly 1 uses the singular text; any other value, e.g. 4, is formatted into
        // the plural text as "4".
        val adminText = if (circleAdministrationCount == 1) {
            stringResource(id = R.string.circles_administration_single_banner)
        } else {
            // The non-null assertion throws if the count is null; CircleItems only calls this
            // after checking the count is above zero.
            stringResource(id = R.string.circles_administration_multiple_banner, circleAdministrationCount!!)
        }
        Text(
            text = adminText,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
            contentDescription = stringResource(R.string.circles_action_admin_acc),
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

@Composable
fun CircleCircle(
    name: String?,
    modifier: Modifier,
    showBadge: Boolean = false,
    muted: Boolean = false,
    onMutedClick: (() -> Unit)? = null,
) {
    // The outer box lets the badge dot sit over the top-end corner of the clipped circle.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(if (muted) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center
        ) {
            // A muted circle shows a paused-notifications icon instead of the name, and tapping it
            // runs onMutedClick.
            if (muted) {
                // With onMutedClick null the button still takes the tap but does nothing.
                IconButton(
                    onClick = { onMutedClick?.invoke() }
                ) {
                    Icon(
                        imageVector = Icons.Outlined.NotificationsPaused,
                        contentDescription = null
                    )
                }
            } else {
                // Converting 20.dp to sp fixes the pixel size, so the label does not grow with the
                // system font scale.
                Text(
                    text = name.preferEmpty().toUpperCase(Locale.current),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = with(LocalDensity.current) { 20.dp.toSp() },
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    maxLines = 1,
                )
            }
        }
        // Small dot in the top corner, e.g. for unread content
        if (showBadge) {
            // The dot takes the muted grey when notifications are off and the error colour
            // otherwise.
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (muted) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.error)
            )
        }
    }
}

@Composable
fun CircleItem(
    state: CircleListState,
    item: CircleItem,
) {
    val modifier = Modifier.fillMaxWidth()
    // Dispatches on the item type; only the unit, children, circle and text types get their own
    // row, every other type is drawn as a header.
    when (item.type) {
        CircleItem.Type.UNIT_CIRCLES_ITEM -> UnitCirclesItem(
            item,
            modifier,
            onClick = state.onItemClick,
        )

        CircleItem.Type.CHILDREN_CIRCLES_ITEM -> {
            // The family badge flow is collected only while a children row is composed.
            val badgeCount by state.familyBadgeFlow.collectAsStateWithLifecycle()
            FamilyCirclesItem(
                item,
                badgeCount,
                modifier,
                onClick = state.onItemClick,
            )
        }

        // A row is selected only when the state has a selected id and it equals the row's circle
        // id; a null selected id or missing summary gives false.
        CircleItem.Type.ITEM -> CircleItem(
            item,
            modifier,
            selected = state.selectedCircleId?.let { id ->
                item.circleSummary?.id == id
            } ?: false,
            onMarkAll = state.onMarkAll,
            onNotificationsToggle = state.onNotificationsToggle,
            onClick = state.onItemClick
        )

        CircleItem.Type.TEXT -> TextItem(item, modifier)

        // remaining types are section headers
        else -> PaddedSectionHeader(item.header)
    }
}

@Composable
fun UnitCirclesItem(
    item: CircleItem,
    modifier: Modifier,
    onClick: (CircleItem) -> Unit,
) {
    // The clickable is applied before the caller's modifier, so the whole full-width row responds
    // to taps.
    ListItem(
        headlineContent = { Text(stringResource(R.string.circles_unit_circles)) },
        modifier = Modifier
            .clickable { onClick(item) }
            .then(modifier),
        leadingContent = {
            CircleCircle(stringResource(R.string.circles_unit_circles), Modifier.size(40.dp))
        }
    )
}

@Composable
fun FamilyCirclesItem(
    item: CircleItem,
    badgeCount: Int,
    modifier: Modifier,
    onClick: (CircleItem) -> Unit,
) {
    // A count of 0 hides both the number badge and the avatar dot; e.g. 5 shows "5" under the
    // title and the dot on the circle.
    ListItem(
        headlineContent = { Text(stringResource(R.string.circles_childrens_circles)) },
        supportingContent = if (badgeCount > 0) {
            {
                Badge(
                    content = {
                        Text(text = "$badgeCount")
                    }
                )
            }
        } else null,
        modifier = Modifier
            .clickable { onClick(item) }
            .then(modifier),
        leadingContent = {
            CircleCircle(
                stringResource(R.string.circles_childrens_circles),
                Modifier.size(40.dp),
                showBadge = badgeCount > 0
            )
        }
    )
}

@Composable
fun CircleItem(
    item: CircleItem,
    modifier: Modifier,
    selected: Boolean,
    onMarkAll: OnMarkAllAction,
    onNotificationsToggle: OnNotificationsToggleAction,
    onClick: (CircleItem) -> Unit,
) {
    // Drives the mute dialog; only a tap on the muted avatar opens it, since the avatar button
    // exists only when notifications are off.
    var openDialog by remember { mutableStateOf(false) }
    // Selected rows get the surfaceVariant container and a bold title; unselected rows keep the
    // default colours.
    val containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else Color.Unspecified
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal

    val subtitle = item.unitName
    val previewText = item.previewText
    // Four cases: unit name and preview give a two-line column, one of them gives a single text,
    // neither gives null so the row shows no supporting line.
    val secondaryText: (@Composable () -> Unit)? = if (subtitle != null && previewText != null) {
        {
            Column {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = previewText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    softWrap = true
                )
            }
        }
    } else if (subtitle != null) {
        {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.primary
            )
        }
    } else if (previewText != null) {
        {
            Text(
                text = previewText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                softWrap = true
            )
        }
    } else {
        null
    }

    ListItem(
        headlineContent = { Text(item.circleSummary?.name.orEmpty(), fontWeight = fontWeight) },
        modifier = Modifier
            .clickable { onClick(item) }
            .clip(CardDefaults.shape)
            .then(modifier),
        supportingContent = secondaryText,
        leadingContent = {
            CircleCircle(
                name = item.circleSummary?.name,
                modifier = Modifier.size(40.dp),
                showBadge = item.showBadge,
                muted = !item.notifications,
                onMutedClick = { openDialog = true }
            )
        },
        trailingContent = {
            CircleItemOptions(item, onMarkAll, onNotificationsToggle)
        },
        colors = ListItemDefaults.colors(containerColor = containerColor)
    )

    // The dialog text and button label follow the item's current notification flag, so the button
    // offers the opposite setting.
    if (openDialog) {
        // The progress flag is remembered inside the confirm slot, so it starts false each time
        // the dialog is opened again.
        AlertDialog(
            onDismissRequest = { openDialog = false },
            confirmButton = {
                var showProgress by remember { mutableStateOf(false) }
                LoadingButton(
                    text = if (item.notifications) stringResource(R.string.circles_item_mute_notifications_dialog_button_1) else stringResource(
                        R.string.circles_item_mute_notifications_dialog_button_2
                    ),
                    showProgress = showProgress,
                    onClick = {
                        showProgress = true
                        onNotificationsToggle(item, !item.notifications, false) {
                            // The toggle calls back here when done, which closes the dialog and
                            // clears the progress; until it does, the spinner stays.
                            openDialog = false
                            showProgress = false
                        }
                    },
                )
            },
            dismissButton = { TextButton(onClick = { openDialog = false }) { Text(stringResource(R.string.liv_action_cancel)) } },
            title = { Text(stringResource(R.string.circles_item_mute_notifications_dialog_1)) },
            text = { Text(stringResource(R.string.circles_item_mute_notifications_dialog_2)) }
        )
    }
}

@Composable
fun TextItem(
    item: CircleItem,
    modifier: Modifier,
) {
    // The top padding adds space above the text item to set it off from the rows before it.
    ListItem(
        headlineContent = {
            Text(
                text = item.header,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    fontWeight = FontWeight.Bold
                )
            )
        },
        modifier = modifier.padding(top = 8.dp)
    )
}

@Composable
fun CircleItemOptions(
    item: CircleItem,
    onMarkAll: OnMarkAllAction,
    onNotificationsToggle: OnNotificationsToggleAction,
    modifier: Modifier = Modifier,
) {
    // The box is the anchor the dropdown menu opens from.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        var openMenu by remember { mutableStateOf(false) }

        IconButton(
            onClick = { openMenu = true }
        ) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(R.string.acc_more)
            )
        }

        DropdownMenu(
            expanded = openMenu,
            onDismissRequest = { openMenu = false },
            modifier = modifier.clickable { openMenu = true }
        ) {
            // Marks the item's contents read through the state action and closes the menu at once,
            // without waiting for a result.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.circles_item_mark_all_as_read)) },
                onClick = { onMarkAll(item); openMenu = false }
            )
            // The menu passes true as the third toggle argument and no completion callback, unlike
            // the mute dialog, and closes immediately.
            DropdownMenuItem(
                text = { Text(if (item.notifications) stringResource(R.string.circles_item_mute_notifications) else stringResource(R.string.circles_item_unmute_notifications)) },
                onClick = { onNotificationsToggle(item, !item.notifications, true, null); openMenu = false }
            )
        }
    }
}

@Composable
fun NotificationPrompt(
    state: CircleListViewModel.NotificationPromptState?,
    onDismiss: () -> Unit,
    onNotificationsAction: () -> Unit,
    modifier: Modifier,
) {
    // The close button is aligned to the top end of the bordered box, over the column's content.
    Box(
        modifier = modifier
            .border(1.dp, Color.Gray, CardDefaults.shape)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }

        // The column is capped at 450dp tall so the prompt can't take over the list.
        Column(
            modifier = Modifier
                .heightIn(max = 450.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_notifications_paused),
                contentDescription = stringResource(R.string.circles_notification_prompt)
            )
            Text(
                text = stringResource(R.string.circles_notifications_turned_off),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            FilledTonalButton(
                onClick = onNotificationsAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                // Only the DENIED state switches the button to the open-settings label; any other
                // state, including null, asks to enable notifications.
                Text(
                    when (state) {
                        CircleListViewModel.NotificationPromptState.DENIED -> stringResource(R.string.circles_notification_prompt_view_notification_settings)
                        else -> stringResource(R.string.circles_notifications_enable)
                    }
                )
            }
        }
    }
}
