/*
 * Shows a picker for linking one goal: active and completed goals appear in two tabs as cards, the
 * chosen card is highlighted, and save is enabled only while a goal is selected. LinkGoalScreen
 * gets the view model and passes its uiState down through LinkGoalScreenContent to GoalList and
 * GoalCard. Card clicks go back through state.onClick. The selection, both goal lists and both
 * empty states are flows on LinkGoalState, collected with lifecycle awareness. The screen also
 * gives the view model the route arguments and the SavedStateHandle of the previous back-stack
 * entry.
 */
package org.valnoria.gliv.ux.thought.linkgoal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.format.DateTimeFormatter
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.goal.list.GoalItem
import org.valnoria.gliv.ux.goal.list.GoalTab
import org.valnoria.gliv.ux.goal.list.common.GoalTabs
import org.valnoria.gliv.ux.goal.upcoming.ReminderCardError
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.NoteEditAppBar
import org.valnoria.liv.R.string as RString

@Composable
fun GoalCard(
    item: GoalItem,
    selectedGoal: GoalItem?,
    onClick: (GoalItem) -> Unit,
) {
    // Selection is matched by note id rather than by item equality, so a different GoalItem
    // instance for the same note still shows as selected.
    val isSelected = selectedGoal?.note?.id == item.note.id
    val containerColor = if (isSelected) {
        MaterialTheme.colorScheme.surfaceTint
    } else {
        MaterialTheme.colorScheme.surface
    }
    Card(
        modifier = Modifier
            .padding(start = 8.dp, top = 5.dp, end = 8.dp)
            .clickable(onClick = {
                onClick(item)
            }),
        colors = CardDefaults.cardColors(containerColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 14.dp)
        ) {
            Text(
                item.note.title.preferEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            val targetDate = item.note.targetDate
            // A null target date shows the hyphen string. Today and tomorrow get their own labels.
            // Any other date, past or future, falls to the weekday-plus-date label. For example,
            // if today is Monday, a Wednesday target gets the Wednesday label, and so does a past
            // date.
            val targetDateTitle = targetDate
                ?.let {
                    val today = LocalDate.now()
                    when {
                        targetDate == today ->
                            stringResource(RString.goal_due_today)

                        targetDate == today.plus(1, DateTimeUnit.DAY) ->
                            stringResource(RString.goal_due_tomorrow)

                        else -> {
                            // The "EEEE" pattern gives the full weekday name in the default
                            // locale.
                            val targetDateWeek = DateTimeFormatter.ofPattern("EEEE")
                                .format(targetDate.toJavaLocalDate())
                            stringResource(
                                RString.goal_due_week_date,
                                targetDateWeek,
                                targetDate.formatMedium().preferEmpty()
                            )
                        }
                    }
                }
                ?: stringResource(RString.content_hyphen)
            Text(
                targetDateTitle,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(
                Modifier
                    .height(9.dp)
            )
            // Branch order decides the status. A completed goal shows as completed even if its
            // date is missing or past. Otherwise a missing date is shown as an error, a date
            // before today is past due, and today or later is on track.
            when {
                item.note.completed != null -> {
                    Text(
                        stringResource(RString.goals_tab_completed),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                targetDate == null -> {
                    ReminderCardError(stringResource(RString.goals_upcoming_missing_data))
                }

                // targetDate is smart-cast to non-null here because the null case was caught by
                // the branch above. A target equal to today is not less than today, so it falls
                // through to on track.
                targetDate < LocalDate.now() -> {
                    Text(
                        stringResource(RString.goals_upcoming_past_due),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                else -> {
                    Text(
                        stringResource(RString.goals_upcoming_on_track),
                        color = AppPalette.goalUpToDate,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
fun GoalList(
    state: LinkGoalState,
    completed: Boolean = false
) {
    // Both tabs read the same selection flow, so a goal picked in one tab stays selected after
    // switching tabs.
    val selectedGoal by state.selectedGoalFlow.collectAsStateWithLifecycle()
    // Only the flow for the tab being shown is collected.
    val activities = if (!completed) {
        state.activeGoalsFlow.collectAsStateWithLifecycle().value
    } else {
        state.completedGoalsFlow.collectAsStateWithLifecycle().value
    }
    LazyColumn {
        // Items have no key, so Compose tracks the cards by their position in the list.
        items(activities) {
            GoalCard(it, selectedGoal, state.onClick)
        }
        item {
            Spacer(Modifier.height(64.dp))
        }
    }
}

@Composable
fun LinkGoalScreenContent(
    state: LinkGoalState,
) {
    // rememberSaveable keeps the chosen tab across recreation. The screen starts on ACTIVE.
    var selectedTab: GoalTab by rememberSaveable { mutableStateOf(GoalTab.ACTIVE) }
    val activeEmptyState by state.activeEmptyStateFlow.collectAsStateWithLifecycle()
    val completedEmptyState by state.completedEmptyStateFlow.collectAsStateWithLifecycle()
    // The save button is enabled only while the selection flow holds a non-null goal.
    MainAppScaffold(
        topBar = {
            NoteEditAppBar(
                title = stringResource(RString.link_goal_screen_title),
                saveEnabled = state.selectedGoalFlow.collectAsStateWithLifecycle().value != null,
                onCancel = state.onCancel,
                onSave = state.onSave
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            GoalTabs(
                selectedTab = selectedTab,
                onChange = { selectedTab = it }
            )
            // Each tab wraps its list in EmptyStateLayout with that tab's own empty-state value.
            // The boolean passed to GoalList chooses which goal flow it reads.
            when (selectedTab) {
                GoalTab.ACTIVE -> {
                    EmptyStateLayout(activeEmptyState) {
                        GoalList(state)
                    }
                }

                GoalTab.COMPLETED -> {
                    EmptyStateLayout(completedEmptyState) {
                        GoalList(state, true)
                    }
                }
            }
        }
    }
}

@Composable
fun LinkGoalScreen(
    args: LinkGoalRoute,
    model: LinkGoalViewModel = hiltViewModel(),
) {
    // The state object is read directly from the view model and is not collected here; the flows
    // inside it are collected further down.
    val state = model.uiState
    val navigator = LocalNavigator.current

    LinkGoalScreenContent(
        state = state,
    )
    NavigationHandler(model)

    // The previous entry is read during composition so that it can be a key of the effect below.
    // This way the effect runs again when that entry changes.
    val previousEntry = navigator?.navController?.previousBackStackEntry
    // The effect runs again whenever args, model or the previous entry changes. It writes the
    // route arguments into argsFlow and stores the previous entry's SavedStateHandle on the view
    // model. If there is no navigator or no previous entry, null is stored.
    LaunchedEffect(args, model, previousEntry) {
        val savedStateHandle = navigator?.navController?.previousBackStackEntry?.savedStateHandle
        model.argsFlow.value = args
        model.resultSavedStateHandle = savedStateHandle
    }
}
