/*
 * Builds the Compose screen that lists thoughts. ThoughtListScreen(args) gets a ThoughtListState
 * from the view model, and the other ThoughtListScreen places ThoughtListAppBar and
 * ThoughtListPanel inside MainAppScaffold. Both the bar and the list read the same state flows
 * with collectAsStateWithLifecycle, so mode, selection, search text and the thought list stay in
 * step between them. The app bar switches between a plain search bar, a titled bar with search and
 * select actions, and a selection bar with move and delete. The panel turns each ThoughtItem into
 * a ThoughtCard whose row shows an occurrence dot, the first image, a title or text, and a
 * subtitle of icons, tag and creation date.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.activity.compose.BackHandler
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.valnoria.gliv.ui.compose.scaffold.SearchField
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DriveFileMove
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.multifab.MultiFabState
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.main.ThoughtFloatActionButton
import org.valnoria.gliv.ux.thought.main.ThoughtItem
import org.valnoria.liv.R
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

/**
 * Picks the trailing app bar actions, and the order of the branches matters. Searching hides every
 * action even while selecting. Selecting replaces search and select with move and delete.
 */
@Composable
fun CollectionAppBarActions(
    searching: Boolean,
    selecting: Boolean,
    enableActions: Boolean,
    onSearch: () -> Unit,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    onMove: () -> Unit,
) {
    when {
        searching -> Unit
        selecting -> SelectActions(enableActions, onDelete, onMove)
        else -> DefaultActions(onSearch, onSelect)
    }
}

/**
 * Actions shown when neither searching nor selecting: a search icon that calls onSearch and a text
 * button that enters selection through onSelect.
 */
@Composable
fun DefaultActions(onSearch: () -> Unit, onSelect: () -> Unit) {
    MenuIconButton(
        imageVector = Icons.Filled.Search,
        contentDescriptionId = R.string.thoughts_list_action_search_acc,
        onClick = onSearch,
    )
    MenuTextButton(
        titleId = R.string.action_select,
        onClick = onSelect,
    )
}

/**
 * Titled top bar used outside the plain search mode. During selection the title counts the
 * selected thoughts; otherwise it formats tagName with totalCount, which is the size of the whole
 * list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultAppBar(
    searchText: String,
    onSearch: (String) -> Unit,
    searching: Boolean,
    selecting: Boolean,
    tagName: String,
    selectionCount: Int,
    enableActions: Boolean,
    totalCount: Int,
    onSearchClick: () -> Unit,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    onMove: () -> Unit,
    onBack: () -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val title = when {
        selecting -> stringResource(R.string.thoughts_list_selected_title, selectionCount)
        else -> stringResource(R.string.thoughts_list_title, tagName, totalCount)
    }
    val windowSize = calculateWindowSize()
    // The navigation icon is dropped only for an idle bar on a window that is not Small. For
    // example, an idle bar on a Small window still gets a back arrow, and selecting gets a close
    // icon on any window.
    val navigationIcon: (@Composable () -> Unit)? = if (!searching && !selecting && windowSize != WindowSize.Small) {
        null
    } else {
        {
            NavigationIcon(
                onBack = onBack,
                selecting = selecting,
            )
        }
    }
    // The system back gesture is intercepted exactly when a navigation icon is shown, so the
    // gesture and the icon both go through onBack. When no icon is shown, back falls through to
    // the handler below.
    BackHandler(enabled = navigationIcon != null, onBack = onBack)
    // Title and actions receive the same searching and selecting flags, so the search field and
    // the empty action area always appear together.
    OurAppBar(
        title = { Title(
            searching = searching,
            searchText = searchText,
            onSearch = onSearch,
            keyboard = keyboard,
            title = title,
        ) },
        navigationIcon = navigationIcon,
        actions = { CollectionAppBarActions(
            searching = searching,
            selecting = selecting,
            enableActions = enableActions,
            onSearch = onSearchClick,
            onSelect = onSelect,
            onDelete = onDelete,
            onMove = onMove,
        ) },
    )
}

@Composable
private fun NavigationIcon(
    onBack: () -> Unit,
    selecting: Boolean,
) {
    // Selecting offers cancel (close); otherwise the icon steps back.
    IconButton(onClick = onBack) {
        if (selecting) {
            Icon(Icons.Filled.Close, stringResource(R.string.action_cancel))
        } else {
            Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.action_back_acc))
        }
    }
}

@Composable
private fun Title(
    searching: Boolean,
    searchText: String,
    onSearch: (String) -> Unit,
    keyboard: SoftwareKeyboardController?,
    title: String,
) {
    // While searching the title is the search field; submitting only hides the keyboard.
    if (searching) {
        // keyboard?.hide() evaluates to Unit?, so the trailing Unit makes the lambda a plain () ->
        // Unit. Keying remember on the controller rebuilds the lambda only when the controller
        // changes.
        val onHideKeyboard = remember(keyboard) { { keyboard?.hide(); Unit } }
        // Every edit goes to onSearch, while the submit action only hides the keyboard.
        SearchField(searchText, onSearch, onSearch = onHideKeyboard)
    } else {
        Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Move and delete buttons for selection mode. Both stay visible but are disabled while
 * enableActions is false, and each only forwards its callback.
 */
@Composable
fun SelectActions(
    enableActions: Boolean,
    onDelete: () -> Unit,
    onMove: () -> Unit,
) {
    IconButton(
        onClick = onMove,
        enabled = enableActions,
    ) {
        Icon(
            imageVector = Icons.Outlined.DriveFileMove,
            contentDescription = stringResource(R.string.thoughts_list_action_move_acc),
        )
    }
    IconButton(
        onClick = onDelete,
        enabled = enableActions,
    ) {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = stringResource(R.string.thoughts_list_action_delete_acc),
        )
    }
}

/**
 * Draws one thought as a Card. The row content comes from ThoughtCardRow, and highlighted swaps
 * the background from surface to surfaceVariant.
 */
@Composable
fun ThoughtCard(
    item: ThoughtItem,
    highlighted: Boolean,
    onClick: (ThoughtItem) -> Unit,
    photoUtil: PhotoUtil,
    modifier: Modifier,
    selected: Boolean = false,
    highlightSelected: Boolean = false,
    onSelectThought: (ThoughtItem) -> Unit = {},
    trailingContent: (@Composable (item: ThoughtItem) -> Unit)?,
) {
    val backgroundColor = if (highlighted) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.surface
    }
    Card(
        modifier = modifier
            .clickable(onClick = remember(onClick, item) { { onClick(item) } }),
    ) {
        Row(modifier = Modifier.background(backgroundColor)) {
            // showSelected turns on the per-row selection toggle, while highlightSelected decides
            // whether that toggle is drawn checked.
            ThoughtCardRow(
                item = item,
                noteComplete = item.thought,
                photoUtil = photoUtil,
                showSelected = selected,
                highlightSelected = highlightSelected,
                onSelectThought = onSelectThought,
                trailingContent = trailingContent,
            )
        }
    }
}

@Composable
fun RowScope.ThoughtCardRow(
    item: ThoughtItem,
    noteComplete: NotePlus,
    photoUtil: PhotoUtil,
    showSelected: Boolean,
    highlightSelected: Boolean,
    onSelectThought: (ThoughtItem) -> Unit,
    trailingContent: (@Composable (item: ThoughtItem) -> Unit)?,
) {
    // A non-null occurrence draws a 6dp dot in the error color with 5dp padding on each side, 5 +
    // 6 + 5 = 16dp in total. That matches the 16dp spacer in the other branch, so the text lines
    // up whether or not the dot is shown.
    if (item.occurrence != null) {
        Box(
            modifier = Modifier
                .padding(5.dp)
                .size(6.dp)
                .clip(CircleShape)
                .background(
                    color = MaterialTheme.colorScheme.error,
                    shape = RectangleShape,
                )
        )
    } else {
        Spacer(Modifier.width(16.dp))
    }

    // Only the first IMAGE item becomes a 48dp thumbnail, loaded from whatever
    // photoUtil.localOrRemote returns for it. With no image item nothing is drawn, and the text
    // column starts right after the dot or spacer.
    noteComplete.items.firstOrNull { it.type == NoteItem.Type.IMAGE }?.let {
        Image(
            painter = rememberAsyncImagePainter(model = photoUtil.localOrRemote(it)),
            contentDescription = stringResource(R.string.post_photo_acc),
            modifier = Modifier
                .padding(end = 16.dp)
                .size(48.dp),
        )
    }

    // weight(1f) gives the text column all the width left after the leading parts and the trailing
    // toggle or content.
    Column(modifier = Modifier.weight(1f)) {
        // Bold marks a thought that has its own non-blank title. Text taken from the note text or
        // from an item's title keeps the normal weight.
        val bodyTextStyle = MaterialTheme.typography.bodyLarge.let { style ->
            if (noteComplete.note.title?.isNotBlank() == true) {
                style.copy(fontWeight = FontWeight.Bold)
            } else {
                style
            }
        }
        val reminderItem = noteComplete.items.lastOrNull { it.startDate != null && it.reminderTime != null }
        // Falls back from the note title to the note text, then to the latest titled item
        val bodyText: String? = noteComplete.note.title?.takeIf { it.isNotBlank() } ?: noteComplete.note.text?.takeIf { it.isNotBlank() } ?: noteComplete.items.lastOrNull {
            it.type != NoteItem.Type.CIRCLES && it.title?.isNotBlank() == true
        }?.title

        Text(
            text = bodyText ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyTextStyle,
        )
        ThoughtCardSubtitle(noteComplete)
    }

    // In selection mode the toggle takes the trailing slot and trailingContent is not drawn.
    // Outside selection mode, a null trailingContent leaves the slot empty.
    if (showSelected) {
        MenuIconButton(
            imageVector = if (highlightSelected) {
                Icons.Outlined.CheckCircle
            } else {
                Icons.Outlined.Circle
            },
            contentDescriptionId = R.string.action_select,
            onClick = remember(onSelectThought, item) {
                { onSelectThought(item) }
            }
        )
    } else {
        trailingContent?.invoke(item)
    }
}

/**
 * Second line of a card: optional 12dp goal and reminder icons, followed by one text holding the
 * tag name and creation date, all in the outline color.
 */
@Composable
fun ThoughtCardSubtitle(
    noteComplete: NotePlus,
) {
    Row(modifier = Modifier.padding(top = 1.dp), verticalAlignment = Alignment.CenterVertically) {
        val colorPrimary = MaterialTheme.colorScheme.outline
        // The goal icon needs at least one item that is a REFERENCE whose refType is GOAL; an item
        // of another type with refType GOAL does not count.
        val hasGoal = noteComplete.items.any { it.type == NoteItem.Type.REFERENCE && it.refType == NoteItem.RefType.GOAL }
        if (hasGoal) {
            Icon(
                painter = painterResource(R.drawable.ic_goal_24dp),
                contentDescription = stringResource(R.string.thought_has_goal_acc),
                modifier = Modifier
                    .size(12.dp),
                tint = colorPrimary,
            )
        }
        // The reminder icon appears when any item has type REMINDER, regardless of its dates.
        val hasReminder = noteComplete.items.any { it.type == NoteItem.Type.REMINDER }
        if (hasReminder) {
            Icon(
                imageVector = Icons.Outlined.Notifications,
                contentDescription = stringResource(R.string.thought_reminder_acc),
                modifier = Modifier.size(12.dp),
                tint = colorPrimary,
            )
        }
        val hasIcon = hasGoal || hasReminder
        val tagName = noteComplete.tag?.name.preferEmpty()
        // Separators are placed only between parts that are shown
        val spacer1 = if (hasIcon && tagName.isNotEmpty()) {
            " | "
        } else {
            ""
        }
        // Worked cases: with a reminder icon and tag "Work" the text is " | Work | " plus the
        // date. With the icon but no tag it is " | " plus the date. With neither, it is the date
        // alone.
        val spacer2 = if (hasIcon || tagName.isNotEmpty()) {
            " | "
        } else {
            ""
        }
        // Only today and yesterday are compared with the creation date below. Yesterday is one
        // day's Duration subtracted through the minus extension.
        val today = LocalDate.now()
        val yesterday = today.minus(1.toDuration(DurationUnit.DAYS))
        val todayStart = today.atStartOfDay()
        val todayEnd = today.atEndOfDay()
        val yesterdayStart = yesterday.atStartOfDay()
        val dateTime = noteComplete.note.creationDate
        val date = dateTime.date
        val time = dateTime.time
        // A creation date of today or yesterday shows the matching string with the short time. Any
        // other date, including a future one, shows dateTime.formatShort().
        val dateString = when (date) {
            today -> stringResource(R.string.thought_created_today, time.formatShort())
            yesterday -> stringResource(R.string.thought_created_yesterday, time.formatShort())
            else -> dateTime.formatShort()
        }
        Text(
            text = "$spacer1$tagName${spacer2}${dateString}",
            color = colorPrimary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Wraps the card list in EmptyStateLayout driven by emptyState and builds one PhotoUtil for the
 * cards.
 */
@Composable
fun ThoughtList(
    items: List<ThoughtItem>,
    emptyState: EmptyState,
    selecting: Boolean,
    selectedId: Uuid?,
    selectedItems: List<ThoughtItem>,
    modifier: Modifier,
    onCreateReminder: (ThoughtItem) -> Unit,
    onItemClick: (ThoughtItem) -> Unit,
    onSelectThought: (ThoughtItem) -> Unit,
    onEdit: (ThoughtItem) -> Unit,
    onClearHighlight: (ThoughtItem) -> Unit,
    onOpen: (ThoughtItem) -> Unit,
    onClearAllHighlights: () -> Unit,
) {
    val context = LocalContext.current
    // PhotoUtil is created once per composition with Dispatchers.IO and shared by every card.
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }
    EmptyStateLayout(
        emptyState = emptyState,
        modifier = modifier.padding(top = 16.dp),
    ) {
        ThoughtListContent(
            modifier = modifier,
            items = items,
            selectedId = selectedId,
            selectedItems = selectedItems,
            onItemClick = onItemClick,
            photoUtil = photoUtil,
            selecting = selecting,
            onSelectThought = onSelectThought,
            onEdit = onEdit,
            onOpen = onOpen,
            onClearHighlight = onClearHighlight,
            onCreateReminder = onCreateReminder,
        )
    }
    // Runs on first composition and again each time emptyState changes, clearing every highlight
    // through onClearAllHighlights.
    LaunchedEffect(emptyState) {
        onClearAllHighlights()
    }
}

/**
 * The thoughts as cards, one per item, then 80dp of blank space so the last card scrolls clear of the
 * FAB. A click opens the item; while [selecting], the card's toggle selects it. This version's cards carry
 * no per-card menu, so [onEdit], [onOpen], [onClearHighlight] and [onCreateReminder] are not offered here.
 */
@Composable
fun ThoughtListContent(
    modifier: Modifier,
    items: List<ThoughtItem>,
    selectedId: Uuid?,
    selectedItems: List<ThoughtItem>,
    onItemClick: (ThoughtItem) -> Unit,
    photoUtil: PhotoUtil,
    selecting: Boolean,
    onSelectThought: (ThoughtItem) -> Unit,
    onEdit: (ThoughtItem) -> Unit,
    onOpen: (ThoughtItem) -> Unit,
    onClearHighlight: (ThoughtItem) -> Unit,
    onCreateReminder: (ThoughtItem) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // Each card looks up its item by index. highlighted compares the note id with selectedId,
        // while highlightSelected scans selectedItems for the same id, so each card costs one pass
        // over the selection.
        items(count = items.size) { index ->
            val item = items[index]
            val thoughtId = item.thought.note.id
            ThoughtCard(
                item = item,
                highlighted = selectedId == thoughtId,
                onClick = onItemClick,
                photoUtil = photoUtil,
                modifier = Modifier
                    .padding(top = 5.dp, start = 7.dp, end = 7.dp)
                    .fillMaxWidth(),
                selected = selecting,
                highlightSelected = selectedItems.any { it.thought.note.id == thoughtId },
                onSelectThought = onSelectThought,
                trailingContent = null,
            )
        }
        item {
            Box(modifier = Modifier.fillMaxWidth().height(80.dp))
        }
    }
}

/**
 * Chooses between the plain search bar and DefaultAppBar from the mode flow, feeding both from
 * ThoughtListState.
 */
@Composable
fun ThoughtListAppBar(
    state: ThoughtListState,
    onCollectionSearch: (() -> Unit)? = null,
) {
    val thoughtListMode = state.modeFlow.collectAsStateWithLifecycle()
    val thoughtsList = state.thoughtsFlow.collectAsStateWithLifecycle()
    val searchText = state.searchTextFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val enableActions = state.enableActionsFlow.collectAsStateWithLifecycle()
    val pageTitle = state.pageTitleFlow.collectAsStateWithLifecycle()
    val searchTextFromCollection = state.searchTextFromCollectionFlow.collectAsStateWithLifecycle()
    val selecting = state.selectStateFlow.collectAsStateWithLifecycle()
    val selectedThoughts = state.selectedThoughtsFlow.collectAsStateWithLifecycle()
    val tagId = state.tagIdFlow.collectAsStateWithLifecycle()
    val keyboard = LocalSoftwareKeyboardController.current
    val navigator = LocalNavigator.current
    val windowSize = calculateWindowSize()

    when (thoughtListMode.value) {
        ThoughtListMode.Search -> {
            // ThoughtListMode.Search uses the separate SearchAppBar. Typing calls onSearch with
            // false, submitting hides the keyboard, and a back action is offered only on Small
            // windows.
            SearchAppBar(
                searchText = searchText.value,
                onChange = remember(state) { { state.onSearch(it, false) } },
                onSearch = remember(keyboard) { { keyboard?.hide() } },
                onBack = state.onBack.takeIf { windowSize == WindowSize.Small },
            )
        }
        else -> {
            // Every other mode uses DefaultAppBar. SearchInCollection turns its title into a
            // search field fed from searchTextFromCollectionFlow, with edits sent as
            // onSearch(text, true).
            DefaultAppBar(
                searchText = searchTextFromCollection.value,
                onSearch = { state.onSearch(it, true) },
                searching = thoughtListMode.value == ThoughtListMode.SearchInCollection,
                selecting = selecting.value,
                tagName = pageTitle.value,
                selectionCount = selectedThoughts.value.size,
                enableActions = enableActions.value,
                totalCount = thoughtsList.value.size,
                onSearchClick = remember(state, onCollectionSearch) { { state.onSearchClickAnalytics(); onCollectionSearch?.invoke() } },
                onSelect = { state.onSelectState(true) },
                onDelete = remember(state, context) { { state.onShowDeleteDialog(context) } },
                onMove = remember(navigator, tagId, thoughtListMode) {
                    { navigator?.navigateSafely(AddToCollectionRoute(tagId.value, thoughtListMode.value == ThoughtListMode.All)); Unit }
                },
                onBack = remember(selecting, state) {
                    {
                        if (selecting.value) {
                            state.onSelectState(false)
                        } else {
                            state.onSearch("", true)
                            state.onBack?.invoke()
                        }
                    }
                },
            )
        }
    }
}

/**
 * Floating action button bound to the current tag. Its expanded state lives in local state that
 * starts COLLAPSED and is updated through stateChange.
 */
@Composable
fun ThoughtListFab(
    state: ThoughtListState,
) {
    val tagId = state.tagIdFlow.collectAsStateWithLifecycle()
    val fabState = remember { mutableStateOf(MultiFabState.COLLAPSED) }
    ThoughtFloatActionButton(
        fabState = fabState.value,
        initialTag = tagId.value,
        onCreateThoughtClick = { id, tag -> state.onCreateThought(id != "ADD_NEW", true, tag) },
        stateChange = remember { { fabState.value = it } },
    )
}

/**
 * Collects the list, empty-state and selection flows and hands them to ThoughtList, with edit and
 * open navigation built from LocalNavigator.
 */
@Composable
fun ThoughtListPanel(
    state: ThoughtListState,
    modifier: Modifier = Modifier,
    selectedId: Uuid? = null,
    onCreateReminder: (ThoughtItem) -> Unit = {},
) {
    val context = LocalContext.current
    val emptyState = state.emptyStateFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val selecting = state.selectStateFlow.collectAsStateWithLifecycle()
    val selectedThoughts = state.selectedThoughtsFlow.collectAsStateWithLifecycle()
    val tagId = state.tagIdFlow.collectAsStateWithLifecycle()
    val thoughtsList = state.thoughtsFlow.collectAsStateWithLifecycle()
    ThoughtList(
        items = thoughtsList.value,
        emptyState = emptyState.value,
        selecting = selecting.value,
        selectedId = selectedId,
        selectedItems = selectedThoughts.value,
        modifier = modifier,
        onCreateReminder = onCreateReminder,
        onItemClick = state.onItemClick,
        onSelectThought = state.onSelectThought,
        onEdit = remember(navigator) { { navigator?.navigateSafely(ThoughtEditRoute(it.thought.note.id)); Unit } },
        onClearHighlight = remember(state) { { state.onClearFocus?.invoke(); Unit } },
        onOpen = remember(navigator) { { navigator?.navigateSafely(ThoughtDetailRoute(it.thought.note.id, null, null)); Unit } },
        onClearAllHighlights = { state.onClearFocus?.invoke() },
    )
}

/**
 * Route entry point: builds ThoughtListState once per combination of args, nav controller and view
 * model, then draws the state-based screen.
 */
@Composable
fun ThoughtListScreen(
    args: ThoughtListRoute,
    viewModel: ThoughtListViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    val navController = navigator?.navController
    // The view model receives the route args, the nav controller, a back action that pops the back
    // stack, null, and an item click that opens the thought's ThoughtDetailRoute.
    val state = remember(args, navController, viewModel) {
        viewModel.uiState(
            args,
            navigator?.navController,
            { navigator?.popBackStack(); Unit },
            null,
            { item -> navigator?.navigateSafely(ThoughtDetailRoute(item.thought.note.id, null, null)); Unit },
        )
    }

    ThoughtListScreen(
        state = state,
    )

    NavigationHandler(viewModel)
}

/**
 * Screen body driven by the state: MainAppScaffold without bottom navigation, ThoughtListAppBar as
 * the top bar, and ThoughtListPanel padded by the scaffold's inner padding so the list sits below
 * the bar.
 */
@Composable
fun ThoughtListScreen(
    state: ThoughtListState,
    modifier: Modifier = Modifier,
    onCreateReminder: (ThoughtItem) -> Unit = {},
) {
    MainAppScaffold(
        topBar = { ThoughtListAppBar(state) },
        modifier = modifier,
        showNavigation = false,
    ) { padding ->
        ThoughtListPanel(
            state = state,
            modifier = Modifier.padding(padding),
            onCreateReminder = onCreateReminder,
        )
    }
}

/**
 * Overflow menu with select, move and delete entries. Each entry runs its callback and then closes
 * the menu, and tapping outside the menu also closes it.
 */
@Composable
fun ThoughtsOptionMenu(
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    onMove: () -> Unit,
) {
    // remember without keys keeps expanded across recompositions of this menu. The state resets
    // only when the menu leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = remember { { expanded = true } }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.thoughts_list_action_overflow_acc))
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
        ) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.action_select)) },
                onClick = {
                    onSelect.invoke()
                    expanded = false
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.action_move)) },
                onClick = {
                    onMove.invoke()
                    expanded = false
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.action_delete)) },
                onClick = {
                    onDelete.invoke()
                    expanded = false
                }
            )
        }
    }
}
