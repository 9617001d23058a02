/*
 * Renders the main thoughts screen in Compose from a ThoughtMainState, plus its app bar and a
 * multi-action create button. ThoughtMainPanel draws ThoughtPageContent and then the collection
 * dialogs. The page is one scrolling column: creation cards, suggestion pills, upcoming reminders
 * and the collections list. Reminders, the "view all" flag, tags and the thought count come from
 * state flows collected with collectAsStateWithLifecycle, so they follow the lifecycle. User
 * actions never change data here; every click is passed back through a state callback, a navigator
 * route or the onFirstItem hook.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.TextSnippet
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.datetime.toKotlinLocalDateTime
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import org.valnoria.gliv.model.data.EntryOrigin
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem
import org.valnoria.gliv.ui.compose.multifab.MultiFabState
import org.valnoria.gliv.ui.compose.multifab.MultiFloatingActionButton
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import org.valnoria.gliv.ux.nav.SettingsIconButton
import org.valnoria.gliv.ux.thought.collection.CollectionDialogs
import org.valnoria.gliv.ux.thought.collection.CollectionsEditRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeState
import org.valnoria.liv.R

/**
 * Builds the list row that stands for every thought at once. The supporting text picks its noun
 * from the count, so 1 gives "1 thought, " and 0 or 3 give "0 thoughts, " or "3 thoughts, ".
 */
@Composable
fun AllCollectionItem(
    thoughtCount: Int,
    onClick: () -> Unit,
) {
    // Resolved once so the same string serves as both the headline and the icon's content
    // description.
    val text = stringResource(R.string.thoughts_collection_view_all)
    ListItem(
        headlineContent = { Text(text) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        supportingContent = {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = thoughtCount
                    .toString()
                    .plus(if (thoughtCount == 1) " thought" else " thoughts")
                    .plus(", "),
            )
        },
        leadingContent = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = text) },
    )
}

/**
 * Shows an overflow button whose dropdown offers rename and delete. The open flag lives only in
 * this composable, so each row keeps its own menu state.
 */
@Composable
fun CollectionItemActions(
    onDelete: () -> Unit,
    onRename: () -> Unit,
) {
    var showMenu by remember { mutableStateOf(false) }
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            onClick = { showMenu = true },
        ) {
            Icon(Icons.Filled.MoreVert, stringResource(R.string.thoughts_collection_item_actions))
        }

        DropdownMenu(
            modifier = Modifier.background(
                MaterialTheme.colorScheme.surface,
                RectangleShape,
            ),
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
        ) {
            // Each item runs its callback first and then closes the menu. Tapping outside closes
            // it through onDismissRequest without calling either callback.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.thoughts_collection_rename)) },
                onClick = {
                    onRename()
                    showMenu = false
                },
                trailingIcon = {
                    Icon(Icons.Filled.DriveFileRenameOutline, "")
                },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.thoughts_collection_delete)) },
                onClick = {
                    onDelete()
                    showMenu = false
                },
                trailingIcon = {
                    Icon(Icons.Filled.DeleteForever, "")
                },
            )
        }
    }
}

/**
 * Draws a fixed "create new" row, then the all-thoughts row, then one row per collection in the
 * order given. With an empty list only the first two rows appear.
 */
@Composable
fun CollectionSectionList(
    collections: List<TagPlus>,
    onCreateClick: () -> Unit,
    onDeleteClick: (TagPlus) -> Unit,
    onRenameClick: (TagPlus) -> Unit,
    onAllCollectionClick: () -> Unit,
    thoughtCount: Int,
    onClick: (TagPlus) -> Unit,
) {
    ListItem(
        headlineContent = { Text(stringResource(R.string.thoughts_collection_create_new)) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onCreateClick),
        leadingContent = { Icon(Icons.Filled.Add, contentDescription = null) },
    )
    AllCollectionItem(thoughtCount, onAllCollectionClick)
    for (collection in collections) {
        CollectionSectionListItem(
            collection = collection,
            onDeleteClick = onDeleteClick,
            onRenameClick = onRenameClick,
            onClick = onClick,
        )
    }
}

/**
 * Draws one collection row with its name cut to a single line, its thought count and, by default,
 * the rename and delete menu. Every callback receives this row's TagPlus rather than reading it
 * later.
 */
@Composable
fun CollectionSectionListItem(
    collection: TagPlus,
    showActions: Boolean = true,
    onDeleteClick: (TagPlus) -> Unit,
    onRenameClick: (TagPlus) -> Unit,
    onClick: (TagPlus) -> Unit,
) {
    // Keyed on the collection and the callback, so the click lambda stays the same across
    // recompositions until one of them changes.
    val onItemClick = remember(collection, onClick) {
        { onClick(collection) }
    }
    ListItem(
        headlineContent = {
            Text(
                collection.tag.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick),
        supportingContent = {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = collection.count
                    .toString()
                    .plus(if (collection.count == 1) " thought" else " thoughts")
                    .plus(", "),
            )
        },
        leadingContent = {
            Icon(Icons.AutoMirrored.Filled.List, contentDescription = collection.tag.name)
        },
        trailingContent = {
            CollectionItemActions(
                onDelete = { onDeleteClick(collection) },
                onRename = { onRenameClick(collection) },
            )
        },
    )
}

/**
 * Connects the collections list to ThoughtMainState and the navigator. The all-thoughts row and
 * each tag row end up in the same state.onTagClick, with different arguments.
 */
@Composable
fun CollectionsSection(state: ThoughtMainState) {
    val collections by state.allTagsFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val allThoughtsTitle = stringResource(R.string.thoughts_collection_view_all)
    val collectionsTitle = stringResource(R.string.thoughts_collection_title)

    // Despite its name, this opens the collection edit screen; the header's action uses it. With
    // no navigator in the composition the call does nothing, and the trailing Unit gives the
    // lambda a Unit result.
    val onAllCollectionClick = remember(navigator) {
        { navigator?.navigateSafely(CollectionsEditRoute); Unit }
    }

    PaddedSectionHeader(
        title = collectionsTitle,
        onAction = { onAllCollectionClick() },
        actionText = stringResource(R.string.thoughts_collection_edit),
    )

    // The all-thoughts row sends a null tag id together with the localized "view all" title, so
    // the state can tell it apart from a real tag.
    val onCollectionClick = remember(state, allThoughtsTitle) {
        { state.onTagClick(null, allThoughtsTitle) }
    }

    // A tag row sends that tag's id and name, for example a tag named "Ideas" results in
    // onTagClick(id, "Ideas").
    val selected = remember(state) {
        { it: TagPlus ->
            state.onTagClick(it.tag.id, it.tag.name)
        }
    }

    CollectionSectionList(
        collections = collections,
        onCreateClick = state.onTagCreateClick,
        onDeleteClick = state.onTagDeleteClick,
        onRenameClick = state.onTagRenameClick,
        onAllCollectionClick = onCollectionClick,
        thoughtCount = state.allThoughtsCountFlow.collectAsStateWithLifecycle().value,
        onClick = selected,
    )
}

/**
 * Draws a bordered card whose whole inner column is clickable. textId is the visible label and acc
 * is the string resource used as the icon's content description.
 */
@Composable
fun CreationButtonCard(
    modifier: Modifier,
    textId: Int,
    icon: ImageVector,
    color: Color,
    acc: Int,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                icon,
                stringResource(acc),
                modifier = Modifier.padding(vertical = 8.dp),
                tint = color,
            )
            Text(stringResource(textId), modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 8.dp, bottom = 8.dp))
        }
    }
}

/**
 * Shows the section title and two cards of equal width, since each has weight 1f and a 4dp spacer
 * sits between them.
 */
@Composable
fun CreationSection(state: ThoughtMainState) {
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(R.string.thoughts_creation_section_title),
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onBackground,
    )
    Row(modifier = Modifier.padding(8.dp)) {
        // Both cards call state.onCreateThought with a null first argument. The second argument is
        // false here and true for the photo card, and the third is false for both.
        val onCreateThought = remember(state) {{ state.onCreateThought(null, false, false) }}
        CreationButtonCard(
            modifier = Modifier.weight(1f),
            textId = R.string.thoughts_creation_create_new,
            icon = Icons.AutoMirrored.Filled.TextSnippet,
            color = MaterialTheme.colorScheme.primary,
            acc = R.string.thoughts_creation_add_new_acc,
            onClick = onCreateThought,
        )
        Spacer(modifier = Modifier.width(4.dp))
        val onAddPhoto = remember(state) {{ state.onCreateThought(null, true, false) }}
        CreationButtonCard(
            modifier = Modifier.weight(1f),
            textId = R.string.thoughts_creation_add_photo,
            icon = Icons.Filled.PhotoCamera,
            color = AppPalette.thoughtPhoto,
            acc = R.string.thoughts_creation_add_photo_acc,
            onClick = onAddPhoto,
        )
    }
}

/**
 * Shows a reminder's title on one line and, below it, a bell icon with a due text built from the
 * occurrence's sortDateTime.
 */
@Composable
fun ReminderCard(
    goal: Occurrence,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = goal.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val dateTime = goal.sortDateTime.toKotlinLocalDateTime()
        val date = dateTime.date

        // Picks the wording by date. Today and tomorrow show only the short time. Any other date,
        // past ones included, shows the full weekday name from the "EEEE" pattern followed by the
        // medium date-time.
        val dueString = when(date) {
            LocalDate.now() -> {
                stringResource(R.string.goal_reminder_for_today, dateTime.time.formatShort())
            }
            // Tomorrow is today moved forward by a one-day duration through the project's plus
            // extension, and the result is compared with the reminder's date.
            LocalDate.now().plus(1.toDuration(DurationUnit.DAYS)) -> {
                stringResource(R.string.goal_reminder_for_tomorrow, dateTime.time.formatShort())
            }
            else -> {
                val day = dateTime.date.toJavaLocalDate().format(DateTimeFormatter.ofPattern("EEEE"))
                stringResource(R.string.goal_reminder_for_date, day, dateTime.formatMedium())
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Notifications,
                contentDescription = "",
                modifier = Modifier.size(10.dp),
            )
            Text(
                text = stringResource(R.string.simple_separator_dot, dueString),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Draws one tappable pill. A tap passes the resolved text and the pill's id, an EntryOrigin, to
 * onCreateThoughtFromPill, so the new thought starts from the shown words.
 */
@Composable
fun SuggestionPill(
    pill: ThoughtPill,
    onCreateThoughtFromPill: (String, EntryOrigin) -> Unit,
) {
    val value = stringResource(pill.value)
    Card(
        modifier = Modifier
            .padding(4.dp)
            .clickable(
                onClick = remember(onCreateThoughtFromPill, value, pill.id) {{
                    onCreateThoughtFromPill(value, pill.id)
                }}
            ),
        shape = RoundedCornerShape(12.dp),
    ) {
        Text(
            text = stringResource(pill.value),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .animateContentSize(),
        )
    }
}

/**
 * Lays out the pills in a FlowRow, so pills that do not fit on the current line wrap onto the next
 * one. Pills appear in list order.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestionPillsList(
    modifier: Modifier,
    pills: List<ThoughtPill>,
    onCreateThoughtFromPill: (String, EntryOrigin) -> Unit,
) {
    FlowRow(modifier = modifier) {
        for (pill in pills) {
            Row {
                SuggestionPill(pill, onCreateThoughtFromPill)
            }
        }
    }
}

/**
 * Sets up the multi-action button with a photo item and a new-text item. A tap on an item passes
 * that item's model string, "ADD_PHOTO" or "ADD_NEW", together with initialTag to
 * onCreateThoughtClick.
 */
@Composable
fun ThoughtFloatActionButton(
    fabState: MultiFabState,
    initialTag: Uuid?,
    onCreateThoughtClick: (String, Uuid?) -> Unit,
    stateChange: (MultiFabState) -> Unit,
) {
    val multiFabList = listOf(
        MultiFabItem(
            model = "ADD_PHOTO",
            vector = Icons.Filled.PhotoCamera,
            label = stringResource(R.string.thoughts_creation_add_photo),
            contentDescription = stringResource(R.string.thoughts_creation_add_photo_acc),
        ),
        MultiFabItem(
            model = "ADD_NEW",
            vector = Icons.AutoMirrored.Filled.TextSnippet,
            label = stringResource(R.string.thoughts_creation_create_new),
            contentDescription = stringResource(R.string.thoughts_creation_add_new_acc),
        ),
    )

    MultiFloatingActionButton(
        multiFabList,
        stringResource(R.string.thoughts_fab_acc),
        fabState,
        rememberVectorPainter(Icons.Filled.Add),
        stateChanged = remember { stateChange },
        onFabItemClicked = remember (onCreateThoughtClick, initialTag) {{
            // The cast to String holds because both items above are built with string models.
            item: MultiFabItem<*> -> onCreateThoughtClick(item.model as String, initialTag)
        }}
    )
}

/**
 * Draws the app bar. The back icon appears only when onBack is given, and the search action only
 * when onSearch is given. The settings button is always shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThoughtMainAppBar(
    onSearch: (() -> Unit)?,
    onBack: (() -> Unit)? = null,
) {
    OurAppBar(
        title = { Text(stringResource(R.string.thought_nav_title)) },
        navigationIcon = if (onBack == null) null else {{ MenuIconBack(onClick = onBack) }},
        actions = {
            if (onSearch != null) {
                MenuIconButton(
                    imageVector = Icons.Filled.Search,
                    contentDescriptionId = R.string.circles_activities_search_acc,
                    onClick = onSearch,
                )
            }

            SettingsIconButton()
        },
    )
}

/**
 * Draws the page and then the collection dialogs, which are driven by state.collectionsState and
 * not by the page content.
 */
@Composable
fun ThoughtMainPanel(
    state: ThoughtMainState,
    initialTag: Uuid?,
    modifier: Modifier,
    onFirstItem: (UpcomingItem) -> Unit,
) {
    ThoughtPageContent(state, initialTag, onFirstItem, modifier)
    CollectionDialogs(state.collectionsState)
}

/**
 * Builds the scrolling column, collecting the reminders and the view-all flag from their flows.
 * Sections run from top to bottom: creation, pills, reminders, collections.
 */
@Composable
fun ThoughtPageContent(
    state: ThoughtMainState,
    initialTag: Uuid?,
    onFirstItem: (UpcomingItem) -> Unit,
    modifier: Modifier,
) {

    val scrollState = rememberScrollState()
    val reminders by state.remindersItemsFlow.collectAsStateWithLifecycle()
    val showViewAllButton by state.showViewAllRemindersFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CreationSection(state = state)

        SuggestionPillsList(
            Modifier.padding(8.dp),
            state.suggestions,
            state.onCreateThoughtFromPill,
        )

        UpcomingReminders(
            items = reminders,
            initialTag = initialTag,
            showViewAllButton = showViewAllButton,
            onViewAllButtonClick = state.onViewAll,
            onFirstItem = onFirstItem,
            onItemClick = state.onItemClick,
        )

        CollectionsSection(state)

        // Ends with a gap whose height comes from a dimension resource, so the last collection row
        // is not flush with the bottom of the scroll area.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

/**
 * Draws one upcoming item in a clickable card. A selected card uses surfaceVariant as its
 * background and an unselected one uses surface. The same colour goes to the content rows, so the
 * badge row matches the card.
 */
@Composable
fun UpcomingCard(
    item: UpcomingItem,
    isSelected: Boolean,
    modifier: Modifier,
    onClick: (UpcomingItem) -> Unit,
) {
    val cardColor = if (isSelected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    val onItemClick = remember(item, onClick) { { onClick(item) } }
    Card(
        modifier = modifier.clickable(onClick = onItemClick)
    ) {
        Column(
            modifier = Modifier
                .animateContentSize()
                .background(cardColor)
                .padding(vertical = 8.dp, horizontal = 12.dp)
        ) {
            // upcomingCardContent returns a composable lambda with a ColumnScope receiver, and it
            // is run here at once inside this Column.
            upcomingCardContent(cardColor, item)()
        }
    }
}

/**
 * Draws nothing and reports nothing when items is empty. Otherwise it shows a header, one card per
 * item and, through onFirstItem, reports the first item.
 */
@Composable
fun UpcomingReminders(
    items: List<UpcomingItem>,
    initialTag: Uuid?,
    showViewAllButton: Boolean,
    modifier: Modifier = Modifier,
    onViewAllButtonClick: () -> Unit,
    onFirstItem: (UpcomingItem) -> Unit,
    onItemClick: (UpcomingItem) -> Unit,
) {
    if (items.isNotEmpty()) {
        val title = stringResource(R.string.thoughts_reminder_title)
        // The header gets a "view all" action text only when showViewAllButton is true. Without
        // that text the header is given no label for its action.
        PaddedSectionHeader(
            title = title,
            modifier = modifier.padding(bottom = 3.dp),
            actionText = if (showViewAllButton) stringResource(R.string.action_view_all) else null,
            onAction = onViewAllButtonClick,
        )
        for(item in items) {
            // Works out whether a card is selected. With an initialTag a card is selected when its
            // occurrence's parentId equals that tag; without one, when parentId is null. So with
            // initialTag null, an item without an occurrence also counts as selected.
            val entityId = if (initialTag != null) initialTag == item.occurrence?.parentId else item.occurrence?.parentId == null
            UpcomingCard(item, entityId, modifier = modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                .fillMaxWidth(), onItemClick)
        }

        val firstItem = items.first()
        // Keyed on the first item, so onFirstItem runs when the reminders first appear and again
        // only when a different item moves to the front, not on every recomposition.
        LaunchedEffect(firstItem) {
            onFirstItem(firstItem)
        }
    }
}

/**
 * Chooses the app bar setup from the ordinal of the current list mode. Any ordinal above 4 throws
 * NoWhenBranchMatchedException.
 */
@Composable
fun ThoughtMainAppBar(state: ThoughtHomeState) {
    // The first list mode offers search, the second neither search nor back, the remaining ones a back action
    when (state.state.thoughtList.ordinal) {
        0 -> ThoughtMainAppBar(onSearch = state.onSearch)
        1 -> ThoughtMainAppBar(onSearch = null)
        // Back replaces the panels state with whatever goBack returns for the current state, given
        // whether the layout is small and focused.
        2, 3, 4 -> ThoughtMainAppBar(onSearch = null, onBack = { state.panelsState.value = state.state.goBack(state.isSmallAndFocused) })
        else -> throw NoWhenBranchMatchedException()
    }
}

// Card content of an upcoming item: an optional badge dot followed by the reminder.
internal fun upcomingCardContent(background: Color, item: UpcomingItem): @Composable ColumnScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.background(background, RectangleShape),
    ) {
        // The dot is 6dp wide with 5dp of padding on each side, 16dp in all. That equals the plain
        // spacer below, so reminder text lines up whether or not a badge is shown.
        if (item.showBadge) {
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error, RectangleShape)
            )
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }

        val occurrence = item.occurrence
        // An item without an occurrence shows only the dot or the spacer and no reminder text.
        if (occurrence != null) {
            // Weight 1f with fill set makes the reminder take all the row width left after the
            // leading dot or spacer.
            val modifier = Modifier.weight(1.0f, true).padding(top = 12.dp, end = 16.dp, bottom = 12.dp)

            ReminderCard(occurrence, modifier)
        }
    }
}
