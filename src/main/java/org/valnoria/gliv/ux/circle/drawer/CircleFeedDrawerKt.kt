package org.valnoria.gliv.ux.circle.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.window.Dialog
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.VerticalLine
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedState
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.sharedList.SharedItem
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType
import org.valnoria.gliv.ux.circle.sharedList.SharedMedia
import org.valnoria.liv.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Top bar for the drawer. The close button and the notification toggle read from and act on the
 * shared CircleFeedDrawerState. The info button opens the code of conduct page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    state: CircleFeedDrawerState,
) {
    val navigator = LocalNavigator.current
    // drawerState.close() is a suspending call and onClick is not, so the close is launched in a
    // scope that lives as long as this composable.
    val scope = rememberCoroutineScope()
    // Collecting with the lifecycle makes the icon and label recompose whenever the view model
    // flips the flag.
    val isNotificationEnabled by state.isNotificationEnabledFlow.collectAsStateWithLifecycle()
    OurAppBar({}, navigationIcon = {
        MenuIconButton(
            Icons.Filled.Close,
            R.string.action_back_acc,
            onClick = { scope.launch { state.drawerState.close() } }
        )
    }, actions = {
        MenuIconButton(
            if (isNotificationEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
            if (isNotificationEnabled) R.string.circle_feed_drawer_action_notification_disable_acc else R.string.circle_feed_drawer_action_notification_enable_acc,
            onClick = state.onNotificationToggle
        )
        MenuIconButton(
            Icons.Outlined.Info,
            R.string.circles_code_of_conduct_title,
            onClick = {
                navigator?.intents?.openUrl(state.codeOfConductUrl)
            }
        )
    })
}

/**
 * Connects the view model to the drawer UI. It writes the route's user, list and circle into the
 * model's input flows, then bundles the model's output flows and callbacks into one
 * CircleFeedDrawerState for DrawerContents.
 */
@Composable
fun CircleFeedDrawer(
    route: CircleFeedRoute,
    state: CircleFeedState,
    model: CircleFeedDrawerViewModel = hiltViewModel(),
) {
    // The block runs once for each route and feed-state pair rather than on every recomposition.
    // So the writes to the model's flows and the remote-config read happen only when those keys
    // change.
    val drawerState = remember(route, state) {
        // When the route carries no user, the signed-in account's user id is used instead.
        val userId = route.userId ?: model.userManager.getAccountUserId()
        model.userIdFlow.value = userId
        // The parent view flag is true only for the Family list and false for every other
        // CirclesList value.
        model.isParentViewFlow.value = route.list == CirclesList.Family
        model.circleIdFlow.value = route.circleId
        // The admin flag and the drawer's open/close state come from the feed's own state, so the
        // feed and this drawer see the same values. Everything else comes from the drawer's view
        // model.
        CircleFeedDrawerState(
            codeOfConductUrl = model.circleApi.codeOfConductUrl(),
            isCircleAdminFlow = state.isCircleAdminFlow,
            isNotificationEnabledFlow = model.isNotificationEnabledFlow,
            descriptionFlow = model.descriptionFlow,
            drawerActivitiesFlow = model.drawerActivitiesFlow,
            drawerNotesFlow = model.drawerNotesFlow,
            drawerMediaFlow = model.drawerMediaFlow,
            drawerDiscoverFlow = model.drawerDiscoverFlow,
            drawerState = state.drawerState,
            maxDescriptionLength = model.remoteConfig.getLong("circleDescriptionLength").toInt(),
            onDescriptionUpdate = model::onDescriptionUpdate,
            onMarkAll = model::onMarkAll,
            onNotificationToggle = model::onNotificationToggle,
            onViewAllClick = SharedListHandler(model),
            sharedListState = model::sharedListState,
        )
    }
    ModalDrawerSheet {
        DrawerContents(drawerState)
    }
    NavigationHandler(model)
}

/**
 * Holds the edited text locally and passes it to the dialog content along with the length limit
 * and both callbacks.
 */
@Composable
fun DescriptionEditDialog(
    description: String,
    maxDescriptionLength: Int,
    onDescriptionUpdate: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on nothing, so the text starts from the description each time the dialog enters
    // composition. DrawerDescription removes the dialog on dismiss, so every opening starts fresh.
    val updatedText = remember { mutableStateOf(description) }
    Dialog(onDismissRequest = onDismiss) {
        // The call returns a composable function, and the trailing parentheses invoke it inside
        // the dialog window.
        DescriptionEditDialogContent(maxDescriptionLength, updatedText, onDismiss, onDescriptionUpdate)()
    }
}

/**
 * Shows at most three recent activity posts. The header's view-all text appears only when more
 * exist. For example, five posts show three plus view all, three posts show all three without it,
 * and none shows the placeholder.
 */
@Composable
fun DrawerActivity(
    activityFlow: StateFlow<List<PostPlus>>,
    sharedListState: SharedListState,
    onViewAllClick: (SharedListType) -> Unit,
) {
    val activity by activityFlow.collectAsStateWithLifecycle()
    DrawerSectionHeader(
        stringResource(R.string.circle_feed_drawer_activities),
        activity.size > 3,
        onClick = { onViewAllClick(SharedListType.ACTIVITY) }
    )
    val truncatedActivity = activity.take(3)
    // Testing the full list gives the same answer as testing the truncated one, since take(3) of a
    // non-empty list is non-empty.
    if (activity.isNotEmpty()) {
        truncatedActivity.forEach {
            SharedItem(it, sharedListState)
        }
    } else {
        Text(
            stringResource(R.string.circle_feed_drawer_missing_activity),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Lays out the drawer: an app bar over one scrolling column that holds the description, activity,
 * notes, media and discover sections in that order.
 */
@Composable
fun DrawerContents(
    state: CircleFeedDrawerState,
) {
    val scope = rememberCoroutineScope()
    // Back is intercepted only while the drawer is open, so it closes the drawer first. Once the
    // drawer is closed, back goes to the next handler.
    BackHandler(state.drawerState.isOpen) {
        scope.launch { state.drawerState.close() }
    }
    Row(modifier = Modifier.onPlaced { }) {
        // On large windows a vertical divider is drawn beside the content.
        if (calculateWindowSize() == WindowSize.Large) {
            VerticalLine()
        }
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = { AppBar(state) }
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding).fillMaxSize().verticalScroll(rememberScrollState())) {
                DrawerDescription(state)
                DrawerActivity(
                    state.drawerActivitiesFlow,
                    sharedListState = state.sharedListState(SharedListType.ACTIVITY),
                    onViewAllClick = state.onViewAllClick,
                )
                DrawerNotes(
                    state.drawerNotesFlow,
                    sharedListState = state.sharedListState(SharedListType.NOTES),
                    onViewAllClick = state.onViewAllClick,
                )
                DrawerMedia(
                    state.drawerMediaFlow,
                    sharedListState = state.sharedListState(SharedListType.MEDIA),
                    onViewAllClick = state.onViewAllClick,
                )
                DrawerDiscover(
                    state.drawerDiscoverFlow,
                    sharedListState = state.sharedListState(SharedListType.DISCOVER),
                    onViewAllClick = state.onViewAllClick,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
            }
        }
    }
}

/**
 * Shows the circle description and a mark-all-as-read action. Admins also get an edit action in
 * the header, which opens DescriptionEditDialog.
 */
@Composable
fun DrawerDescription(
    state: CircleFeedDrawerState,
) {
    val description by state.descriptionFlow.collectAsStateWithLifecycle()
    val isAdmin by state.isCircleAdminFlow.collectAsStateWithLifecycle()
    var showEditDescriptionDialog by remember { mutableStateOf(false) }
    if (isAdmin) {
        PaddedSectionHeader(
            stringResource(R.string.circle_feed_drawer_description),
            actionText = stringResource(R.string.circle_feed_drawer_description_action),
            onAction = { showEditDescriptionDialog = true },
        )
    } else {
        PaddedSectionHeader(
            stringResource(R.string.circle_feed_drawer_description),
        )
    }

    // isBlank treats both an empty string and whitespace-only text as missing, so either shows the
    // placeholder.
    if (description.isBlank()) {
        Text(
            stringResource(R.string.circle_feed_drawer_missing_description),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    } else {
        Text(
            description,
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
        )
    }

    // Shown to every user, admin or not. A tap calls state.onMarkAll directly.
    Text(
        stringResource(R.string.circles_action_mark_all_as_read),
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp)
            .clickable(onClick = state.onMarkAll),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
    )

    // The dialog gets the description as it stands when it opens. Dismissing clears the flag,
    // which removes the dialog from composition.
    if (showEditDescriptionDialog) {
        DescriptionEditDialog(description, state.maxDescriptionLength, state.onDescriptionUpdate, onDismiss = { showEditDescriptionDialog = false })
    }
}

/**
 * Same pattern as the activity section: at most three articles, view-all text only above three,
 * and a placeholder when empty.
 */
@Composable
fun DrawerDiscover(
    discoverArticlesFlow: StateFlow<List<PostPlus>>,
    sharedListState: SharedListState,
    onViewAllClick: (SharedListType) -> Unit,
) {
    val discoverArticles by discoverArticlesFlow.collectAsStateWithLifecycle()
    DrawerSectionHeader(
        stringResource(R.string.circle_feed_drawer_discover_articles),
        discoverArticles.size > 3,
        onClick = { onViewAllClick(SharedListType.DISCOVER) }
    )
    val truncatedDiscoverArticles = discoverArticles.take(3)
    if (discoverArticles.isNotEmpty()) {
        truncatedDiscoverArticles.forEach {
            SharedItem(it, sharedListState)
        }
    } else {
        Text(
            stringResource(R.string.circle_feed_drawer_missing_articles),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Shows media as a grid of four columns, capped at eight items on large windows and four
 * elsewhere. Item size depends on the header's measured width.
 */
@Composable
fun DrawerMedia(
    mediaFlow: StateFlow<List<PostPlus>>,
    sharedListState: SharedListState,
    onViewAllClick: (SharedListType) -> Unit,
) {
    val mediaPadding = 2.dp
    // The column count is fixed, so a large window's cap of eight becomes two rows rather than
    // wider rows.
    val mediaColumns = 4
    val media by mediaFlow.collectAsStateWithLifecycle()
    val totalMedia = if (calculateWindowSize() == WindowSize.Large) 8 else 4
    // Pixel width reported by the section header. It stays 0 until the header has been measured.
    var width by remember { mutableIntStateOf(0) }
    DrawerSectionHeader(
        stringResource(R.string.circle_feed_drawer_media),
        media.size > totalMedia,
        onWidthChanged = { width = it },
        onClick = { onViewAllClick(SharedListType.MEDIA) }
    )
    val truncatedMedia = media.take(totalMedia)
    // Until the header reports a width, this branch is skipped and the placeholder text is shown.
    // A later recomposition with a width above 0 draws the grid.
    if (media.isNotEmpty() && width > 0) {
        val widthDp = with(LocalDensity.current) { width.toDp() }
        // Size each item so a row of media fits the measured header width
        val mediaSize = (widthDp.value - (totalMedia - 1) * mediaPadding.value - 2 * 16f) / mediaColumns
        // chunked(4) splits the items into rows. Six items on a large window become one row of
        // four and one row of two.
        truncatedMedia.chunked(mediaColumns).forEach {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                it.forEach { post ->
                    SharedMedia(post, mediaSize.dp, mediaPadding, sharedListState)
                }
            }
        }
    } else {
        Text(
            stringResource(R.string.circle_feed_drawer_missing_media),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Same pattern as the activity section for notes: up to three shown, view-all text only when there
 * are more, and a placeholder when the list is empty.
 */
@Composable
fun DrawerNotes(
    notesFlow: StateFlow<List<PostPlus>>,
    sharedListState: SharedListState,
    onViewAllClick: (SharedListType) -> Unit,
) {
    val notes by notesFlow.collectAsStateWithLifecycle()
    DrawerSectionHeader(
        stringResource(R.string.circle_feed_drawer_notes),
        notes.size > 3,
        onClick = { onViewAllClick(SharedListType.NOTES) }
    )
    val truncatedNotes = notes.take(3)
    if (notes.isNotEmpty()) {
        truncatedNotes.forEach {
            SharedItem(it, sharedListState)
        }
    } else {
        Text(
            stringResource(R.string.circle_feed_drawer_missing_notes),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Wraps PaddedSectionHeader so the action text is "view all" only when isViewAll is true and null
 * otherwise. It also reports the header's pixel width on every size change.
 */
@Composable
fun DrawerSectionHeader(
    title: String,
    isViewAll: Boolean,
    onWidthChanged: (Int) -> Unit = {},
    onClick: () -> Unit,
) {
    // The default onWidthChanged does nothing, so only DrawerMedia, which passes its own callback,
    // uses the measured width.
    PaddedSectionHeader(
        title,
        actionText = if (isViewAll) stringResource(R.string.action_view_all) else null,
        modifier = Modifier.onSizeChanged { onWidthChanged(it.width) },
        onAction = onClick
    )
}
