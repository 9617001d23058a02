/*
 * Renders the home list of thoughts under a top app bar with a search field, and every screen
 * value comes from ThoughtsViewModel flows. The fragment hands its view model to ThoughtsPage and
 * forwards onLeave to it. ThoughtsPage collects the search text, the thoughts list and an optional
 * empty state, and hides the create button and prompt while a non-blank search is active. Search
 * text travels down as a Hoisted value, so the app bar keeps only whether the field is open, and
 * every edit goes back through onSearchTextChange. Each thought becomes a ThoughtCard whose
 * subtitle chooses a date label from the note date, or else from the creation time. A second
 * layout combines creation buttons, suggestion pills, collection rows and a multi-button FAB with
 * the same app bar.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.valnoria.gliv.ui.util.OnLeave
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.TextSnippet
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import java.time.LocalDate
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem
import org.valnoria.gliv.ui.compose.multifab.MultiFloatingActionButton
import org.valnoria.gliv.ui.compose.multifab.MultiFabState
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.compose.theme.glivColorSocial
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Fragment that hosts the compose page, with Hilt injection, and shows the bottom navigation bar.
 */
@AndroidEntryPoint
class ThoughtsCompose : Hilt_ThoughtsCompose(), OnLeave {

    override val showNavBar = true
    override val screenName = "Thoughts List"
    /**
     * Scoped to this fragment by viewModels(), so ThoughtsPage and onLeave act on the same
     * instance.
     */
    private val viewModel: ThoughtsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ThoughtsPage(viewModel)
    }

    /**
     * Hands back the view model's Job, so the caller can wait for or cancel whatever the view
     * model starts when the screen is left.
     */
    override fun onLeave(): Job = viewModel.onLeave()

    companion object {
        private const val HAS_DIRECTED = "has-redirected"
    }
}

@Composable
internal fun ThoughtsPage(viewModel: ThoughtsViewModel) {

    val navigator = LocalNavigator.current
    // The "" initial value means the first frame is never in search mode, whatever the flow emits
    // later.
    val search = viewModel.searchTextFlow.collectAsState("")
    // Whitespace-only text counts as not searching, so typing "  " still shows the FAB and the
    // prompt.
    val isSearching = search.value.isNotBlank()
    // Seeding with thoughtsCache shows the last known list on the first frame instead of an empty
    // one, which would briefly show the empty state.
    val thoughtsState = viewModel.thoughtsFlow.collectAsState(viewModel.thoughtsCache)
    // The value may be null, and then nothing is shown for an empty list.
    val emptyState = viewModel.emptyState.collectAsState()

    // LocalNavigator can be null, and the safe call then makes the click do nothing.
    val onCreateThoughtClick: () -> Unit = {
        navigator?.navigateSafely(navigator.deepLinks.thoughtCreate())
    }

    Scaffold(
        topBar = {
            AppBar(search = Hoisted(search.value, viewModel::onSearchTextChange))
        },
        floatingActionButton = {
            if (!isSearching) {
                FloatingActionButton(
                    onClick = onCreateThoughtClick,
                ) {
                    Icon(Icons.Default.Add, stringResource(R.string.thought_action_create))
                }
            }
        },
        content = {
            LazyColumn {
                // The prompt is the first list row and is left out while searching, so results
                // start at the top.
                if (!isSearching) {
                    item {
                        ThoughtPrompt(onCreateThoughtClick)
                    }
                }
                val thoughts = thoughtsState.value
                // The empty-state row appears only when the list is empty and the view model
                // supplies a state. With no state, an empty list shows just the prompt, or nothing
                // at all while searching.
                if (thoughts.isEmpty()) {
                    emptyState.value?.let { state ->
                        item { EmptyStateView(state) }
                    }
                }
                items(thoughts) { thought ->
                    ThoughtCard(Hoisted(thought) { viewModel.onThoughtClick(it, navigator) })
                }
            }
        }
    )
}

/**
 * Takes its view model from viewModel() instead of a parameter and swaps the list for the creation
 * section with a multi-button FAB.
 */
@Composable
private fun ThoughtsPage2x() {

    val model: ThoughtsViewModel = viewModel()
    val search = model.searchTextFlow.collectAsState("")
    // Remembered here so both scrims and the FAB share one expanded/collapsed value, starting
    // collapsed.
    val fabState = remember { mutableStateOf(MultiFabState.COLLAPSED) }

    Scaffold(
        topBar = {
            AppBar(search = hoist(search.value, model::onSearchTextChange))
            if (fabState.value == MultiFabState.EXPANDED) {
                // Half-transparent strip over the 56dp Material top bar while the FAB is expanded.
                // Tapping it collapses the FAB instead of reaching the bar's actions.
                Box(Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(MaterialTheme.colors.background.copy(alpha = 0.5f))
                    .clickable { fabState.value = MultiFabState.COLLAPSED })
            }
        },
        floatingActionButton = {
            MultiFloatingActionButton(
                items = listOf(
                    MultiFabItem(
                        key = "ADD_PHOTO",
                        icon = Icons.Filled.PhotoCamera,
                        label = stringResource(R.string.thoughts_creation_add_photo),
                        labelContentDescription = stringResource(R.string.thoughts_creation_add_photo_acc),
                    ),
                    MultiFabItem(
                        key = "ADD_NEW",
                        icon = Icons.Filled.TextSnippet,
                        label = stringResource(R.string.thoughts_creation_create_new),
                        labelContentDescription = stringResource(R.string.thoughts_creation_add_new_acc),
                    )
                ), fabState = fabState.value,
                stateChanged = { newState -> fabState.value = newState },
                onFabItemClicked = { },
                icon = rememberVectorPainter(Icons.Filled.Add),
                contentDescription = stringResource(R.string.thoughts_fab_acc),
            )
        },
        content = {
            CreationSection(model)
            if (fabState.value == MultiFabState.EXPANDED) {
                // Drawn after CreationSection so it sits on top and catches taps on the content,
                // which then only collapse the FAB.
                Box(Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = 0.5f))
                    .clickable { fabState.value = MultiFabState.COLLAPSED })
            }
        }
    )
}

@Composable
private fun AppBar(
    search: Hoisted<String>
) {
    // Whether the field is open lives only here, so it resets to closed if AppBar leaves
    // composition, while the text stays in the view model.
    val showSearch = remember { mutableStateOf(false) }

    // Back is intercepted only while the field is open. It closes the field and clears the text,
    // so the list returns unfiltered instead of the screen being left.
    BackHandler(
        enabled = showSearch.value,
        onBack = {
            showSearch.value = false
            search.onChange("")
        },
    )

    // The same colour fills the bar and the text field's background, so the open field blends into
    // the bar.
    val background = LocalAppColors.current.glivNavigationBarBackground

    TopAppBar(
        title = {
            Text(stringResource(R.string.app_name))
        },
        actions = {
            AppBarActions(
                background,
                search,
                showSearch = hoist(showSearch.value) { show ->
                    showSearch.value = show
                    // Closing through the arrow also clears the text, matching Back, so a hidden
                    // field never leaves the list filtered.
                    if (!show) {
                        search.onChange("")
                    }
                }
            )
        },
        backgroundColor = background,
    )
}

@Composable
private fun RowScope.AppBarActions(
    background: Color,
    search: Hoisted<String>,
    showSearch: Hoisted<Boolean>,
) {
    if (showSearch.value) {
        // Remembered inside the open branch, so a fresh requester is made each time the field
        // opens.
        val focusRequester = remember { FocusRequester() }

        TextField(
            value = search.value,
            onValueChange = { search.onChange(it) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            placeholder = {
                Text(stringResource(R.string.search))
            }, leadingIcon = {
                IconButton(onClick = { showSearch.onChange(false) }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.info_navigate_back_acc))
                }
            }, colors = TextFieldDefaults.textFieldColors(
                backgroundColor = background,
            )
        )

        // Keyed on Unit, this runs once each time the open branch enters composition, moving focus
        // into the field on every opening but not on every keystroke.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Clear appears only when there is text. It empties the text and keeps the field open,
        // unlike the back arrow.
        if (search.value.isNotEmpty()) {
            IconButton(onClick = { search.onChange("") }) {
                Icon(Icons.Default.Clear, stringResource(R.string.thoughts_fab_clear_search))
            }
        }
    } else {
        IconButton(onClick = { showSearch.onChange(true) }) {
            Icon(Icons.Default.Search, stringResource(R.string.search))
        }
    }
}

/**
 * The whole section, collections included, scrolls as one column. The rows are composed eagerly,
 * not lazily.
 */
@Composable
private fun CreationSection(model: ThoughtsViewModel) {
    val scrollState = rememberScrollState()
    Column(modifier = Modifier
        .verticalScroll(scrollState)
        .padding(horizontal = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.thoughts_creation_section_title),
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6
        )
        Row(modifier = Modifier.padding(8.dp)) {
            CreationButtonCard(
                modifier = Modifier.weight(1f),
                textId = R.string.thoughts_creation_create_new,
                icon = Icons.Filled.TextSnippet,
                color = MaterialTheme.colors.primary,
                contentDescription = R.string.thoughts_creation_add_new_acc,
                onClick = model::onAddNewClick,
            )
            // add a 4dp padding in between
            Spacer(modifier = Modifier.padding(4.dp))
            CreationButtonCard(
                modifier = Modifier.weight(1f),
                textId = R.string.thoughts_creation_add_photo,
                icon = Icons.Filled.PhotoCamera,
                color = glivColorSocial,
                contentDescription = R.string.thoughts_creation_add_photo_acc,
                onClick = model::onAddPhotoClick,
            )
        }
        SuggestionPillsList(
            modifier = Modifier.padding(8.dp),
            list = hoistList(model.getSuggestionList, model::onSuggestionPillClick)
        )
        CollectionsSections(model)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
private fun CreationButtonCard(
    modifier: Modifier,
    @StringRes textId: Int,
    icon: ImageVector,
    color: Color,
    @StringRes contentDescription: Int,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick.invoke() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = stringResource(contentDescription),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                tint = color,
            )
            Text(
                text = stringResource(textId),
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
            )
        }
    }
}

@Composable
private fun SuggestionPillsList(
    modifier: Modifier,
    list: HoistedList<String>,
) {
    // FlowRow wraps pills onto new lines when the row is full, instead of cutting them off.
    FlowRow(modifier = modifier) {
        list.values.forEach {
            // Every pill shares the list's onChoice, so the callback tells pills apart only by the
            // value hoisted with it.
            SuggestionPill(Hoisted(it, list.onChoice))
        }
    }
}

@Composable
private fun SuggestionPill(
    text: Hoisted<String>,
) {
    val cardColor = LocalAppColors.current.glivSecondaryBackground
    val cardShape = RoundedCornerShape(12.dp)
    Card(modifier = Modifier
        .padding(4.dp)
        .clickable { text.onAction() },
        shape = cardShape,
        backgroundColor = cardColor,
    ) {
        // A single ellipsised line keeps a long suggestion from growing the pill taller than its
        // neighbours.
        Text(
            text = text.value,
            modifier = Modifier.padding(4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun CollectionsSections(model: ThoughtsViewModel) {
    // Weights 6 and 2 give the title three quarters of the row width and the edit link one
    // quarter, with the link right-aligned.
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = stringResource(R.string.thoughts_collection_title),
            modifier = Modifier.weight(6f),
            style = MaterialTheme.typography.subtitle1,
        )
        Text(
            text = stringResource(R.string.thoughts_collection_edit),
            Modifier
                .padding(top = 16.dp, end = 16.dp)
                .weight(2f)
                .clickable { model.onEditCollectionsClick() },
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.button
        )
    }
    Divider(modifier = Modifier.padding(vertical = 8.dp), thickness = 1.dp)
    CollectionSectionList(
        HoistedList(model.thoughtsCollectionList, model::onCollectionItemClick),
        onCreateCollectionClick = model::onCreateCollectionClick,
        onCollectionItemMoreClick = model::onCollectionItemMoreClick
    )
}

@Composable
private fun CollectionSectionList(
    list: HoistedList<String>,
    onCreateCollectionClick: () -> Unit,
    onCollectionItemMoreClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCreateCollectionClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.thoughts_collection_add_acc),
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            tint = MaterialTheme.colors.primary,
        )
        Text(
            text = stringResource(R.string.thoughts_collection_add),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // The first collection never shows the more icon: for ["A", "B"], A gets none and B gets one.
    list.values.forEachIndexed { i, item ->
        CollectionSectionListItem(
            hoist(item, list.onChoice),
            showMoreIcon = i > 0,
            onCollectionItemMoreClick = onCollectionItemMoreClick
        )
    }
}

@Composable
private fun CollectionSectionListItem(
    name: Hoisted<String>,
    showMoreIcon: Boolean = true,
    onCollectionItemMoreClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { name.onAction() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative only, so it has no content description.
        Icon(
            imageVector = Icons.Outlined.Folder,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .weight(1f), // TODO: replace weight with minimumWidth
            tint = MaterialTheme.colors.primary,
        )
        Column(modifier = Modifier.weight(6f)) {
            Text(
                text = name.value
            )
            Text(
                text = stringResource(R.string.thoughts_collection_entries),
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.caption
            )
        }
        if (showMoreIcon) {
            // The icon has its own clickable inside the row's clickable. A tap on it goes to
            // onCollectionItemMoreClick, not to the row's name action.
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(R.string.thoughts_collection_add_acc),
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(1f)
                    .clickable { onCollectionItemMoreClick.invoke() },
            )
        }
    }
}

@Composable
internal fun ThoughtPrompt(
    onCreate: () -> Unit,
) {
    Text(stringResource(R.string.thoughts_prompt),
        modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp),
        style = MaterialTheme.typography.h6
    )
    // One string serves as both the icon's content description and the row label.
    val create = stringResource(R.string.thought_action_create)
    Row(modifier = Modifier
        .clickable { onCreate() }
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, top = 22.dp, bottom = 22.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier
            .clip(CircleShape)
            .background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                Icons.Default.Add, create,
                tint = MaterialTheme.colors.onPrimary,
            )
        }
        Text(create, Modifier.padding(start = 16.dp))
    }
}

@Composable
fun ThoughtCard(
    item: Hoisted<ThoughtItem>,
    modifier: Modifier = Modifier,
    actions: (@Composable (Hoisted<ThoughtItem>) -> Unit)? = null
) {
    val thought = item.value.thought

    Card(modifier = modifier.clickable { item.onAction() }) {
        Row(modifier = Modifier.padding(top = 14.dp, bottom = 14.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // A thought with an occurrence gets a 6dp error-coloured dot with 5dp padding on each
            // side: 5 + 6 + 5 = 16dp, the same width as the spacer otherwise used, so titles line
            // up either way.
            if (item.value.occurrence != null) {
                Box(Modifier
                    .padding(5.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.error))
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Only the first image item is shown, as a 48dp thumbnail. A thought without images
            // takes no space here.
            val imageItem = thought.items.firstOrNull { it.type == NoteItem.Type.IMAGE }
            if (imageItem != null) {
                // The renditions are wrapped and passed to Coil as the request data, with the
                // current context.
                val imageRenditions = ImageRenditions(imageItem.renditions)
                Image(painter = rememberImagePainter(ImageRequest.Builder(LocalContext.current).data(imageRenditions).build()), contentDescription = stringResource(R.string.post_photo_acc), modifier = Modifier
                    .padding(end = 16.dp)
                    .size(48.dp))
                }
            // weight(1f) lets the text column take the remaining width, so the actions slot keeps
            // its own size.
            Column(modifier = Modifier.weight(1f)) {
                // The text comes from thought.title, but the weight depends on note.title. A null
                // or blank note title shows in normal weight, any other in bold, capped at two
                // lines.
                Text(
                    thought.title,
                    style = if (thought.note.title == null || thought.note.title.isBlank()) MaterialTheme.typography.body1 else MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2)
                ThoughtCardSubtitle(thought)
            }

            if (actions != null) {
                actions(item)
            }
        }
    }
}

@Composable
private fun ThoughtCardSubtitle(thought: NotePlus) {
    Row(modifier = Modifier.padding(top = 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconColor = LocalAppColors.current.glivTextColorSecondary
        // True only when the goal icon was drawn.
        val showSeparator = if (thought.hasGoal) {
            Icon(painterResource(R.drawable.ic_goal_24dp),
                contentDescription = stringResource(R.string.thought_reminder_acc),
                modifier = Modifier.size(12.dp),
                tint = iconColor)
            true
        } else false

        // True when either icon was drawn: goal only gives true through showSeparator, and neither
        // gives false.
        val showSeparator2 = if (thought.hasReminder) {
            Icon(Icons.Outlined.Notifications,
                contentDescription = stringResource(R.string.thought_reminder_acc),
                modifier = Modifier.size(12.dp),
                tint = iconColor)
            true
        } else showSeparator

        // The bullet separates the icons from the date text and is left out when no icon precedes
        // it.
        val prefix = if (showSeparator2) " \u2022 " else ""
        // The date is read at composition and not observed, so "today" labels change only when the
        // card recomposes.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val startOfToday = today.atStartOfDay()
        val endOfToday = today.atEndOfDay()
        val startOfYesterday = yesterday.atStartOfDay()

        val creationDate = thought.note.creationDate
        // Used only for the created-today and created-yesterday labels, which show the time, not
        // the date.
        val creationTime = creationDate.toLocalTime()
        val noteDate = thought.note.noteDate

        // Branch order makes noteDate win: any non-null note date is labelled from it, and
        // creationDate is used only when noteDate is null. For example, a note dated yesterday but
        // created today reads as yesterday.
        val text = when {
            noteDate == today -> stringResource(R.string.thought_set_today)
            noteDate == yesterday -> stringResource(R.string.thought_set_yesterday)
            noteDate != null -> formatMedium(noteDate)
            // The today window includes both ends, from the start of the day to atEndOfDay. A note
            // created today at 09:30 gets the created-today string with 09:30 in short format.
            creationDate >= startOfToday && creationDate <= endOfToday -> stringResource(R.string.thought_created_today, formatShort(creationTime))
            // Half-open window: from the start of yesterday up to, but not including, the start of
            // today. Anything earlier, or later than today, falls to the medium-format creation
            // date.
            creationDate >= startOfYesterday && creationDate < startOfToday -> stringResource(R.string.thought_created_yesterday, formatShort(creationTime))
            else -> formatMedium(creationDate)
        }

        Text(text = prefix + text,
            color = iconColor,
            style = MaterialTheme.typography.caption)
    }
}
