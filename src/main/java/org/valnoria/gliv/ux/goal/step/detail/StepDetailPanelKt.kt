/*
 * Shows the detail view of one step: an app bar, a scrollable body, and a dialog shown when the
 * step is completed. StepDetailScreen gets a StepDetailState from the view model and passes the
 * same object to the app bar and the panel. Each composable reads that state's flows with
 * lifecycle-aware collection and sends user actions back through the state's callbacks. While the
 * deleting flow is true, StepDetailPanel shows a spinner in place of the content, and it calls the
 * state's onStart and onStop as it enters and leaves composition. All navigation goes through
 * LocalNavigator, and when it is null every navigation callback does nothing.
 */
package org.valnoria.gliv.ux.goal.step.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteCompleteDateBanner
import org.valnoria.gliv.ux.note.detail.NoteDate
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.gliv.ux.note.detail.completedTimeSince
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

@Composable
fun StepDetailScreen(
    args: StepDetailRoute,
    model: StepDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // Keyed on args, context and model, so a new state object is built only when one of them
    // changes. Every other recomposition reuses the same state, which keeps its flows and
    // callbacks stable.
    val screenState = remember(args, context, model) { model.uiState(args, context) }

    // Both app bar callbacks pop the back stack, so a finished delete leaves the screen the same
    // way closing does.
    MainAppScaffold(
        topBar = {
            val onUpClicked: () -> Unit = remember(navigator) { { navigator?.popBackStack() } }
            val onClose: () -> Unit = remember(navigator) { { navigator?.popBackStack() } }

            StepDetailAppBar(
                state = screenState,
                onStepDeleted = onUpClicked,
                onClose = onClose,
            )
        },
    ) { paddingValues ->
        StepDetailPanel(screenState, modifier = Modifier.padding(paddingValues))
    }

    NavigationHandler(model)

    // Keyed on model, so if the model instance changes, the old model's holder is reset before the
    // effect runs again for the new one. The holder is also reset when the screen leaves
    // composition.
    DisposableEffect(model) {
        onDispose { model.contextHolder.reset() }
    }
}

@Composable
fun StepDetailPanel(
    state: StepDetailState,
    modifier: Modifier,
) {
    // Collected here as well as in StepContent because the reflect callback below needs the
    // current goal id.
    val goalReferenceId by state.goalReferenceIdFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current

    val showCompletionDialog by state.showCompletionDialogFlow.collectAsStateWithLifecycle()
    val isDeleting by state.isDeletingFlow.collectAsStateWithLifecycle()
    // Only the body is swapped for the spinner, so the completion dialog below can still show
    // while a delete is in progress.
    if (!isDeleting) {
        StepContent(
            state = state,
            modifier = modifier,
        )
    } else {
        Box(
            modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    if (showCompletionDialog) {
        // goalReferenceId is part of the key so the navigation uses the latest id. state.onReflect
        // runs before the reflection route is opened.
        val onReflect: () -> Unit = remember(state, navigator, goalReferenceId) {
            { state.onReflect(); navigator?.navigateSafely(ReflectionEditRoute(goalId = goalReferenceId)) }
        }
        StepCompletionDialog(
            onReflect = onReflect,
            onDismiss = state.onDismissCompleteNotice,
        )
    }

    // onStart runs once for each state object. If the state changes, the old state's onStop runs
    // before the new state's onStart.
    DisposableEffect(state) {
        state.onStart()
        onDispose { state.onStop() }
    }
}

@Composable
fun StepDetailAppBar(
    state: StepDetailState,
    title: String? = null,
    onStepDeleted: () -> Unit,
    onClose: (() -> Unit)?,
) {
    val completedDate by state.completedFlow.collectAsStateWithLifecycle()
    val windowSize = calculateWindowSize()
    val navigator = LocalNavigator.current

    // Keyed on noteId so the edit route always opens the note this state currently shows.
    val onEdit: () -> Unit = remember(navigator, state.noteId) {
        { navigator?.navigateSafely(StepEditRoute(noteId = state.noteId)) }
    }
    val onShowHistory = remember { {} }
    // Any non-null completed date counts as complete; there is no separate completion flag.
    val isCompleted = completedDate != null
    val onCloseClick = remember { {} }
    // The pop-back callback is handed to state.onDelete rather than called here, so the state
    // decides when leaving the screen happens.
    val onDelete = remember(state, onStepDeleted) {
        { state.onDelete(onStepDeleted) }
    }
    NoteAppBar(
        titleText = title,
        isMine = state.isMine,
        onEditClick = onEdit,
        enableShare = false,
        onShareClick = onShowHistory,
        isComplete = isCompleted,
        onCompleteClick = { state.onCompleteToggle() },
        onBackClick = onClose,
        onCopyClick = onCloseClick,
        onDeleteClick = onDelete,
        isLarge = windowSize != WindowSize.Small,
    )
}

@Composable
fun StepContent(
    state: StepDetailState,
    modifier: Modifier,
) {
    val description by state.descriptionFlow.collectAsStateWithLifecycle()
    val goalReferenceId by state.goalReferenceIdFlow.collectAsStateWithLifecycle()
    val completedDate by state.completedFlow.collectAsStateWithLifecycle()
    val isCompleted = completedDate != null
    val showDate by state.showDateErrorFlow.collectAsStateWithLifecycle()
    val date by state.targetFlow.collectAsStateWithLifecycle()
    val showDescription by state.showDescriptionFlow.collectAsStateWithLifecycle()
    val noteItems by state.stepItemsFlow.collectAsStateWithLifecycle()
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val goalReferenceTitle by state.goalReferenceTitleFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current

    val context = LocalContext.current

    // When the target date is null, the date row shows today's date. The date error flag is shown
    // only for the step's owner, because it is combined with isMine.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner appears only when a completed date exists. Inside this branch isCompleted is
        // therefore always true, since both values come from the same date.
        completedDate?.let {
            NoteCompleteDateBanner(completedTimeSince(context, it), isCompleted)
        }

        // The goal reference row is drawn only when a goal title is present. Tapping it opens the
        // goal's detail route with the current reference id.
        goalReferenceTitle?.let { goalTitle ->
            val onClickReference: () -> Unit = remember(navigator, goalReferenceId) {
                { navigator?.navigateSafely(GoalDetailRoute(goalReferenceId)) }
            }
            Row(
                modifier = Modifier
                    .clickable(onClick = onClickReference)
                    .fillMaxWidth()
                    .padding(top = 12.dp).padding(horizontal = NoteDefaults.margin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(stringResource(R.string.step_complete_goal_reference))
                // A leading space separates the goal title from the label before it, since the two
                // texts sit side by side in the row.
                Text(text = " " + goalTitle, color = MaterialTheme.colorScheme.primary)
            }
        }

        // title
        Text(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = NoteDefaults.margin),
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge,
        )

        // date
        NoteDate((date ?: LocalDate.now()).toJavaLocalDate(), showDate && state.isMine, Modifier.padding(top = 10.dp).padding(horizontal = NoteDefaults.margin))

        // description
        if (showDescription) {
            // The description is shown only while showDescriptionFlow is true, so an empty
            // description can be hidden without removing it from the state.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = NoteDefaults.margin),
                text = description,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // This fixed gap separates the header block from the step items.
        Spacer(Modifier.height(26.dp))

        // Item editing follows ownership, as the date error does: only isMine enables it.
        NoteItemsDetail(
            noteItems,
            canEdit = state.isMine,
        )

        // The bottom margin comes from a dimension resource, so it can vary by configuration
        // without code changes.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
fun StepCompleteDialogContent() {
    // The drawable id is loaded through Coil's async painter. Padding is applied after size, so
    // 32dp above and below come out of the 152dp box, leaving 152 − 64 = 88dp of height for the
    // image itself.
    Image(
        painter = rememberAsyncImagePainter(R.drawable.check_circle),
        contentDescription = stringResource(R.string.goal_completion_dialog_title),
        modifier = Modifier
            .size(152.dp)
            .padding(vertical = 32.dp),
    )

    Text(
        text = stringResource(R.string.step_detail_complete_dialog_title),
        modifier = Modifier.padding(horizontal = 32.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall,
    )

    // Justified alignment is used for the body text, while the title above is centered.
    Text(
        text = stringResource(R.string.step_detail_complete_dialog_text),
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Justify,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun StepCompletionDialog(
    onReflect: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the OK text.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            Modifier.background(
                MaterialTheme.colorScheme.surfaceContainerHigh,
                RectangleShape,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StepCompleteDialogContent()

            // onDismiss runs first, so the dialog flag is cleared before onReflect navigates. From
            // StepDetailPanel the full order is dismiss, then state.onReflect, then opening the
            // reflection route.
            val onReflectOnGoal = remember(onDismiss, onReflect) {
                { onDismiss(); onReflect() }
            }
            OutlinedButton(
                onClick = onReflectOnGoal,
                modifier = Modifier.padding(horizontal = NoteDefaults.margin, vertical = 32.dp).fillMaxWidth(1f),
                contentPadding = ButtonDefaults.ContentPadding,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                content = {
                    Text(stringResource(R.string.reflect_on_step))
                },
            )

            // The inner column right-aligns the OK action under the full-width reflect button.
            Column(
                Modifier.padding(16.dp).fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // OK only dismisses the dialog; it does not trigger any reflection.
                Text(
                    text = stringResource(R.string.action_ok),
                    modifier = Modifier.clickable { onDismiss() },
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
