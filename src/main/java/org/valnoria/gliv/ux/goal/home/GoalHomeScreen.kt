/*
 * Builds the goals home screen from one GoalHomeState, choosing the app bar, the list and detail
 * panels and the floating button by focus and window size. Each composable reads state.state (list
 * kind, emphasis, goal, step and reflection ids) and writes back either a copied GoalPanelsState
 * or through changeFocus. Small windows show either the list or the detail; larger windows show
 * both side by side in a Row. Where detail is chosen, a reflection wins over a step, and a step
 * over a goal.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyState
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.goal.detail.GoalDetailAppBar
import org.valnoria.gliv.ux.goal.detail.GoalDetailPanel
import org.valnoria.gliv.ux.goal.list.GoalListAppBar
import org.valnoria.gliv.ux.goal.list.GoalListFab
import org.valnoria.gliv.ux.goal.list.GoalListPanel
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailAppBar
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailPanel
import org.valnoria.gliv.ux.goal.step.detail.StepDetailAppBar
import org.valnoria.gliv.ux.goal.step.detail.StepDetailPanel
import org.valnoria.gliv.ux.goal.upcoming.GoalUpcomingAppBar
import org.valnoria.gliv.ux.goal.upcoming.GoalUpcomingPanel
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.liv.R

@Composable
fun GoalHomeScreen(model: GoalHomeViewModel = hiltViewModel()) {
    val navState = LocalNavState.current
    // Keyed on Unit, the effect runs once when the screen enters composition, not on each
    // recomposition; with no nav state nothing is invoked.
    LaunchedEffect(Unit) {
        navState?.onAdjustNavBarItem?.invoke(NavItem.GOALS)
    }

    val goalHomeState = rememberGoalHomeState(model)

    MainAppScaffold(
        topBar = { AppBar(goalHomeState) },
        showNavigation = true,
        sheetContent = { GoalHomeFab(goalHomeState) },
        content = { padding -> GoalHomeContent(goalHomeState, Modifier.padding(padding)) },
    )

    NavigationHandler(model)
}

@Composable
fun AppBar(state: GoalHomeState) {
    if (state.isFocused()) {
        // Back is offered for the Emphasis list, on any small focused window, or when a step or
        // reflection is open under a goal outside Upcoming. Example: Upcoming, large window, goal
        // and step set, so onNavBack is null and no back action is passed.
        val onNavBack = if (state.state.goalsList == GoalsList.Emphasis || (state.isSmall && state.isFocused()) ||
                (state.state.goalId != null && (state.state.stepId != null || state.state.reflectionId != null) && state.state.goalsList != GoalsList.Upcoming)
        ) {
            state::onBack
        } else {
            null
        }
        // Upcoming uses the goals page title; otherwise the emphasis label, or the "all" string
        // when the emphasis value is null.
        val listTitle: String = if (state.state.goalsList == GoalsList.Upcoming) {
            stringResource(R.string.goals_page_title)
        } else {
            val emphasisObj = state.goalListState.emphasisState.value
            stringResource(emphasisObj?.labelId ?: R.string.goal_list_page_all)
        }
        // The same reflection, step, goal order as GoalHomeDetail keeps the bar matched to the
        // shown panel; each delete callback clears only its own id and leaves the rest of the
        // selection.
        if (state.reflectionDetailState != null) {
            ReflectionDetailAppBar(
                state = state.reflectionDetailState,
                title = if (calculateWindowSize() != WindowSize.Small) listTitle else null,
                onReflectionDeleted = { state.state = state.state.copy(reflectionId = null) },
                onBackClick = onNavBack,
            )
        } else if (state.stepDetailState != null) {
            StepDetailAppBar(
                state = state.stepDetailState,
                title = if (calculateWindowSize() != WindowSize.Small) listTitle else null,
                onStepDeleted = { state.state = state.state.copy(stepId = null) },
                onClose = onNavBack,
            )
        } else if (state.goalDetailState != null) {
            GoalDetailAppBar(
                state = state.goalDetailState,
                list = state.state.goalsList,
                emphasisFlag = state.state.emphasis,
                onGoalDeleted = { state.state = state.state.copy(goalId = null) },
                onShare = state.goalDetailState.onShare,
                onBackClick = onNavBack,
            )
        }
    } else {
        // Unfocused, the bar follows the list kind; only the Emphasis bar gets a back action.
        when (state.state.goalsList) {
            GoalsList.Upcoming -> GoalUpcomingAppBar()
            GoalsList.Emphasis -> GoalListAppBar(
                emphasis = state.state.emphasis,
                onBack = state::onBack
            )
        }
    }
}

@Composable
fun GoalHomeContent(state: GoalHomeState, modifier: Modifier) {
    val type = calculateWindowSize()
    if (type == WindowSize.Small) {
        if (state.isFocused()) {
            GoalHomeDetail(state, modifier)
        } else {
            GoalHomeList(state, modifier)
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection only moves focus when an id is given and nothing is focused yet, so
            // automatic picks such as the first list item never replace an open detail.
            val onSelect = { goalId: Uuid?, stepId: Uuid? ->
                if (goalId != null || stepId != null) {
                    if (!state.isFocused()) {
                        state.changeFocus(goalId, stepId = stepId)
                    }
                }
            }
            // On small windows GoalHomeList gets the default no-op onSelect, so nothing opens by
            // itself there.
            GoalHomeList(
                state = state,
                onSelect = onSelect,
                modifier = Modifier.weight(1f)
            )
            // The list always weighs 1; a Large window gives the detail weight 2, so two thirds of
            // the width, otherwise half.
            GoalHomeDetail(state, Modifier.weight(if (type == WindowSize.Large) 2f else 1f))
        }
    }
}

@Composable
fun GoalHomeDetail(state: GoalHomeState, modifier: Modifier) {
    if (state.isFocused()) {
        if (state.reflectionDetailState != null) {
            ReflectionDetailPanel(state.reflectionDetailState, modifier)
        } else if (state.stepDetailState != null) {
            StepDetailPanel(state.stepDetailState, modifier)
        } else if (state.goalDetailState != null) {
            GoalDetailPanel(
                state.goalDetailState,
                modifier = modifier,
                onReflectionClick = { goalId, reflectionId -> state.changeFocus(goalId, reflectionId) },
                onStepClick = { goalId, stepId -> state.changeFocus(goalId, stepId = stepId) },
            )
        }
    } else {
        // Reached only on wider windows, since small windows call this composable only when
        // focused.
        EmptyState(EmptyState.GENERAL_DETAIL_ON_PANEL, modifier)
    }
}

@Composable
fun GoalHomeFab(state: GoalHomeState) {
    // The button is hidden while a small window shows detail, and otherwise appears only for the
    // Emphasis list.
    if (!(calculateWindowSize() == WindowSize.Small && state.isFocused())) {
        if (state.state.goalsList == GoalsList.Emphasis) {
            GoalListFab(
                state = state.goalListState,
                emphasis = state.state.emphasis
            )
        }
    }
}

@Composable
fun GoalHomeList(
    state: GoalHomeState,
    modifier: Modifier,
    onSelect: (Uuid?, Uuid?) -> Unit = { _, _ -> }
) {
    // The highlight takes the most specific id present: reflection, then step, then goal.
    if (state.state.goalsList == GoalsList.Upcoming) {
        GoalUpcomingPanel(
            highlightId = state.state.reflectionId ?: state.state.stepId ?: state.state.goalId,
            modifier = modifier,
            onListClick = {
                state.state = GoalPanelsState(
                    emphasis = it,
                    goalId = null,
                    goalsList = GoalsList.Emphasis,
                    reflectionId = null,
                    stepId = null
                )
            },
            navToGoal = { goal -> goal?.let { onSelect(it.goalId, it.stepId) } },
            onItemClick = { state.changeFocus(it.goalId, stepId = it.stepId) },
        )
    } else {
        GoalListPanel(
            state = state.goalListState,
            modifier = modifier,
            onFirstItem = { goal -> onSelect(goal.note.id, null) },
            onItemClick = { goal -> state.state = state.state.copy(
                goalId = goal.note.id,
                reflectionId = if (goal.note.type == NoteType.REFLECTION) goal.note.id else null,
                stepId = if (goal.note.type == NoteType.STEP) goal.note.id else null
            ) },
        )
    }
}
