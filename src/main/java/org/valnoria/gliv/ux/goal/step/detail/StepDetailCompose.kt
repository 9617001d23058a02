/*
 * Shows one goal step as a Compose screen hosted in a Hilt fragment, with its title, target date,
 * optional description, note items and a link to its parent goal. The fragment gets
 * StepDetailViewModel, passes it to StepDetailPage, and, while started, turns ShowError actions
 * from the view model's note action channel into snackbars. StepDetailPage builds the app bar,
 * completion banner, body and two dialogs from the view model's flows. UI actions call back into
 * the view model (complete toggle, delete, reflect) or navigate to edit, goal or reflection
 * screens.
 */
package org.valnoria.gliv.ux.goal.step.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.ux.note.detail.NoteDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.DialogDeleteConfirm
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteCompleteDateBanner
import org.valnoria.gliv.ux.note.detail.NoteDate
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class StepDetailCompose : Hilt_StepDetailCompose() {

    override val screenName: String = "Step Detail"

    /**
     * viewModels() scopes the view model to this fragment, so the page and the observers below
     * share one instance.
     */
    private val viewModel: StepDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() = StepDetailPage(viewModel)

    /** Fragment */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start only once the view exists, since they hang off a lifecycle scope created
        // here.
        setupViewModelObservers()
    }

    override fun onStop() {
        // The view model is told to stop before the fragment's own onStop runs.
        viewModel.onStop()
        super.onStop()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        // NoteAction
        val noteActionChannel = viewModel.noteActionChannel
        // repeatOnLifecycle(STARTED) runs the loop while the screen is at least started and
        // cancels it on stop, restarting it on the next start; actions sent meanwhile stay unread
        // in the channel until then.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteActionChannel) {
                    // Only ShowError shows anything; any other NoteAction kind is read from the
                    // channel and dropped here.
                    if (action is NoteDetailViewModel.NoteAction.ShowError) {
                        showSnackbar(action.error)
                    }
                }
            }
        }
    }
}

@Composable
internal fun StepDetailPage(model: StepDetailViewModel) {
    // Plain remember keeps the delete dialog flag across recompositions but not across a
    // configuration change.
    var showDialogDelete by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current

    // A non-null completion time marks the step complete; this flag drives the app bar's complete
    // toggle and the banner's styling.
    val isComplete = model.completedFlow.collectAsState().value != null
    val completedTime = model.completedFlow.collectAsState(LocalDateTime.now()).value
    val showCompleteNotice = model.showCompleteNotice.collectAsState().value

    Scaffold(
        topBar = {
            NoteAppBar(
                onShare = null,
                onEdit = hoist(model.isMine()) {
                    // The step editor is opened by deep link with this step's noteId; the edit
                    // action is tied to whether the step belongs to the current user.
                    navigator?.navigateSafely(navigator.deepLinks.stepEdit(model.noteId))
                },
                onReminder = hoist(false) {},
                onComplete = hoist(isComplete) { model.completeToggle() },
                onDelete = { showDialogDelete = true },
            )
        },
    ) {
        Column {
            // The banner appears whenever a completion time is present, with elapsed text from
            // completedTimeSince.
            if (completedTime != null) {
                NoteCompleteDateBanner(dateTimeString = model.completedTimeSince(completedTime), isComplete = isComplete)
            }

            StepContent(model)

            // Visibility comes from the view model's showCompleteNotice; dismissing writes false
            // straight back to it, and reflecting opens the add-reflection screen for the parent
            // goal's id as a string.
            StepCompletionDialog(show = showCompleteNotice,
                onReflect = {
                    model.onReflect()
                    navigator?.navigateSafely(
                        StepDetailComposeDirections.actionAddReflection(model.goalReferenceId.toString())
                    )
                },
                onDismiss = { model.showCompleteNotice.value = false })
        }
    }

    // Lives outside the Scaffold so it overlays the whole page; confirming asks the view model to
    // delete the step before popping back, and either button or an outside tap clears the local
    // flag.
    DialogDeleteConfirm(
        showDialog = showDialogDelete,
        title = stringResource(R.string.goal_step_delete_dialog_title),
        text = stringResource(R.string.goal_step_delete_dialog_text),
        onConfirm = {
            model.noteDelete()
            navigator?.popBackStack()
        },
        onDismiss = { showDialogDelete = false },
    )
}

@Composable
private fun StepContent(model: StepDetailViewModel) {
    // These initial values are shown until each flow first emits: an empty title and description,
    // and today's date as target.
    val title = model.titleFlow.collectAsState("")
    val description = model.detailFlow.collectAsState("")
    val targetDate = model.targetFlow.collectAsState(LocalDate.now())
    // The goal reference is shown as its own row, so it is left out of the item list
    val noteItems = model.noteItemsFlow
        .map { it.filterNot { item -> item.type == NoteItem.Type.REFERENCE && item.refType == NoteItem.RefType.GOAL } }
        .collectAsState(emptyList())
    val navigator = LocalNavigator.current
    val showDescription = model.showDescription.collectAsState().value
    // The date error highlight is applied only when this flag is set and the step is the user's
    // own.
    val showDateErrorState = model.showDateErrorState.collectAsState().value

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        // Collected with "" as the initial value, so the goal row appears, with an empty title,
        // before the flow emits; it is hidden only when the flow emits null.
        val goalReferenceTitle = model.goalReferenceTitle.collectAsState("").value
        if (goalReferenceTitle != null) {
            // Tapping anywhere on the row opens the parent goal, identified by goalReferenceId.
            Row(
                modifier = Modifier
                    .clickable { navigator?.navigateSafely(StepDetailComposeDirections.actionViewGoal(model.goalReferenceId.toString())) }
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = NoteDefaults.margin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.step_complete_goal_reference),
                )
                // The leading space separates the label text from the goal title.
                Text(
                    text = " ${goalReferenceTitle}",
                    color = MaterialTheme.colors.primary,
                )
            }
        }

        Text(
            text = title.value, modifier = Modifier
                .padding(horizontal = NoteDefaults.margin)
                .padding(top = 10.dp),
            color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h6
        )

        NoteDate(
            date = targetDate.value,
            hasError = showDateErrorState && model.isMine(),
            modifier = Modifier
                .padding(horizontal = NoteDefaults.margin)
                .padding(top = 10.dp),
        )

        // The description is composed only when the view model's showDescription is true;
        // otherwise no space is kept for it.
        if (showDescription) {
            Text(
                text = description.value,
                modifier = Modifier
                    .padding(horizontal = NoteDefaults.margin)
                    .padding(top = 10.dp),
                style = MaterialTheme.typography.body2
            )
        }

        Spacer(Modifier.height(26.dp))

        // Items are editable only when the step belongs to the current user.
        NoteItemsDetail(noteItemSet = noteItems.value, isEditable = model.isMine())

        // Extra bottom space lets the last items scroll clear of the bottom edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
fun StepCompletionDialog(
    show: Boolean,
    onReflect: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With show false nothing is composed, so the dialog disappears as soon as the caller's flag
    // turns false.
    if (show) {
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier.background(MaterialTheme.colors.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StepCompleteDialogContent()

                // Dismiss runs before reflect, so the notice flag is cleared before navigation
                // leaves the screen.
                OutlinedButton(
                    onClick = {
                        onDismiss()
                        onReflect()
                    },
                    modifier = Modifier
                        .padding(horizontal = NoteDefaults.margin, vertical = 32.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.primary
                    ),
                ) {
                    Text(stringResource(R.string.goal_reflection_action))
                }

                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The OK text only dismisses; it does not start a reflection.
                    Text(
                        text = stringResource(R.string.action_ok),
                        modifier = Modifier.clickable { onDismiss() },
                        color = MaterialTheme.colors.primary,
                    )
                }
            }
        }
    }
}

@Composable
fun StepCompleteDialogContent() {
    // Coil loads the bundled goal_success drawable through an ImageRequest, and the painter is
    // remembered across recompositions.
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(R.drawable.goal_success)
            .build()
    )
    Image(
        painter = painter,
        contentDescription = stringResource(id = R.string.goal_completion_dialog_title),
        modifier = Modifier
            .size(152.dp)
            .padding(vertical = 32.dp)
    )

    Text(
        text = stringResource(id = R.string.step_detail_complete_dialog_title),
        modifier = Modifier.padding(horizontal = 32.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5,
    )

    Text(
        text = stringResource(id = R.string.step_detail_complete_dialog_text),
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        color = LocalAppColors.current.glivTextColor,
        textAlign = TextAlign.Justify,
        style = MaterialTheme.typography.body1,
    )
}
