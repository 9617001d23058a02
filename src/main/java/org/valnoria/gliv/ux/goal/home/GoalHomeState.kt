/*
 * Tracks which goal, step and reflection panels are open in one saveable MutableState of
 * GoalPanelsState and builds the matching detail and list states from it on every composition.
 * GoalHomeState is the write side: changeFocus and onBack replace that state, and the change
 * recomposes rememberGoalHomeState. That recomposition then creates or drops the per-panel view
 * models and pushes the panel emphasis into the list view model. Because a fresh GoalHomeState is
 * built on each pass, only panelsState and the remembered values carry over between compositions.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel
import org.valnoria.gliv.ux.goal.list.GoalListViewModel
import org.valnoria.gliv.ux.goal.list.GoalTab
import org.valnoria.gliv.ux.goal.list.NavigateToGoalEdit
import org.valnoria.gliv.ux.goal.list.common.BaseGoalListViewModel
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.goal.detail.GoalDetailState
import org.valnoria.gliv.ux.goal.list.GoalListState
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailState
import org.valnoria.gliv.ux.goal.step.detail.StepDetailState

data class GoalHomeState(
    val goalDetailState: GoalDetailState?,
    val goalListState: GoalListState,
    val isSmall: Boolean,
    val panelsState: MutableState<GoalPanelsState>,
    val reflectionDetailState: ReflectionDetailState?,
    val stepDetailState: StepDetailState?,
) {
    /**
     * Reads and writes go straight to panelsState, so every assignment triggers recomposition and
     * is saved across recreation.
     */
    var state: GoalPanelsState
        get() = panelsState.value
        set(value) {
            panelsState.value = value
        }

    /**
     * All three ids are replaced together, so any id that is left out becomes null. Focusing only
     * a goal therefore closes an open step or reflection panel, while emphasis is kept by copy.
     */
    fun changeFocus(goalId: Uuid?, reflectionId: Uuid? = null, stepId: Uuid? = null) {
        state = state.copy(goalId = goalId, stepId = stepId, reflectionId = reflectionId)
    }

    /**
     * True while at least one panel is open.
     */
    fun isFocused(): Boolean =
        state.reflectionId != null || state.stepId != null || state.goalId != null

    // Closes the innermost open panel; falls back to the upcoming goals list
    fun onBack() {
        // The property is read once into a local, so every branch below tests the same snapshot.
        val state = state
        this.state = when {
            // A reflection or step is closed alone only when a goal is also open or the window is
            // small. On a large window with goalId null and stepId set, the else branch resets
            // everything.
            state.reflectionId != null && (state.goalId != null || isSmall) -> {
                state.copy(reflectionId = null)
            }
            state.stepId != null && (state.goalId != null || isSmall) -> {
                state.copy(stepId = null)
            }
            // On a small window a lone goal is closed by itself. On a large window a lone goal
            // falls through to the full reset instead.
            state.goalId != null && isSmall -> {
                state.copy(goalId = null)
            }
            else -> {
                // This branch also clears emphasis back to the upcoming list.
                GoalPanelsState(null, null, GoalsList.Upcoming, null, null)
            }
        }
    }
}

/**
 * The goals home state: the open panels (saved across recreation), the list of the selected area
 * and, for each open panel, the detail state of its own view model (keyed by the note id, so each
 * goal, step or reflection gets its own), whose navigation and dialogs are handled here.
 */
@Composable
fun rememberGoalHomeState(model: GoalHomeViewModel): GoalHomeState {
    // The holder itself is passed into GoalHomeState, so its setters write the same saved state
    // that is read here.
    val panelsState = rememberSaveable { mutableStateOf(GoalPanelsState()) }
    val panels = panelsState.value
    val context = LocalContext.current
    val isSmall = calculateWindowSize() == WindowSize.Small

    val goalDetailState = panels.goalId?.let { goalId ->
        val detailModel: GoalDetailViewModel = hiltViewModel(key = "goal/$goalId")
        NavigationHandler(detailModel)
        // The uiState is rebuilt only when the model or goal id changes, and it captures the
        // current context.
        remember(detailModel, goalId) { detailModel.uiState(GoalDetailRoute(goalId), context) }
    }
    val stepDetailState = panels.stepId?.let { stepId ->
        val stepModel: StepDetailViewModel = hiltViewModel(key = "step/$stepId")
        NavigationHandler(stepModel)
        // panels.goalId is captured at that moment. It is not a remember key, so changing only the
        // goal keeps the old route.
        remember(stepModel, stepId) { stepModel.uiState(StepDetailRoute(stepId, panels.goalId), context) }
    }
    val reflectionDetailState = panels.reflectionId?.let { reflectionId ->
        val reflectionModel: ReflectionDetailViewModel = hiltViewModel(key = "reflection/$reflectionId")
        NavigationHandler(reflectionModel)
        remember(reflectionModel, reflectionId) { reflectionModel.uiState(ReflectionDetailRoute(reflectionId), context) }
    }

    // Opening a goal or step clears its badge (markSeen); appScope lets the call outlive the screen
    LaunchedEffect(panels.goalId) { panels.goalId?.let { model.appScope.launch { model.markSeen(it) } } }
    LaunchedEffect(panels.stepId) { panels.stepId?.let { model.appScope.launch { model.markSeen(it) } } }

    // The factory only runs when the view model is first created, so later goal changes do not
    // reach it through this argument.
    val listModel = hiltViewModel<GoalListViewModel, BaseGoalListViewModel.Factory> { factory ->
        factory.create(panels.goalId?.uuid)
    }
    NavigationHandler(listModel)
    // The list shows the goals of the area chosen on the panels
    val emphasisState = remember(panels.emphasis) { mutableStateOf(panels.emphasis) }
    // listModel is a key, so a recreated model also receives the current emphasis.
    LaunchedEffect(listModel, panels.emphasis) { listModel.emphasisFlow.value = panels.emphasis }
    // The tab is saved separately from the panels and survives panel changes.
    var selectedTab by rememberSaveable { mutableStateOf(GoalTab.ACTIVE) }
    // The list state is rebuilt on each composition, and selectedGoalId follows the open goal
    // panel.
    val goalListState = GoalListState(
        activeEmptyStateFlow = listModel.activeEmptyStateFlow,
        activeFlow = listModel.activeFlow,
        completedEmptyStateFlow = listModel.completedEmptyStateFlow,
        completedFlow = listModel.completedFlow,
        emphasisState = emphasisState,
        selectedGoalId = panels.goalId,
        selectedTab = selectedTab,
        navigateToGoalEdit = remember(listModel) { NavigateToGoalEdit(listModel) },
        onSelectedTab = { selectedTab = it },
    )

    // Each instance shares panelsState, so a GoalHomeState from an earlier composition still
    // writes the live panels.
    return GoalHomeState(
        goalDetailState = goalDetailState,
        goalListState = goalListState,
        isSmall = isSmall,
        panelsState = panelsState,
        reflectionDetailState = reflectionDetailState,
        stepDetailState = stepDetailState,
    )
}

