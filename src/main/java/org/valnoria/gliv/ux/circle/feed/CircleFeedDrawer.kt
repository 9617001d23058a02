/*
 * Builds the side drawer of a circle feed in Compose: a top bar with close, notification and
 * code-of-conduct buttons above a scrolling column of description, activity, notes, media and
 * discover sections, with dividers between them. Every composable gets CircleFeedViewModel through
 * viewModel(), which returns the same instance for the same ViewModelStoreOwner, so all sections
 * read one shared state and send their clicks back to it. Each list section collects a flow from
 * the view model, starting from an empty list. It shows a short preview, adds a view-all action
 * when the list is longer than the preview, and shows a placeholder text when the list is empty.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.isTablet
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.limit

@Composable
fun DrawerContents() {

    val coroutineScope = rememberCoroutineScope()

    val viewModel = viewModel<CircleFeedViewModel>()

    // Back presses are intercepted only while drawerIsOpen is true; when the drawer is closed they
    // fall through to other handlers. Closing is launched from a scope tied to this composition
    // because the handler callback is not itself a coroutine.
    BackHandler(viewModel.drawerIsOpen) {
        coroutineScope.launch {
            viewModel.drawerClose()
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Scaffold(
            topBar = { AppBar() },
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    // Sections appear in this fixed order, each separated from the next by a
                    // divider in the modal divider colour.
                    DrawerDescription()

                    Divider(
                        color = LocalAppColors.current.glivModalDivider,
                    )

                    DrawerActivity()

                    Divider(
                        color = LocalAppColors.current.glivModalDivider,
                    )

                    DrawerNotes()

                    Divider(
                        color = LocalAppColors.current.glivModalDivider,
                    )

                    DrawerMedia()

                    Divider(
                        color = LocalAppColors.current.glivModalDivider,
                    )

                    DrawerDiscover()
                }
            },
        )
    }
}

@Composable
private fun DrawerDescription() {

    val viewModel = viewModel<CircleFeedViewModel>()

    // Maps the circle flow to its description. The initial "" and the Elvis fallback both yield
    // "", so a missing circle, a missing description or a flow that has not emitted yet all end in
    // the blank branch below.
    val description = viewModel.circlePlusFlow
        .map { it?.circle?.description }
        .collectAsState(initial = "").value ?: ""

    val isCircleAdmin by viewModel.isCircleAdminFlow()
        .collectAsState(initial = false)

    // Only circle admins get the header action that calls onEditDescription; everyone else sees
    // the title alone.
    if (isCircleAdmin) {
        PaddedSectionHeader(
            text = stringResource(R.string.circle_feed_drawer_description),
            actionText = stringResource(R.string.circle_feed_drawer_description_action),
            onAction = {
                viewModel.onEditDescription()
            },
        )
    } else {
        PaddedSectionHeader(
            text = stringResource(R.string.circle_feed_drawer_description),
        )
    }

    when {
        // isBlank also matches whitespace-only text, so a description of "  " shows the
        // secondary-coloured placeholder instead of empty space.
        description.isBlank() -> {
            val missingDescriptionText = stringResource(R.string.circle_feed_drawer_missing_description)

            Text(
                text = missingDescriptionText,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                color = LocalAppColors.current.glivTextColorSecondary,
            )
        }

        else -> {
            Text(
                text = description,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                color = MaterialTheme.colors.onBackground,
            )
        }
    }
}

@Composable
private fun DrawerActivity() {

    val viewModel = viewModel<CircleFeedViewModel>()

    val activities by viewModel.drawerActivitiesFlow
        .collectAsState(initial = listOf())

    // The view-all action appears only when there are more items than the preview of three. For
    // example, four activities show it and three do not. It opens the ACTIVITY list.
    DrawerSectionHeader(
        title = stringResource(R.string.circle_feed_drawer_activities),
        showViewAll = activities.size > 3,
        onViewAllClicked = {
            viewModel.onViewAllClicked(SharedItemsType.ACTIVITY)
        },
    )

    val activitiesLimit = activities.limit(3)

    // The empty check is made on the full list rather than the limited one; an empty list shows
    // the placeholder text instead of items.
    if (activities.isNotEmpty()) {
        activitiesLimit.forEach {
            SharedItem(it, viewModel)
        }
    } else {
        val missingActivitiesText = stringResource(R.string.circle_feed_drawer_missing_activity)
        Text(
            text = missingActivitiesText,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            color = LocalAppColors.current.glivTextColorSecondary,
        )
    }
}

@Composable
private fun DrawerNotes() {

    val viewModel = viewModel<CircleFeedViewModel>()

    val notes by viewModel.drawerNotesFlow
        .collectAsState(initial = listOf())

    // Follows the same preview, view-all and placeholder pattern as activities, opening the NOTES
    // list.
    DrawerSectionHeader(
        title = stringResource(R.string.circle_feed_drawer_notes),
        showViewAll = notes.size > 3,
        onViewAllClicked = {
            viewModel.onViewAllClicked(SharedItemsType.NOTES)
        },
    )

    val notesLimit = notes.limit(3)

    if (notes.isNotEmpty()) {
        notesLimit.forEach {
            SharedItem(it, viewModel)
        }
    } else {
        val missingNotesText = stringResource(R.string.circle_feed_drawer_missing_notes)
        Text(
            text = missingNotesText,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            color = LocalAppColors.current.glivTextColorSecondary,
        )
    }
}

@Composable
private fun DrawerMedia() {
    val sidePadding = 16.dp
    val spaceBetweenItems = 2.dp
    val isTabletSize = isTablet()
    // Tablets get eight cells and phones four. This count sets both how many media items are kept
    // for the preview and the threshold for showing view-all.
    val numberOfCells = if (isTabletSize) 8 else 4

    val viewModel = viewModel<CircleFeedViewModel>()

    val media by viewModel.drawerMediaFlow
        .collectAsState(initial = listOf())

    // measured width of the section header, in pixels
    val drawerWidth = remember { mutableStateOf(0) }

    // The header reports its measured width through onWidthChanged, and that width is used below
    // as the space available for each row of media.
    DrawerSectionHeader(
        title = stringResource(R.string.circle_feed_drawer_media),
        showViewAll = media.size > numberOfCells,
        onWidthChanged = { drawerWidth.value = it },
        onViewAllClicked = {
            viewModel.onViewAllClicked(SharedItemsType.MEDIA)
        },
    )

    val mediaLimit = media.limit(numberOfCells)

    // Until the header has been measured the stored width is 0, so the first composition shows the
    // placeholder even when media exist. The onSizeChanged update then triggers a recomposition
    // into the grid.
    if (media.isNotEmpty() && drawerWidth.value > 0) {
        // Converts the stored pixel width to dp, subtracts the gaps between cells and both side
        // paddings, and divides what is left by four. For a phone (4 cells) and a 360dp header:
        // 360 - 2×3 - 16×2 = 322dp, and 322 / 4 = 80.5dp per cell.
        val width = (with(LocalDensity.current) { drawerWidth.value.toDp() } - (spaceBetweenItems * (numberOfCells - 1)) - sidePadding.times(2))
            .div(4)

        // Splits the preview into rows of four. Each row is padded horizontally by sidePadding,
        // matching the padding subtracted in the width calculation.
        mediaLimit.chunked(4).forEach {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = sidePadding,
                        vertical = 10.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The index passed to SharedMedia is the item's position within its row (0 to 3),
                // not its position in the whole media list.
                it.forEachIndexed { index, post ->
                    SharedMedia(
                        post = post,
                        index = index,
                        width = width,
                        space = spaceBetweenItems,
                        viewModel = viewModel,
                    )
                }
            }
        }
    } else {
        val missingMediaText = stringResource(R.string.circle_feed_drawer_missing_media)
        Text(
            text = missingMediaText,
            modifier = Modifier
                .padding(
                    start = sidePadding,
                    top = 10.dp,
                    end = sidePadding,
                    bottom = 0.dp
                ),
            color = LocalAppColors.current.glivTextColorSecondary,
        )
    }
}

@Composable
private fun DrawerDiscover() {

    val viewModel = viewModel<CircleFeedViewModel>()

    val discover by viewModel.drawerDiscoverFlow
        .collectAsState(initial = listOf())

    // Follows the same preview, view-all and placeholder pattern as activities, opening the
    // DISCOVER list.
    DrawerSectionHeader(
        title = stringResource(R.string.circle_feed_drawer_discover_articles),
        showViewAll = discover.size > 3,
        onViewAllClicked = {
            viewModel.onViewAllClicked(SharedItemsType.DISCOVER)
        },
    )

    val discoverLimit = discover.limit(3)

    if (discover.isNotEmpty()) {
        discoverLimit.forEach {
            SharedItem(it, viewModel)
        }
    } else {
        val missingArticlesText = stringResource(R.string.circle_feed_drawer_missing_articles)
        Text(
            text = missingArticlesText,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            color = LocalAppColors.current.glivTextColorSecondary,
        )
    }
}

@Composable
private fun DrawerSectionHeader(
    title: String,
    showViewAll: Boolean,
    onWidthChanged: (width: Int) -> Unit = {},
    onViewAllClicked: () -> Unit = {},
) {
    // onSizeChanged passes the header's width in pixels whenever its size changes. The default
    // no-op callback means only DrawerMedia makes use of it. The action text is null when
    // showViewAll is false, while onAction is wired either way.
    PaddedSectionHeader(
        modifier = Modifier
            .onSizeChanged {
                onWidthChanged(it.width)
            },
        text = title,
        actionText = if (showViewAll) stringResource(R.string.action_view_all) else null,
        onAction = { onViewAllClicked() },
    )
}

@Composable
private fun AppBar() {

    val viewModel = viewModel<CircleFeedViewModel>()

    // collectAsState with no initial value reads the flow's current value, which is only possible
    // because isNotificationEnabledFlow returns a StateFlow.
    val showNotification by viewModel.isNotificationEnabledFlow()
        .collectAsState()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    TopAppBar(
        title = {
            Text(text = stringResource(R.string.circle_feed_drawer_title))
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Closes the drawer the same way the back handler does, in a coroutine
                        // launched from this composable's scope.
                        viewModel.drawerClose()
                    }
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.Menu,
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                },
            )
        },
        actions = {
            IconButton(
                onClick = {
                    viewModel.onToggleNotification()
                },
            ) {
                Icon(
                    imageVector = if (showNotification) {
                        Icons.Filled.Notifications
                    } else {
                        Icons.Outlined.Notifications
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }

            IconButton(
                onClick = {
                    viewModel.externalIntents.openUrl(context, viewModel.codeOfConductUrl)
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                }
            )
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}
