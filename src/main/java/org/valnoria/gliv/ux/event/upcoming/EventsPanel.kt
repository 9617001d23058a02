/*
 * Builds the upcoming-events panel in Compose. EventsPanel collects several flows from an
 * EventsState and passes their latest values down to a create prompt, a section of event cards and
 * a horizontal row of activity ideas. Each event card sits on top of a calendar button and can be
 * dragged sideways to reveal it. An AnchoredDraggableState holds the drag offset, and its anchors
 * exist only once the button has been placed and measured. RSVP changes, event clicks and calendar
 * exports are not handled here; they are forwarded as callbacks from the state's
 * allActivitiesListState. The state is told about each resume, and the caller is told about each
 * new first item.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ui.compose.ComposePagerSnapHelper
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.SectionHeader
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.media.ui.playerDecay
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

/**
 * Icon slot for an add-to-calendar action. Its content description is read with stringResource, so
 * the lambda can only be invoked from inside a composable.
 */
val addToCalendarIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.CalendarToday,
        contentDescription = stringResource(R.string.action_add_to_calendar),
    )
}

/**
 * Fixed-width card that shows a content's title and passes that same content back through onClick.
 * The Box merges its descendants into one accessibility node labelled with the title. The Text
 * clears its own semantics, so a screen reader announces the title once, not twice.
 */
@Composable
fun ActivityIdeaCard(
    width: Dp,
    content: Content,
    modifier: Modifier = Modifier,
    onClick: (Content) -> Unit,
) {
    val cardDescription = content.title
    // Modifier order matters here. clickable wraps width and padding, so the 3dp side gaps and 5dp
    // top and bottom gaps still take clicks. The padding sits inside the fixed width, so a 215dp
    // card draws a 209dp surface.
    Card(
        modifier = modifier
            .clickable { onClick(content) }
            .width(width)
            .padding(horizontal = 3.dp, vertical = 5.dp),
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .semantics(mergeDescendants = true) { contentDescription = cardDescription },
        ) {
            Column {
                Text(
                    text = content.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(16.dp).clearAndSetSemantics { },
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Passes one card width to both ComposePagerSnapHelper and every card, so changing cardWidth
 * changes both together. The LazyRow runs on the list state that the helper hands in.
 */
@Composable
fun ActivityIdeas(list: List<Content>, onClick: (Content) -> Unit) {
    val cardWidth = 215.dp
    ComposePagerSnapHelper(cardWidth) { state ->
        LazyRow(state = state) {
            // No key is given, so the row's items are identified by their position in the list.
            // The index is ignored.
            itemsIndexed(items = list) { _, item ->
                ActivityIdeaCard(
                    width = cardWidth,
                    content = item,
                ) { onClick(it) }
            }
        }
    }
}

/**
 * When the list is empty, nothing is drawn, not even the section header.
 */
@Composable
fun ActivityIdeasSection(
    showViewAll: Boolean,
    list: List<Content>,
    modifier: Modifier,
    onClick: (Content) -> Unit,
) {
    if (list.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
            // takeIf yields null when showViewAll is false, so in that case the header receives no
            // action text.
            val viewAll = stringResource(R.string.action_view_all).takeIf { showViewAll }
            val navigator = LocalNavigator.current

            // navigator can be null. The safe call then makes the view-all action do nothing.
            PaddedSectionHeader(
                title = stringResource(R.string.circles_activity_ideas_section),
                actionText = viewAll,
                onAction = {
                    navigator?.navigateSafely(EventIdeasRoute)
                },
            )

            ActivityIdeas(list, onClick)
        }
    }
}

/**
 * Layers a calendar button under an EventCard inside a Box. height(IntrinsicSize.Min) gives the
 * Box a definite height taken from its children's minimum intrinsic heights. While the card rests
 * at Covered it is clickable. Once it has been dragged left and settled at Uncovered, the button
 * underneath is enabled instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DraggableEventCard(
    item: EventItem,
    selected: Boolean,
    modifier: Modifier,
    onRsvpChange: (EventItem, RsvpStatus) -> Unit,
    onClick: (EventItem) -> Unit,
    onCalenderAdd: (item: EventItem) -> Unit,
) {
    val density = LocalDensity.current
    // The state is remembered without keys, so it survives recomposition but keeps the density
    // captured at first composition. A release must pass 70% of the distance between anchors to
    // move on, unless the fling is faster than 0.1dp converted to pixels. For example, with a 60px
    // reveal the card must be dragged beyond 42px.
    val state = remember {
        AnchoredDraggableState(
            initialValue = CoverState.Covered,
            positionalThreshold = { totalDistance -> totalDistance * 0.7f },
            velocityThreshold = { with(density) { 0.1.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = playerDecay,
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {
        // This 1dp padding lies inside the measured area that onPlaced sees. It therefore counts
        // toward the reveal distance while shrinking the drawn background.
        val componentGap = 1
        // Calendar button that is revealed when the card is swiped aside
        Box(
            modifier = Modifier
                .onPlaced { coordinates ->
                    val revealWidth = coordinates.size.width.toFloat()
                    // Anchors are reset every time the button is placed. Covered rests at 0, and
                    // Uncovered shifts left by the button's full width, e.g. a 56px button gives
                    // anchors 0 and -56. The card's offset is read with requireOffset, which
                    // depends on these anchors having been set.
                    state.updateAnchors(
                        DraggableAnchors {
                            CoverState.Covered at 0f
                            CoverState.Uncovered at -revealWidth
                        }
                    )
                }
                .align(Alignment.CenterEnd)
                .padding(componentGap.dp)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onCalenderAdd(item) }
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Enabled only once the card has settled at Uncovered, so a card that is still moving
            // or only half open cannot trigger the button.
            IconButton(
                onClick = { onCalenderAdd(item) },
                modifier = Modifier.padding(horizontal = 8.dp),
                enabled = state.currentValue == CoverState.Uncovered,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            ) {
                Icon(
                    imageVector = Icons.Filled.Event,
                    contentDescription = stringResource(R.string.action_calendar_add),
                    modifier = Modifier,
                )
            }
        }

        // Declared after the button, so the card draws on top and hides the button while its
        // offset is 0.
        EventCard(
            item = item,
            selected = selected,
            modifier = Modifier
                .offset {
                    // The lambda form of offset reads the drag position during placement, so the
                    // card moves without recomposing. x runs from 0 down to minus the reveal
                    // width.
                    IntOffset(
                        x = state
                            .requireOffset()
                            .roundToInt(),
                        y = 0,
                    )
                }
                .clickable(
                    enabled = state.currentValue == CoverState.Covered,
                    onClick = { onClick(item) },
                )
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                ),
            onRsvpChange = onRsvpChange,
            onClick = onClick,
        )
    }
}

/**
 * Chooses colours and font weight from selected: surfaceVariant with bold text when selected,
 * surface with normal weight otherwise. The weight is passed on to EventCardContent.
 */
@Composable
fun EventCard(
    item: EventItem,
    selected: Boolean,
    modifier: Modifier,
    onRsvpChange: (EventItem, RsvpStatus) -> Unit,
    onClick: (EventItem) -> Unit,
) {
    val cardBackgroundColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    val cardContentColor = if (selected) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    Card(
        modifier = modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = cardBackgroundColor,
            contentColor = cardContentColor,
        ),
    ) {
        // Title block and RSVP control; the card's own text is drawn by EventCardContent.
        with(EventCardContent(item, onClick, onRsvpChange, fontWeight)) { EventCardContent() }
    }
}

/**
 * A header with a view-all action, then an EmptyStateLayout that receives the empty state and the
 * list content. The cards are built with a plain loop in a Column rather than a lazy list. Every
 * card is therefore composed at once inside the panel's scrolling Column.
 */
@Composable
fun EventListSection(
    list: List<EventItem>,
    modifier: Modifier,
    state: EmptyState,
    selectedEventId: Uuid?,
    onClickViewAll: () -> Unit,
    onRsvpChange: (EventItem, RsvpStatus) -> Unit,
    onClickEvent: (EventItem) -> Unit,
    onCalenderExport: (EventItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        val viewAllDescription = stringResource(R.string.action_view_all)

        SectionHeader(
            text = stringResource(R.string.circles_activities_section_upcoming),
            modifier = Modifier.padding(top = 18.dp),
            actionText = viewAllDescription,
            onAction = { onClickViewAll() },
        )

        EmptyStateLayout(
            emptyState = state,
        ) {
            Column(
                modifier = Modifier.animateContentSize(animationSpec = spring())
            ) {
                for (item in list) {
                    // Only the event whose id equals selectedEventId is drawn as selected; a
                    // null id selects none.
                    val selected = item.event.id == selectedEventId
                    // Cards are composed by position without a key. When the list changes, each
                    // card's remembered drag state stays with its slot, not with its event.
                    DraggableEventCard(
                        item = item,
                        selected = selected,
                        modifier = Modifier.padding(vertical = 1.dp),
                        onRsvpChange = onRsvpChange,
                        onClick = onClickEvent,
                        onCalenderAdd = onCalenderExport,
                    )
                }
                // Leaves 6dp below the last card.
                Spacer(Modifier.height(6.dp))
            }
        }
    }
}

/**
 * The whole panel scrolls as one Column. Each emission from a collected flow recomposes the panel
 * and hands the new values to the sections. selectedEventId and the callbacks are read directly
 * from allActivitiesListState.
 */
@Composable
fun EventsPanel(
    state: EventsState,
    modifier: Modifier,
    onFirstItem: (EventItem) -> Unit = { },
) {
    val scrollState = rememberScrollState()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier.verticalScroll(scrollState)) {
        val navigator = LocalNavigator.current

        EventsPrompt(onClick = state.onClickCreate)

        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
        // value is the latest state at composition.
        val showViewAll = state.activityIdeasViewAllFlow.collectAsStateWithLifecycle().value
        val list = state.someEventsFlow.collectAsStateWithLifecycle().value
        val ideas = state.activityIdeasFlow.collectAsStateWithLifecycle().value
        val emptyState = state.emptyStateFlow.collectAsStateWithLifecycle().value

        EventListSection(
            list = list,
            modifier = Modifier.padding(horizontal = 16.dp),
            state = emptyState,
            selectedEventId = state.allActivitiesListState.selectedEventId,
            onClickViewAll = state.onClickViewAll,
            onRsvpChange = state.allActivitiesListState.onRsvpChange,
            onClickEvent = state.allActivitiesListState.onClickEvent,
            onCalenderExport = state.allActivitiesListState.onCalenderExport,
        )

        ActivityIdeasSection(
            modifier = Modifier.padding(top = 18.dp),
            list = ideas,
            onClick = { content ->
                content.asReference?.let { navigator?.navigateSafely(DiscoverContentRoute(navigator.navHelper, it)) }
            },
            showViewAll = showViewAll,
        )

        // The bottom margin is a dimension resource, so the last section can scroll clear of the
        // screen edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }

    // Collected outside the scrolling Column. LaunchedEffect restarts only when firstItem changes
    // by equality. An equal EventItem, which is a data class, does not call onFirstItem again, and
    // null never calls it.
    val firstItem = state.firstItemFlow.collectAsStateWithLifecycle().value
    LaunchedEffect(firstItem) {
        firstItem?.let { onFirstItem(it) }
    }

    // Resume is forwarded to the state so its work can follow the screen's lifecycle; all other
    // events are ignored.
    HandleLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.onResume()
            else -> Unit
        }
    }
}

/**
 * Title text followed by a full-width clickable row. The icon and the label share one string, so
 * the icon's description repeats the visible text.
 */
@Composable
fun EventsPrompt(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.circles_activities_prompt),
        modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp),
        style = MaterialTheme.typography.titleLarge,
    )

    // clickable comes before padding, so the whole padded row, including 22dp above and below, is
    // the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 22.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val description = stringResource(R.string.circles_activities_create)
        Icon(
            imageVector = Icons.Filled.AddCircle,
            contentDescription = description,
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = description,
            modifier = Modifier.padding(start = 18.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * RSVP pill drawn in the colours of RsvpStatus.NONE, with the whole box clickable. It keeps no
 * state and opens no menu; the caller's onClick decides what happens.
 */
@Composable
fun RsvpButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .background(
                color = RsvpStatus.NONE.color,
                shape = MaterialTheme.shapes.medium,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        val description = stringResource(R.string.circles_activity_rsvp)
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = RsvpStatus.NONE.textColor,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Draws nothing when status is null. Otherwise, tapping the pill toggles a dropdown of responses.
 * The pill always shows the status passed in, so it changes only when the caller passes a new one
 * after onChange.
 */
@Composable
fun RsvpSelector(
    status: RsvpStatus?,
    modifier: Modifier = Modifier,
    onChange: (RsvpStatus) -> Unit,
) {
    if (status != null) {
        // Remembered inside the null check, so the flag is dropped when status becomes null, and
        // the menu starts closed when a status returns.
        val showMenu = remember { mutableStateOf(false) }
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = modifier
                    .clickable { showMenu.value = !showMenu.value }
                    .background(
                        color = status.color,
                        shape = MaterialTheme.shapes.medium,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (status == RsvpStatus.NONE) {
                        stringResource(R.string.circles_activity_rsvp)
                    } else {
                        stringResource(status.titleId)
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
                    color = status.textColor,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    tint = status.textColor,
                )
            }
            // Placed in the Box beside the Row, so the menu opens relative to the Box that wraps
            // the pill. Its width is kept between 120dp and 300dp.
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false },
                modifier = Modifier.widthIn(min = 120.dp, max = 300.dp),
            ) {
                // NONE is filtered out, so a user can pick a response here but cannot go back to
                // none.
                RsvpStatus.entries
                    .filter { it != RsvpStatus.NONE }
                    .forEach {
                        // Each item reports its status through onChange and then closes the menu.
                        // The pill itself is not updated here.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = stringResource(it.titleId),
                                    modifier = Modifier.clearAndSetSemantics { },
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = it.textColor,
                                )
                            },
                            onClick = {
                                onChange(it)
                                showMenu.value = false
                            },
                        )
                    }
            }
        }
    }
}
