/*
 * Renders the goals home panel: a create-goal prompt, four emphasis tiles with goal counts, an
 * upcoming list of reminders, steps and goals for a chosen range, and a row of goal ideas. The
 * view-model overload gathers the view model's flows and callbacks into a GoalUpcomingState and
 * hands it to the state overload. GoalUpcomingContent collects each flow as lifecycle-aware state
 * and passes plain values down, so the card composables below read no flows themselves. Range
 * changes and checkbox toggles go back to the view model through the state's callbacks, while
 * navigation goes through LocalNavigator or the caller's lambdas.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.UpcomingRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.ComposePagerSnapHelper
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.SectionHeaderDefaults
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * Entry point bound to the Hilt view model: the data and the range and toggle handlers come from
 * the view model, while the caller supplies the click and navigation lambdas.
 */
@Composable
fun GoalUpcomingPanel(
    highlightId: Uuid?,
    modifier: Modifier = Modifier,
    viewModel: GoalUpcomingViewModel = hiltViewModel(),
    onListClick: (Emphasis?) -> Unit,
    navToGoal: (UpcomingItem?) -> Unit,
    onItemClick: (UpcomingItem) -> Unit,
) {
    // The state is rebuilt whenever highlightId, either click lambda or the view model changes, so
    // a caller that passes a fresh lambda on every recomposition gets a fresh GoalUpcomingState
    // each time. navToGoal is not a key because the state does not hold it.
    val state = remember(highlightId, onItemClick, onListClick, viewModel) {
        GoalUpcomingState(
            emptyStateFlow = viewModel.emptyStateFlow,
            goalIdeasFlow = viewModel.goalIdeasFlow,
            ideasViewAllFlow = viewModel.ideasViewAllFlow,
            highlightId = highlightId,
            spiritualFlow = viewModel.spiritualFlow,
            socialFlow = viewModel.socialFlow,
            physicalFlow = viewModel.physicalFlow,
            intellectualFlow = viewModel.intellectualFlow,
            upcomingItemsFlow = viewModel.upcomingItemsFlow,
            upcomingRangeFlow = viewModel.upcomingRangeFlow,
            onChangeRange = viewModel::onChangeRange,
            onItemClick = onItemClick,
            onListClick = onListClick,
            onToggle = viewModel::onToggle,
        )
    }
    // Hands off to the overload that takes a ready state and never touches the view model, so any
    // GoalUpcomingState can drive the same UI.
    GoalUpcomingPanel(
        state = state,
        modifier = modifier,
        navToGoal = navToGoal,
    )
}

/**
 * navToGoal defaults to a no-op, so callers that build the state themselves need not react to the
 * first upcoming item.
 */
@Composable
fun GoalUpcomingPanel(
    state: GoalUpcomingState,
    modifier: Modifier = Modifier,
    navToGoal: (UpcomingItem?) -> Unit = {},
) {
    GoalUpcomingContent(state, modifier, navToGoal)
}

@Composable
fun GoalUpcomingContent(
    state: GoalUpcomingState,
    modifier: Modifier = Modifier,
    navToGoal: (UpcomingItem?) -> Unit,
) {
    // The navigator serves the create-goal prompt and the idea cards, while list and item clicks
    // go through the state's callbacks instead.
    val navigator = LocalNavigator.current
    // Each flow below is collected only while the lifecycle is at least STARTED, the default of
    // collectAsStateWithLifecycle, and each new value recomposes whatever reads that property.
    val upcomingItems by state.upcomingItemsFlow.collectAsStateWithLifecycle()
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()
    val spiritual by state.spiritualFlow.collectAsStateWithLifecycle()
    val social by state.socialFlow.collectAsStateWithLifecycle()
    val physical by state.physicalFlow.collectAsStateWithLifecycle()
    val intellectual by state.intellectualFlow.collectAsStateWithLifecycle()
    val range by state.upcomingRangeFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val ideasViewAll by state.ideasViewAllFlow.collectAsStateWithLifecycle()
    val ideas by state.goalIdeasFlow.collectAsStateWithLifecycle()

    // The whole panel scrolls as one Column, so all sections are composed at once; the empty-state
    // area below is capped at 300dp of height.
    Column(modifier.verticalScroll(scrollState)) {
        // The prompt opens the goal list directly through the navigator, not through
        // state.onListClick.
        GoalPrompt { navigator.navToGoalList() }
        // The header's action passes null as the emphasis, while the quadrant tiles below pass
        // their own emphasis to the same callback.
        PaddedSectionHeader(
            title = stringResource(R.string.goals_section_active),
            actionText = stringResource(R.string.action_view_all),
            onAction = { state.onListClick(null) },
        )
        GoalQuadrants(
            spiritual = spiritual,
            social = social,
            physical = physical,
            intellectual = intellectual,
            onClickGoals = state.onListClick,
            modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp)
        )
        // The extra 20dp over the default top padding separates the upcoming header from the
        // tiles; picking a range reaches the view model's onChangeRange through the state.
        UpcomingSectionHeader(range, Modifier.padding(SectionHeaderDefaults.padding(top = SectionHeaderDefaults.paddingTop + 20.dp)), state.onChangeRange)
        EmptyStateLayout(emptyState, Modifier.padding(top = 16.dp).heightIn(max = 300.dp)) {
            // UpcomingReminders calls its onListClick with the tapped card's item, so here it
            // receives state.onItemClick, not the list callback.
            UpcomingReminders(upcomingItems, state.highlightId, onListClick = state.onItemClick, onToggle = state.onToggle)
        }
        // Emits nothing at all when the ideas list is empty.
        GoalIdeasSection(
            ideasViewAll,
            ideas,
            onClickContent = { navigator.navToGoalContentDetail(it) },
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }

    // The effect runs on first composition and again whenever the first item changes by equality,
    // and it reports null when the list is empty. Changes further down do not trigger it. Example:
    // [A, B] becoming [A, C] leaves A first and calls nothing, while [A, B] becoming [B] calls
    // navToGoal(B).
    val firstItem = upcomingItems.firstOrNull()
    LaunchedEffect(firstItem) { navToGoal(firstItem) }
}

@Composable
fun GoalPrompt(onClick: () -> Unit) {
    // The title and the clickable row are emitted as siblings with no wrapping layout, so they
    // stack inside the caller's Column.
    Text(
        text = stringResource(R.string.goals_prompt),
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp),
    )
    // clickable comes before padding, so the whole padded 16 by 22 dp area takes the tap, not just
    // the icon and label.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 22.dp)
            .fillMaxWidth(1f)
    ) {
        // The circle is clipped before the background is drawn, so only the round area behind the
        // plus icon is filled with the primary color.
        Box(
            modifier = Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary)
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.goals_create),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Text(
            text = stringResource(R.string.goals_create),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Shows one emphasis tile with its label and count; a tap passes this tile's own emphasis to
 * onClick.
 */
@Composable
fun EmphasisCard(
    horizontalAlignment: Alignment.Horizontal,
    emphasis: Emphasis,
    count: Int,
    modifier: Modifier = Modifier,
    onClick: (Emphasis) -> Unit,
) {
    // The rounded clip comes before the background, so the fill takes the 5dp corners;
    // horizontalAlignment lets the right-hand tiles align their text to the end.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .clickable(onClick = { onClick(emphasis) })
            .clip(RoundedCornerShape(5.dp))
            .background(emphasis.color)
    ) {
        Column(
            horizontalAlignment = horizontalAlignment,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(1f)
        ) {
            Text(
                text = stringResource(emphasis.labelId),
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = count.toString(),
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Composable
fun GoalQuadrants(
    spiritual: Int,
    social: Int,
    physical: Int,
    intellectual: Int,
    modifier: Modifier = Modifier,
    onClickGoals: (Emphasis?) -> Unit,
) {
    // The tile texts set no color of their own, so they take onPrimary from this provider and draw
    // over the emphasis colors.
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.colorScheme.onPrimary
    ) {
        // Two equal-weight columns, with spiritual over physical on the left and social over
        // intellectual on the right. The 2.5dp inner padding on each side adds up to a 5dp gutter,
        // matching the 5dp vertical spacing between tiles.
        Row(modifier = modifier) {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier.weight(0.5f).padding(end = 2.5.dp),
            ) {
                EmphasisCard(
                    horizontalAlignment = Alignment.Start,
                    emphasis = Emphasis.SPIRITUAL,
                    count = spiritual,
                    onClick = onClickGoals,
                )
                EmphasisCard(
                    horizontalAlignment = Alignment.Start,
                    emphasis = Emphasis.PHYSICAL,
                    count = physical,
                    onClick = onClickGoals,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier.weight(0.5f).padding(start = 2.5.dp),
            ) {
                EmphasisCard(
                    horizontalAlignment = Alignment.End,
                    emphasis = Emphasis.SOCIAL,
                    count = social,
                    onClick = onClickGoals,
                )
                EmphasisCard(
                    horizontalAlignment = Alignment.End,
                    emphasis = Emphasis.INTELLECTUAL,
                    count = intellectual,
                    onClick = onClickGoals,
                )
            }
        }
    }
}

@Composable
fun GoalIdeasSection(
    ideasViewAll: Boolean,
    ideas: List<Content>,
    modifier: Modifier = Modifier,
    onClickContent: (Content) -> Unit,
) {
    val navigator = LocalNavigator.current
    // With no ideas the header is skipped as well. When ideasViewAll is false the action text is
    // null, but the action itself still opens the ideas screen.
    if (ideas.isNotEmpty()) {
        Column(modifier) {
            PaddedSectionHeader(
                title = stringResource(R.string.goal_ideas_section),
                actionText = if (ideasViewAll) stringResource(R.string.action_view_all) else null,
                onAction = { navigator.navToGoalIdeas() },
            )
            GoalIdeas(ideas, onClickContent)
        }
    }
}

@Composable
fun GoalIdeas(
    items: List<Content>,
    onClick: (Content) -> Unit,
) {
    // The same width is given to the snap helper and to each card.
    val cardWidth = 215.dp
    ComposePagerSnapHelper(cardWidth) { state ->
        LazyRow(state = state) {
            items.forEach { idea ->
                item(key = idea.id) {
                    GoalIdeaCard(cardWidth, idea, onClickContent = onClick)
                }
            }
        }
    }
}

@Composable
fun GoalIdeaCard(
    width: Dp,
    goalIdea: Content,
    modifier: Modifier = Modifier,
    onClickContent: (Content) -> Unit,
) {
    // Keyed on the title, so a new title replaces the held value, while a recomposition with the
    // same title keeps it.
    val goalTitle by remember(goalIdea.title) { mutableStateOf(goalIdea.title) }

    // clickable wraps width and padding, so the 3dp by 5dp spacing around each card also takes
    // taps.
    Card(
        modifier = modifier.clickable(onClick = { onClickContent(goalIdea) }).width(width).padding(horizontal = 3.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        content = {
            Box(
                modifier = Modifier.padding(10.dp)
            ) {
                Text(
                    text = goalTitle,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    )
}

@Composable
fun UpcomingSectionHeader(
    range: UpcomingRange,
    modifier: Modifier = Modifier,
    onChangeRange: (UpcomingRange) -> Unit,
) {
    // The menu's open flag lives only in this composable; a plain remember keeps it across
    // recompositions but not across configuration changes or after the header leaves the
    // composition.
    var rangeOptionsExpanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(1f),
    ) {
        Row {
            Text(
                text = stringResource(R.string.goals_section_upcoming),
                modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.outline,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // Grouping the range label and the menu in one Box anchors the DropdownMenu to the
            // label's position.
            Box {
                // Shows the current range; a tap only opens the menu, and the range changes only
                // when an option is picked.
                Text(
                    text = stringResource(range.stringId),
                    modifier = Modifier
                        .clickable(onClick = {
                            rangeOptionsExpanded = true
                        })
                        .padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                RangeOptions(
                    rangeOptionsExpanded,
                    { onChangeRange(it) },
                    { rangeOptionsExpanded = false },
                )
            }
        }
        HorizontalLine()
    }
}

@Composable
fun RangeOptions(
    expanded: Boolean,
    onChange: (UpcomingRange) -> Unit,
    onDismiss: () -> Unit,
) {
    // Lists every UpcomingRange in declaration order. Picking one calls onChange before onDismiss,
    // so the choice is reported and then the menu closes; picking the range already shown still
    // calls onChange.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        content = {
            UpcomingRange.values().forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(item.stringId),
                        )
                    },
                    onClick = {
                        onChange(item)
                        onDismiss()
                    },
                )
            }
        },
    )
}

@Composable
fun UpcomingReminders(
    upcomingItems: List<UpcomingItem>,
    highlightId: Uuid?,
    onListClick: (UpcomingItem) -> Unit,
    onToggle: (UpcomingItem) -> Unit,
) {
    // One card is composed per item, eagerly rather than lazily, inside the scrolling parent
    // Column; when highlightId is null, no card is highlighted.
    upcomingItems.forEach { item ->
        // Highlight the card whose goal or step matches the requested id
        val highlight = highlightId != null && (item.goalId == highlightId || item.stepId == highlightId)
        UpcomingCard(
            item,
            highlight,
            modifier = Modifier.padding(start = 10.dp, top = 3.dp, end = 10.dp).fillMaxWidth(1f),
            onClick = onListClick,
            onToggle = onToggle,
        )
    }
}

@Composable
fun UpcomingCard(
    item: UpcomingItem,
    highlight: Boolean,
    modifier: Modifier = Modifier,
    onClick: (UpcomingItem) -> Unit,
    onToggle: (UpcomingItem) -> Unit,
) {
    // The highlight color is drawn as the row's background inside the Card, not through the Card's
    // colors.
    val containerColor = if (highlight) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    Card(
        modifier = modifier.clickable(onClick = { onClick(item) }),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.background(containerColor).padding(horizontal = 20.dp, vertical = 13.dp).fillMaxWidth(1f),
            ) {
                Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier.weight(1f)) {
                    // An occurrence is a reminder of its own, of a goal or of a step: a reminder card
                    // shows it, whatever its type.
                    when(if (item.occurrence != null) Occurrence.Type.REMINDER else item.type) {
                        Occurrence.Type.REMINDER, Occurrence.Type.EVENT -> ReminderCard(item.toOccurrence())
                        Occurrence.Type.STEP -> StepCard(item.toStepPlus())
                        Occurrence.Type.GOAL -> GoalCard(UpcomingItem.goalToNote(item))
                    }
                }
                // Checks item.type, not the type chosen above. So an item that has an occurrence
                // but whose type is GOAL shows a reminder card with no checkbox, while a STEP with
                // an occurrence gets both.
                if (item.type != Occurrence.Type.GOAL) {
                    // The new checked value is ignored and onToggle gets the item; the box shows
                    // the change only once an item with an updated complete flag arrives.
                    Checkbox(
                        checked = item.complete,
                        onCheckedChange = { onToggle(item) },
                    )
                }
            }
        }
    )
}

@Composable
fun GoalCard(
    note: Note,
) {
    // A null area flag on the note counts as false, so only areas set to true get a pill.
    note.apply {
        AreasOfGrowth(
            spiritual = note.spiritual == true,
            social = note.social == true,
            physical = note.physical == true,
            intellectual = note.intellectual == true,
        )
        Text(
            text = title.preferEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null target date shows the hyphen string. Any other date that is neither today nor
        // tomorrow, past dates included, falls to the else branch. Example: a date three days
        // ahead shows the full weekday name, formatted in the default locale, together with the
        // medium date.
        Text(
            text =
            when {
                targetDate == null -> stringResource(R.string.content_hyphen)
                // LocalDate.now() is read on each recomposition. "Today" and "tomorrow" only update
                // when the card recomposes, not at midnight by itself.
                targetDate == LocalDate.now() -> stringResource(R.string.goal_due_today)
                targetDate == LocalDate.now().plus(1.days) -> stringResource(R.string.goal_due_tomorrow)
                else -> stringResource(R.string.goal_due_week_date, DateTimeFormatter.ofPattern("EEEE").format(targetDate.toJavaLocalDate()), targetDate.formatMedium())
            },
            style = MaterialTheme.typography.bodySmall,
        )
    }

}

@Composable
fun StepCard(
    item: StepPlus,
) {
    // The pills come from the parent goal's areas of growth, while the title comes from the step's
    // own note.
    item.apply {
        AreasOfGrowth(
            spiritual = goalSpiritual,
            social = goalSocial,
            physical = goalPhysical,
            intellectual = goalIntellectual,
        )
        Text(
            text = note.title.preferEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Builds the due text the same way GoalCard does and always appends a bullet and the goal
        // title. Example: a step due tomorrow under the goal run reads the tomorrow string
        // followed by " • run"; with no target date it reads the hyphen string, then " • run".
        Text(
            text = (note.targetDate?.let {
                when {
                    it == LocalDate.now() -> stringResource(R.string.goal_due_today)
                    it == LocalDate.now().plus(1.days) -> stringResource(R.string.goal_due_tomorrow)
                    else -> stringResource(
                        R.string.goal_due_week_date,
                        DateTimeFormatter.ofPattern("EEEE").format(it.toJavaLocalDate()),
                        it.formatMedium()
                    )
                }
            } ?: stringResource(R.string.content_hyphen)) + " \u2022 $goalTitle",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun AreaOfGrowthPill(
    emphasis: Emphasis,
) {
    // padding comes before width, so the 3dp gap sits outside the 48 by 4 dp bar. The 2dp corner
    // radius is half the height, which gives fully rounded ends, and only the clipped bar is
    // colored.
    Spacer(
        modifier = Modifier.padding(start = 3.dp).width(48.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(emphasis.color)
    )
}

@Composable
fun AreasOfGrowth(
    spiritual: Boolean?,
    social: Boolean?,
    physical: Boolean?,
    intellectual: Boolean?,
) {
    // Pills always appear in the order spiritual, social, physical, intellectual, and a null or
    // false flag skips its pill. With no flag set the row stays empty but still takes its 10dp of
    // vertical padding.
    Row(modifier = Modifier.padding(top = 4.dp, bottom = 6.dp)) {
        if (spiritual == true) { AreaOfGrowthPill(Emphasis.SPIRITUAL) }
        if (social == true) { AreaOfGrowthPill(Emphasis.SOCIAL) }
        if (physical == true) { AreaOfGrowthPill(Emphasis.PHYSICAL) }
        if (intellectual == true) { AreaOfGrowthPill(Emphasis.INTELLECTUAL) }
    }
}

@Composable
fun ReminderCard(
    item: Occurrence,
) {
    item.apply {
        // Shadows the occurrence's java.time sortDateTime with a converted kotlinx.datetime value,
        // so the date and time checks below work on kotlinx types.
        val sortDateTime = sortDateTime.toKotlinLocalDateTime()
        // noteItem may be null, in which case every flag reads as false and no pill is shown.
        AreasOfGrowth(
            spiritual = noteItem?.spiritual == true,
            social = noteItem?.social == true,
            physical = noteItem?.physical == true,
            intellectual = noteItem?.intellectual == true,
        )
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Today and tomorrow show only the short time, while other dates show the weekday name and
        // sortDateTime.formatMedium(). Only STEP occurrences append the goal title, and only when
        // it is not blank; a null goalTitle compares as not true, so no bullet is added. Example:
        // a step reminder for today under the goal read gives the today string, then " • read".
        val dateTimeString =
            when(sortDateTime.date) {
                LocalDate.now() -> stringResource(R.string.goal_reminder_for_today, sortDateTime.time.formatShort())
                LocalDate.now().plus(1.days) -> stringResource(R.string.goal_reminder_for_tomorrow, sortDateTime.time.formatShort())
                else -> stringResource(R.string.goal_reminder_for_date, DateTimeFormatter.ofPattern("EEEE").format(sortDateTime.date.toJavaLocalDate()), sortDateTime.formatMedium())
            }.let { dateTimeString ->
                when(type) {
                    Occurrence.Type.STEP ->
                        if (goalTitle?.isNotBlank() == true)
                            "$dateTimeString • $goalTitle"
                        else
                            dateTimeString

                    else -> dateTimeString
                }
            }
        Text(
            text = dateTimeString,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Shows the message in the error color next to a 20dp warning icon, which uses the same message as
 * its content description.
 */
@Composable
fun ReminderCardError(
    message: String,
) {
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Icon(
            imageVector = Icons.Outlined.ReportProblem,
            contentDescription = message,
            modifier = Modifier.width(20.dp).height(20.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Opts in to the experimental Material 3 API; the bar reuses the upcoming section string as its
 * title and shows no actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalUpcomingAppBar() {
    OurAppBar(
        title = { Text(text = stringResource(R.string.goals_section_upcoming)) },
        actions = {},
    )
}
