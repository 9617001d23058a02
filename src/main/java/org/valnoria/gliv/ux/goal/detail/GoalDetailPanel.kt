/*
 * Builds the goal detail screen with Jetpack Compose: a top bar, a scrolling body with the goal's
 * emphases, title, target date, description, steps, note items and reflections, and menus for
 * editing or deleting reflections. GoalDetailScreen asks the view model for a GoalDetailState and
 * passes that one object to GoalDetailAppBar and GoalDetailPanel, which read it through
 * lifecycle-aware flow collection and report user actions through the callbacks it holds.
 * GoalDetailPanel calls state.onStart when it enters composition and state.onStop when it leaves,
 * and the screen resets the view model's context holder when its state goes away. Navigation goes
 * through the nullable LocalNavigator, so every navigation call does nothing when no navigator is
 * provided.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.util.PhotoUtil
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.goal.home.GoalsList
import org.valnoria.gliv.ux.goal.step.detail.StepCompletionDialog
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteCompleteDateBanner
import org.valnoria.gliv.ux.note.detail.NoteDate
import org.valnoria.gliv.ux.note.detail.NoteDivider
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.gliv.ux.note.detail.completedTimeSince
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.thought.list.ThoughtCard
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * Reusable composable label that shows the localized edit action text.
 */
internal val editActionLabel = @Composable { Text(stringResource(R.string.action_edit)) }
/**
 * Reusable composable label that shows the localized delete action text.
 */
internal val deleteActionLabel = @Composable { Text(stringResource(R.string.action_delete)) }

@Composable
fun GoalDetailScreen(
    args: GoalDetailRoute,
    viewModel: GoalDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    // The state object is rebuilt only when args, context or viewModel change; a new instance
    // restarts both DisposableEffects, so the context reset below and the panel's onStop/onStart
    // pair run again for it.
    val uiState = remember(args, context, viewModel) { viewModel.uiState(args, context) }
    
    // The app bar receives positional arguments: GoalsList.Emphasis with a null emphasis flag,
    // back-stack pop as the delete callback, and the state's share action; onBackClick keeps its
    // null default.
    MainAppScaffold(
        topBar = {
            GoalDetailAppBar(
                uiState,
                GoalsList.Emphasis,
                null,
                { navigator?.popBackStack() },
                uiState.onShare,
            )
        }
    ) { padding ->
        GoalDetailPanel(
            uiState,
            Modifier.padding(padding),
            { _, thoughtId -> navigator?.navigateSafely(ReflectionDetailRoute(thoughtId)) },
            { goalId, stepId -> navigator?.navigateSafely(StepDetailRoute(stepId, goalId)) }
        )
    }

    // Keyed on uiState, so the context is reset when the screen leaves composition and also
    // whenever a new uiState replaces the old one.
    DisposableEffect(uiState) {
        onDispose {
            viewModel.contextHolder.reset()
        }
    }

    // Called after the scaffold and the disposal effect, with the same view model that built
    // uiState.
    NavigationHandler(viewModel)
}

@Composable
fun GoalDetailAppBar(
    state: GoalDetailState,
    list: GoalsList,
    emphasisFlag: Emphasis?,
    onGoalDeleted: () -> Unit,
    onShare: () -> Unit = {},
    onBackClick: (() -> Unit)? = null,
) {
    // A null completion value from completedFlow means the goal is not complete; any non-null
    // value counts as complete.
    val isComplete = state.completedFlow.collectAsStateWithLifecycle().value != null
    val navigator = LocalNavigator.current
    val windowSize = calculateWindowSize()

    // On non-small windows the title depends on the list: GoalsList.Emphasis with a null flag
    // falls back to goal_list_page_all, which is what the screen passes. On small windows only a
    // goal that is not the user's gets a title, the share page title; the user's own goal gets
    // null.
    val title = when {
        windowSize != WindowSize.Small ->
            if (list == GoalsList.Emphasis) stringResource(emphasisFlag?.labelId ?: R.string.goal_list_page_all)
            else stringResource(R.string.goals_page_title)
        state.isMine.not() -> stringResource(R.string.goal_share_page_title)
        else -> null
    }

    // Edit is offered only for the user's own goal outside the summary view, and sharing only
    // outside the summary view.
    NoteAppBar(
        titleText = title,
        isMine = state.isMine && state.isSummary.not(),
        onEditClick = { navigator?.navigateSafely(GoalEditRoute(noteId = state.noteId)) },
        enableShare = state.isSummary.not(),
        onShareClick = onShare,
        // Completion state is only offered outside of the summary view
        isComplete = if (state.isSummary.not()) isComplete else null,
        onCompleteClick = state.onToggleGoalComplete,
        showAddToCollection = null,
        onBackClick = onBackClick,
        onCopyClick = {},
        onDeleteClick = {
            // The caller's callback is handed to the delete and runs once the goal is deleted; on
            // the screen that callback navigates up.
            state.onDelete(onGoalDeleted)
        },
        isLarge = windowSize != WindowSize.Small,
    )
}

@Composable
fun GoalDetailPanel(
    state: GoalDetailState,
    modifier: Modifier = Modifier,
    onReflectionClick: (Uuid, Uuid) -> Unit,
    onStepClick: (Uuid, Uuid) -> Unit
) {
    val context = LocalContext.current

    // The completion value is read once here and drives both the banner and its complete flag.
    val completedDate = state.completedFlow.collectAsStateWithLifecycle().value
    val isComplete = completedDate != null
    val navigator = LocalNavigator.current
    val showStepCompleteDialog = state.showStepCompleteDialogFlow.collectAsStateWithLifecycle().value
    val isDeleting = state.isDeletingFlow.collectAsStateWithLifecycle().value

    // Large windows inset the content 90dp on both sides; small and medium windows use no extra
    // padding, so the content spans the full width.
    val padding = when (calculateWindowSize()) {
        WindowSize.Small, WindowSize.Medium -> PaddingValues(0.dp)
        WindowSize.Large -> PaddingValues(start = 90.dp, top = 0.dp, end = 90.dp, bottom = 0.dp)
    }

    // Show either the detail page or a spinner
    if (isDeleting.not()) {
        Column(
            modifier = modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner appears only when a completion date exists, so isComplete is always true
            // when it is drawn.
            completedDate?.let {
                val completedTimeAgo = completedTimeSince(context, it)
                NoteCompleteDateBanner(completedTimeAgo, isComplete)
            }
            GoalContent(
                state,
                onReflectionClick,
                onStepClick
            )
        }
    } else {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // The completion dialog's confirm action opens the step editor for a new step under this goal,
    // since no step id is given; dismissing it is left to the state's callback.
    if (showStepCompleteDialog) {
        StepCompletionDialog({ navigator?.navigateSafely(StepEditRoute(goalId = state.noteId)) }, state.onDismissStepComplete)
    }

    // state.onStart runs when this panel enters composition and state.onStop when it leaves or
    // receives a different state instance, separately from the screen-level context reset.
    DisposableEffect(state) {
        state.onStart()
        onDispose {
            state.onStop()
        }
    }

}

@Composable
private fun GoalContent(
    state: GoalDetailState,
    onReflectionClick: (Uuid, Uuid) -> Unit,
    onStepClick: (Uuid, Uuid) -> Unit
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // Each flow is collected as Compose state, so any new value recomposes just the parts of this
    // content that read it.
    val emphases = state.areaOfGrowthFlow.collectAsStateWithLifecycle()
    val isComplete = state.completedFlow.collectAsStateWithLifecycle().value != null
    // Editing controls, step click-through and the reflection section all depend on this single
    // flag: the goal is the user's own and not shown as a summary.
    val showEdit = state.isMine && state.isSummary.not()
    val title = state.titleFlow.collectAsStateWithLifecycle()
    val description = state.descriptionFlow.collectAsStateWithLifecycle()
    val items = state.noteItemsFlow.collectAsStateWithLifecycle()
    // PhotoUtil is created once per composition of this content and shared by every reflection
    // card.
    val photoUtil = remember { PhotoUtil(context) }
    val reflections = state.reflectionsFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val showDateError = state.showDateErrorFlow.collectAsStateWithLifecycle()
    val showDescription = state.showDescriptionFlow.collectAsStateWithLifecycle()
    val steps = state.stepsFlow.collectAsStateWithLifecycle()
    val target = state.targetFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The emphasis row is left out entirely when the goal has no emphases, so no blank top
        // padding appears.
        if (emphases.value.isNotEmpty()) GoalEmphasisSection(
            emphases.value,
            Modifier
                .padding(top = 8.dp)
                .padding(horizontal = NoteDefaults.margin)
        )
        Text(
            text = title.value,
            modifier = Modifier
                .padding(top = 19.dp)
                .padding(horizontal = NoteDefaults.margin),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge
        )

        // The date error is shown only to the goal's owner, even when the state reports one.
        NoteDate(
            target.value.toJavaLocalDate(),
            showDateError.value && state.isMine,
            modifier = Modifier.padding(top = NoteDefaults.spacing).padding(horizontal = NoteDefaults.margin)
        )

        NoteDivider()
        // The description and its trailing divider appear or disappear together.
        if (showDescription.value) {
            Text(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = NoteDefaults.margin),
                text = description.value,
                style = MaterialTheme.typography.bodyLarge
            )

            NoteDivider()
        }
        // Each step is drawn from its NotePlus wrapper's note; StepItem draws nothing when that
        // note is null.
        steps.value.forEach { stepNotePlus ->
            val stepNote = stepNotePlus.note
            StepItem(
                stepNote,
                showEdit,
                modifier = Modifier.padding(10.dp),
                onEdit = remember(state) { { navigator?.navigateSafely(StepEditRoute(goalId = state.noteId, noteId = it.id)) } },
                onClick = remember(onStepClick, stepNotePlus, state.noteId) { { onStepClick(state.noteId, stepNotePlus.note.id) } },
            )
        }

        // The divider after the steps is added only when at least one step exists, so an empty
        // list leaves no double divider.
        if (steps.value.isNotEmpty()) NoteDivider()
        // Reminders are hidden once the goal is complete
        val filteredItems = mutableListOf<NoteItem>()
        // For example, with three items where one is a REMINDER, a completed goal passes two to
        // NoteItemsDetail and an incomplete goal passes all three.
        items.value.forEach { item ->
            if (isComplete && item.type == NoteItem.Type.REMINDER) return@forEach
            filteredItems.add(item)
        }
        NoteItemsDetail(filteredItems, showEdit, false)

        if (showEdit) {
            val value = reflections.value
            // Binding the goal id here lets ReflectSection and its cards deal only in thought ids;
            // the lambda is rebuilt when the callback or state changes.
            val onReflectionClickValue = remember(onReflectionClick, state) { { thoughtId: Uuid -> onReflectionClick(state.noteId, thoughtId) } }
            ReflectSection(
                value,
                onReflectionClickValue,
                state.noteId,
                photoUtil,
                state.onReflectionDelete,
                state.onReflect
            )
        }

        // Bottom space lets the last reflection or button scroll clear of the screen edge.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.scrollview_bottom_margin)))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GoalEmphasisSection(emphases: List<Emphasis>, modifier: Modifier) {
    FlowRow(
        modifier = modifier,
    ) {
        // FlowRow wraps the pills onto further lines when they do not fit on one.
        emphases.forEach { emphasis -> EmphasisPill(emphasis) }
    }
}

@Composable
fun EmphasisPill(emphasis: Emphasis) {
    val shape = RoundedCornerShape(12.dp)
    // The card takes its background from the emphasis color and its label uses onPrimary, so the
    // text contrast depends on that color being a dark, primary-like shade.
    Card(modifier = Modifier.padding(top = 5.dp, end = 5.dp), shape = shape, colors = CardDefaults.cardColors(emphasis.color)) {
        // Limited to one line so a long label does not make one pill taller than the others in the
        // row.
        Text(
            text = stringResource(emphasis.labelId),
            modifier = Modifier.padding(horizontal = NoteDefaults.margin, vertical = 4.dp), color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun ReflectSection(
    reflections: List<ThoughtItem>,
    onReflectClick: (Uuid) -> Unit,
    goalId: Uuid,
    photoUtil: PhotoUtil,
    onReflectionDelete: (Uuid) -> Unit,
    navigateToEditReflection: () -> Unit,
) {
    // The section is drawn as a heading, a thin divider, an explanatory paragraph, one card per
    // reflection and finally a tappable add link.
    Text(
        text = stringResource(id = R.string.goal_detail_page_reflect_title),
        modifier = Modifier
            .padding(top = 30.dp)
            .padding(horizontal = NoteDefaults.margin),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )

    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = NoteDefaults.margin),
        thickness = 1.dp
    )

    Text(
        text = stringResource(id = R.string.goal_detail_page_reflect_detail),
        modifier = Modifier
            .padding(horizontal = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outline,
        textAlign = TextAlign.Justify,
        style = MaterialTheme.typography.bodyMedium
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Each card's click passes the reflection's note id to onReflectClick, and the card's trailing
    // slot holds the edit/delete menu for that reflection.
    reflections.forEach { reflection ->
        ThoughtCard(
            item = reflection,
            highlighted = false,
            onClick = { onReflectClick(it.thought.note.id) },
            photoUtil = photoUtil,
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(horizontal = NoteDefaults.margin)
                .fillMaxWidth(),
        ) {
            ReflectItemActionBox(reflection.thought, goalId, onReflectionDelete)
        }
    }

    // clickable comes before padding, so the tappable area covers the padded full-width row and
    // not just the text.
    Text(
        text = stringResource(id = R.string.goal_detail_page_reflect_button),
        modifier = Modifier
            .clickable { navigateToEditReflection() }
            .padding(horizontal = NoteDefaults.margin, vertical = NoteDefaults.spacing)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
private fun ReflectItemActionBox(
    reflection: NotePlus,
    goalId: Uuid,
    onReflectionDelete: (Uuid) -> Unit,
    modifier: Modifier = Modifier
) {
    // The menu's open flag is local to this item, so opening one reflection's menu does not affect
    // the others.
    var expanded by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current

    Box(modifier = modifier) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.entry_reflection_options_acc),
            modifier = Modifier
                .clickable { expanded = true },
            tint = MaterialTheme.colorScheme.primary
        )

        // A focusable popup takes focus and closes on an outside tap through onDismissRequest.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            properties = PopupProperties(focusable = true)
        ) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_edit)) },
                onClick = {
                    navigator?.navigateSafely(ReflectionEditRoute(goalId = goalId, noteId = reflection.note.id))
                    expanded = false
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_delete)) },
                onClick = {
                    onReflectionDelete(reflection.note.id)
                    expanded = false
                }
            )
        }
    }
}

@Composable
private fun StepItem(
    note: Note?,
    isEditor: Boolean,
    modifier: Modifier = Modifier,
    onEdit: ((Note) -> Unit),
    onClick: ((Note) -> Unit),
) {
    // A missing note renders nothing rather than an empty row.
    if (note == null) return

    // Supporting text exists only when the step has a target date; otherwise secondary stays null
    // and ListItem shows a single-line row.
    val secondary = note.targetDate?.let {
        val value: (@Composable () -> Unit)? = {
            Text(
                text = stringResource(R.string.steps_detail_page_target, it.formatMedium()),
            )
        }
        value
    }

    ListItem(
        headlineContent = {
            Text(note.title.orEmpty())
        },
        modifier = Modifier
            .then(if (isEditor) Modifier.clickable { onClick(note) } else Modifier)
            .fillMaxWidth()
            .then(modifier),
        leadingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A completed step gets a 24dp filled circle with a check mark and a 12dp gap
                // before the next element.
                if (note.completed != null) {
                    Box(
                        modifier = Modifier
                            .paddingFromBaseline(bottom = 4.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary),
                        contentAlignment = Alignment.Center
                    ) { Icon(Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary) }
                    Spacer(Modifier.width(12.dp))
                }
                // The edit button shows only for editors and passes this step's note to onEdit.
                if (isEditor) AddEditButton { onEdit(note) }
            }
        },
        supportingContent = secondary,
    )
}
