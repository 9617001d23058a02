/*
 * Renders a goal list screen with Jetpack Compose: a tab row switches between active and completed
 * goals, each shown as a lazy list of cards, alongside a floating add button and an app bar.
 * GoalListPanel collects four flows from GoalListState in a lifecycle-aware way and hands the
 * selected tab's list and empty state to GoalList. GoalList draws one GoalCard per item and
 * reports the first item through onFirst. Each card derives its due-date text and status line from
 * the item's note and ends with a circular ProgressIndicator. Tab selection, the selected goal id
 * and navigation to the edit screen all go through GoalListState.
 */
package org.valnoria.gliv.ux.goal.list

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import java.time.format.DateTimeFormatter

import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.days

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.progress
import org.valnoria.gliv.ux.goal.list.common.GoalTabs
import org.valnoria.gliv.ux.goal.upcoming.AreasOfGrowth
import org.valnoria.gliv.ux.goal.upcoming.ReminderCardError
import org.valnoria.liv.R

/**
 * Lays out the tab row above the list for whichever tab GoalListState reports as selected; tab
 * changes go back to state.onSelectedTab.
 */
@Composable
fun GoalListPanel(
    state: GoalListState,
    modifier: Modifier,
    onFirstItem: (GoalItem) -> Unit,
    onItemClick: (GoalItem) -> Unit,
) {
    // Both tabs' lists and empty states are collected on every composition, whichever tab is
    // visible, so a tab switch renders from values already held.
    val activeEmptyState by state.activeEmptyStateFlow.collectAsStateWithLifecycle()
    val inactiveEmptyState by state.completedEmptyStateFlow.collectAsStateWithLifecycle()
    val activeGoals by state.activeFlow.collectAsStateWithLifecycle()
    val completed by state.completedFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GoalTabs(
            selectedTab = state.selectedTab,
            onChange = { state.onSelectedTab(it) },
        )

        // Both branches pass the same selectedGoalId and callbacks, so a selected id still
        // highlights a matching card after switching tabs.
        when (state.selectedTab) {
            GoalTab.ACTIVE ->
                EmptyStateLayout(activeEmptyState) {
                    GoalList(
                        goals = activeGoals,
                        selectedGoalId = state.selectedGoalId,
                        onFirst = onFirstItem,
                        onClick = onItemClick,
                    )
                }

            GoalTab.COMPLETED ->
                EmptyStateLayout(inactiveEmptyState) {
                    GoalList(
                        goals = completed,
                        selectedGoalId = state.selectedGoalId,
                        onFirst = onFirstItem,
                        onClick = onItemClick,
                    )
                }
        }
    }
}

/**
 * Shows the given goals as cards in a LazyColumn and reports the list's first goal to onFirst.
 */
@Composable
fun GoalList(
    goals: List<GoalItem>,
    selectedGoalId: Uuid?,
    onFirst: (GoalItem) -> Unit,
    onClick: (GoalItem) -> Unit,
) {
    LazyColumn {
        // A card is highlighted only when selectedGoalId is non-null and equals the note's id, so
        // a null selection highlights nothing.
        items(goals) { goalItem ->
            GoalCard(
                item = goalItem,
                selected = selectedGoalId != null && goalItem.note.id == selectedGoalId,
                onClick = onClick
            )
        }
        // Adds 80 dp of empty space after the last card, so the list can scroll past the last
        // card's bottom edge.
        item {
            Spacer(Modifier.height(80.dp))
        }
    }

    val first = goals.firstOrNull()
    // Keyed on the first item, so onFirst runs once per distinct first item rather than on every
    // recomposition. For [A, B], onFirst(A) fires; reordering to [B, A] fires onFirst(B); dropping
    // B from [A, B] fires nothing. An empty list gives a null key and no call.
    LaunchedEffect(first) {
        first?.let(onFirst)
    }
}

/**
 * One goal row: area flags, title, due-date line, a status line, and the progress circle on the
 * right; tapping anywhere on the card calls onClick with this item.
 */
@Composable
fun GoalCard(
    item: GoalItem,
    selected: Boolean,
    onClick: (GoalItem) -> Unit,
) {
    // The highlight colour fills the inner Row, not the Card container itself.
    val background = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    Card(
        modifier = Modifier
            .padding(
                top = 5.dp,
                start = 8.dp,
                end = 8.dp
            )
            .clickable { onClick(item) }
    ) {
        Row(
            modifier = Modifier
                .background(
                    shape = RectangleShape,
                    color = background
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left over after the progress circle,
            // which takes 73 dp plus 9 dp on each side.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 13.dp,
                        bottom = 14.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The note's area flags are nullable; comparing with true treats null as false.
                AreasOfGrowth(
                    spiritual = item.note.spiritual == true,
                    social = item.note.social == true,
                    physical = item.note.physical == true,
                    intellectual = item.note.intellectual == true,
                )

                Text(
                    text = item.note.title ?: "-",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                val dueDate = item.note.targetDate
                // The branches are checked in order: no date gives a hyphen, then today, then the
                // next day. Every other date, past ones included, shows the weekday name and the
                // medium-formatted date. LocalDate.now() is read again in each branch.
                val suffix = when {
                    dueDate == null -> stringResource(R.string.content_hyphen)
                    dueDate == LocalDate.now() -> stringResource(R.string.goal_due_today)
                    dueDate == LocalDate.now().plus(1.days) -> stringResource(R.string.goal_due_tomorrow)
                    else -> stringResource(
                        R.string.goal_due_week_date,
                        DateTimeFormatter.ofPattern("EEEE").format(dueDate.toJavaLocalDate()),
                        dueDate.formatMedium().preferEmpty()
                    )
                }
                Text(text = suffix, style = MaterialTheme.typography.bodySmall)

                Spacer(Modifier.height(9.dp))

                // Completion wins over everything else, so a completed goal with no date or a past
                // date still reads as completed. Otherwise, a missing date shows the error card.
                when {
                    item.note.completed != null ->
                        Text(
                            text = stringResource(R.string.goals_tab_completed),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )

                    dueDate == null ->
                        ReminderCardError(stringResource(R.string.goals_upcoming_missing_data))

                    // The comparison is strict, so a goal due today counts as on track, not past
                    // due.
                    dueDate < LocalDate.now() ->
                        Text(
                            text = stringResource(R.string.goals_upcoming_past_due),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium
                        )

                    else ->
                        Text(
                            text = stringResource(R.string.goals_upcoming_on_track),
                            color = AppPalette.goalUpToDate,
                            style = MaterialTheme.typography.bodyMedium
                        )
                }
            }
            ProgressIndicator(item)
        }
    }
}

/**
 * Draws a 73 dp circle that says done for completed goals, and otherwise shows the progress
 * percentage.
 */
@Composable
fun ProgressIndicator(item: GoalItem) {
    // Completed goals get a primary fill with onPrimary text; others get the background colour
    // with primary text.
    val backgroundColor = if (item.note.completed != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background

    // The padding sits outside the circle; the clip comes before the background, so the
    // rectangular fill is cut to a circle.
    Box(
        modifier = Modifier
            .padding(horizontal = 9.dp)
            .size(73.dp)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (item.note.completed != null) {
            Text(
                text = stringResource(R.string.goal_status_done),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            // Share of completed steps, or of completed item occurrences when there are no steps
            val progress = progress(item.steps, item.items)
            // The fraction is scaled and rounded: 2 of 3 steps gives 0.666…, then 66.67, which
            // rounds to 67.
            Text(
                text = stringResource(R.string.goal_progress_percent, (progress * 100).roundToInt()),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Each tap passes the screen's emphasis, which may be null, to state.navigateToGoalEdit. The icon
 * has a null contentDescription, so it carries no accessibility label.
 */
@Composable
fun GoalListFab(
    state: GoalListState,
    emphasis: Emphasis?,
) {
    FloatingActionButton(
        onClick = { state.navigateToGoalEdit(emphasis) }
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }
}

/**
 * The app bar's title follows the emphasis, and its back icon calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalListAppBar(
    emphasis: Emphasis?,
    onBack: () -> Unit,
) {
    // The system back gesture is routed to the same onBack as the navigation icon, so both behave
    // the same.
    BackHandler(onBack = onBack)

    // The title uses the emphasis's labelId and falls back to the all-goals string when emphasis
    // is null; it is cut to one line with an ellipsis.
    OurAppBar(
        title = {
            val resId = emphasis?.labelId ?: R.string.goal_list_page_all
            Text(
                stringResource(resId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            MenuIconBack(onClick = onBack)
        }
    )
}
