/*
 * Runs the step editor screen. A Hilt-injected fragment links its view model to the inherited
 * note-editing setup, then renders StepEditPage. That page is a scaffold whose fields read the
 * view model's flows and send edits back through its on-change methods. Date picking runs the
 * other way: a DatePicker action arrives on the view model's channel, the fragment shows a picker
 * while started, and the chosen date returns through onChangeTarget. Navigation to reminders and
 * photos goes through the current LocalNavigator.
 */
package org.valnoria.gliv.ux.goal.step.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ux.goal.edit.GoalEditComposeDirections
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.PhotosSection
import org.valnoria.gliv.ux.note.edit.RemindersSection
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.WhenField
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

@AndroidEntryPoint
class StepEditCompose : Hilt_StepEditCompose() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * by the fragment and the page.
     */
    private val viewModel: StepEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        // Calls the top-level StepEditPage below with the view model and the inherited photo
        // helper.
        org.valnoria.gliv.ux.goal.step.edit.StepEditPage(viewModel, helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the view model registration and the result handle are set before
        // super.onViewCreated, so they are in place before the inherited setup runs.
        setNoteEditViewModel(viewModel)

        // Results only go back to the goal editor
        val previousNavBackStackEntry = navController.previousBackStackEntry
        // If the previous entry is missing or is any screen other than the goal editor, the handle
        // is null and no saved state handle receives the result.
        viewModel.resultSavedStateHandle = if (previousNavBackStackEntry?.destination?.id == R.id.goalEditCompose) previousNavBackStackEntry?.savedStateHandle else null

        super.onViewCreated(view, savedInstanceState)
    }


    override fun setupViewModelObservers() {
        // The group is created before the inherited observers are set up, and it supplies the
        // lifecycle owner used for collection below.
        val lifecycleGroup = LifecycleGroup(this)
        super.setupViewModelObservers()

        viewModel.apply {
            val channel = viewModelChannel
            lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
                // Receiving pauses when the lifecycle falls below STARTED and restarts on the next
                // start, so a picker is only shown while the screen is visible.
                lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each action is taken off the channel once; any action other than DatePicker
                    // is consumed and ignored here.
                    for (action in channel) {
                        when(action){
                            is StepEditViewModel.StepAction.DatePicker -> {
                                // The picker opens with the action's date, and the current date is
                                // passed as the other bound.
                                DateTimePickerUtil.showDatePicker(
                                    requireActivity(),
                                    action.date,
                                    LocalDate.now()
                                ) {
                                    // The picked date goes back into the view model, which updates
                                    // the target the page reads from targetFlow.
                                    onChangeTarget(it)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * A fixed label for this screen, the same for adding and editing.
     */
    override val screenName: String
        get() = "Add Edit Step"
}

/**
 * Builds the editor from the view model's flows. Each field shows its flow's initial value, such
 * as an empty title or today's date, until the flow emits.
 */
@Composable
fun StepEditPage(
    model: StepEditViewModel,
    helper: PhotoHelper,
) {
    val navigator = LocalNavigator.current

    // System back and the close icon both call onCancel, so one view model path decides whether to
    // leave or to show the discard dialog.
    BackHandler { model.onCancel() }

    // canSave starts as false, so Save stays disabled until canSaveFlow emits true.
    Scaffold(
        topBar = {
            val canSave by model.canSaveFlow.collectAsState(initial = false)
            AppBar(
                isNew = model.isNew(),
                canSave = canSave,
                onCancel = model::onCancel,
                onSave = model::onSave,
            )
        },
        content = { padding ->
            val title by model.titleFlow.collectAsState(initial = "")
            val detail by model.detailFlow.collectAsState(initial = "")
            val target by model.targetFlow.collectAsState(initial = LocalDate.now())
            val reminders by model.remindersFlow.collectAsState(initial = emptyList())
            val completions by model.completionsFlow.collectAsState(initial = emptyMap())
            val photos by model.photosFlow.collectAsState(initial = emptyList())

            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleField(
                    title = hoist(title, model::onChangeTitle),
                    label = stringResource(R.string.goal_step_field_title),
                    modifier = Modifier.padding(top = NoteDefaults.verticalSpacing),
                )

                FormDivider()

                // Tapping only notifies the view model; the picker itself is shown by the fragment
                // when a DatePicker action arrives.
                WhenField(target) { model.onClickTarget() }

                FormDivider()

                // Editing a reminder passes its completions looked up by id, or an empty list if
                // none are stored. Adding does nothing until the view model has a noteId, and
                // navigation is skipped whenever no navigator is provided.
                RemindersSection(
                    reminders = hoistList(reminders) { navigator?.navigateSafely(GoalEditComposeDirections.actionEditReminder(it, Completions(completions[it.id] ?: emptyList()))) },
                    onAddClick = { model.noteId?.let { navigator?.navigateSafely(StepEditComposeDirections.actionAddReminder(it.toString())) } },
                    onDeleteClick = model::itemDelete,
                )

                FormDivider()

                DetailField(
                    detail = hoist(detail, model::onChangeDetail),
                    showDivider = true,
                )

                // Tapping a photo opens the photo viewer for that item, while the helper handles
                // adding photos.
                PhotosSection(
                    photos = hoistList(photos) { navigator?.navigateSafely(StepEditComposeDirections.actionViewPhoto(it)) },
                    helper = helper,
                )

                // Bottom margin so the last section can scroll clear of the screen edge.
                Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
            }
            DialogCancel(
                showDialog = model.showDialogCancel,
                onClose = { model.showDialogCancel = false },
                onDiscard = { navigator?.popBackStack() })
        }
    )
}

/**
 * Top bar whose title switches between the add and edit strings by isNew. Save is enabled only
 * when canSave is true, and the close icon calls onCancel.
 */
@Composable
private fun AppBar(
    isNew: Boolean,
    canSave: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    val appColors = LocalAppColors.current
    TopAppBar(
        title = {
            Text(stringResource(if (isNew) R.string.goal_step_add_title else R.string.goal_step_edit_title))
        },
        navigationIcon = {
            IconButton(onCancel) {
                // No content description is given for this close icon.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        actions = {
            TextButton(
                onClick = onSave,
                enabled = canSave,
            ) {
                Text(stringResource(R.string.save))
            }
        },
        backgroundColor = appColors.glivNavigationBarBackground
    )
}
