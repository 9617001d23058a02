/*
 * Shows the form for adding or editing a goal step. The Hilt overload builds a StepEditState from
 * the view model's flows, its target callback and the shared note-edit and photo states. It passes
 * that state to the stateless overload and also attaches the note-result and navigation handlers.
 * The stateless overload collects each flow into a scrolling form of title, target date,
 * reminders, detail and photos. Saving is enabled only when canSaveFlow is true and neither the
 * state nor the photo state is busy. Both the system back gesture and the back icon go through
 * state.onCancel.
 */
package org.valnoria.gliv.ux.goal.step.edit

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.NoteResultsHandler
import org.valnoria.gliv.ux.note.edit.PhotosSection
import org.valnoria.gliv.ux.note.edit.RemindersSection
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.WhenField
import org.valnoria.gliv.ux.note.edit.rememberNoteEditState
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.liv.R

/**
 * Top bar whose title switches between the add and edit strings on isNew. The save button's
 * enabled flag comes straight from canSave, and the back icon calls onCancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    isNew: Boolean,
    canSave: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    OurAppBar(
        title = {
            Text(
                text = stringResource(
                    if (isNew) R.string.goal_step_add_title
                    else R.string.goal_step_edit_title
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            MenuIconBack(onClick = onCancel)
        },
        actions = {
            MenuTextButton(
                R.string.action_save,
                enabled = canSave,
                onClick = onSave,
            )
        },
    )
}

/**
 * Entry point that gets its view model from Hilt and then delegates all drawing to the stateless
 * overload below.
 */
@Composable
fun StepEditScreen(
    model: StepEditViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current

    val noteEditState = rememberNoteEditState(model)
    val photoState = rememberPhotoState(model)

    // Keyed on the model and both sub-states, so the StepEditState survives recomposition and is
    // rebuilt only when one of those three objects changes.
    val state = remember(noteEditState, photoState, model) {
        StepEditState(
            completionsFlow = model.completionsFlow,
            remindersFlow = model.remindersFlow,
            targetFlow = model.targetFlow,
            onChangeTarget = model::onTargetUpdate,
            noteEditState = noteEditState,
            photoState = photoState,
        )
    }

    StepEditScreen(state)

    NoteResultsHandler(model)

    NavigationHandler(model)

    LaunchedEffect(Unit) {
        // Results go to the goal edit screen's saved state; it may not be on the back stack
        try {
            // getBackStackEntry throws when no GoalEditRoute entry is on the back stack, and the
            // empty catch then leaves resultSavedStateHandle untouched. A null navigator instead
            // assigns null.
            model.resultSavedStateHandle = navigator?.navController
                ?.getBackStackEntry<GoalEditRoute>()
                ?.savedStateHandle
        } catch (_: Exception) {
        }
    }
}

/**
 * Stateless form driven only by StepEditState, so it can be given any state object that supplies
 * these flows and callbacks.
 */
@Composable
fun StepEditScreen(
    state: StepEditState,
) {
    val navigator = LocalNavigator.current

    val isBusy by state.isBusyFlow.collectAsStateWithLifecycle()
    val isPhotoBusy = state.photoState.isBusy

    // One remembered lambda serves both BackHandler and the app bar icon, so both take the same
    // cancel path. state.onCancel receives a callback that pops the back stack, which leaves the
    // choice of whether to leave with the state.
    val onCancel = remember(state, navigator) { { state.onCancel { navigator?.popBackStack() } } }

    // Intercepts the system back gesture so it cannot pop the screen without going through
    // onCancel.
    BackHandler(onBack = onCancel)

    MainAppScaffold(
        topBar = {
            val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
            AppBar(
                state.isNew,
                canSave = canSave && !isBusy && !isPhotoBusy,
                onCancel = onCancel,
                onSave = state.onSave,
            )
        },
        content = { padding ->
            val title by state.titleFlow.collectAsStateWithLifecycle()
            val noteId by state.noteIdFlow.collectAsStateWithLifecycle()
            val detail by state.detailFlow.collectAsStateWithLifecycle()
            val target by state.targetFlow.collectAsStateWithLifecycle()
            val reminders by state.remindersFlow.collectAsStateWithLifecycle()
            val completions by state.completionsFlow.collectAsStateWithLifecycle()
            val photos by state.photosFlow.collectAsStateWithLifecycle()

            val scrollState: ScrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(scrollState)
            ) {
                TitleField(
                    title = title,
                    placeholder = stringResource(R.string.goal_step_field_title),
                    modifier = Modifier
                        .padding(top = NoteDefaults.verticalSpacing),
                    onChange = state.onChangeTitle,
                )

                FormDivider()

                WhenField(
                    target = target,
                    onDateChange = state.onChangeTarget
                )

                FormDivider()

                // While noteIdFlow still holds null, tapping add does nothing, because the
                // reminder route is built only from a known note id.
                val onAddReminder: () -> Unit = remember(noteId, navigator) {
                    {
                        noteId?.let { id ->
                            navigator?.navigateSafely(ReminderEditRoute(noteId = id))
                        }
                    }
                }

                // Before navigating, this writes the matching completions onto the tapped item,
                // using an empty list when the map has no entry for its id. Keying on completions
                // makes the lambda read the latest map.
                val onReminderClick: (NoteItem) -> Unit = remember(completions, navigator) {
                    { item: NoteItem ->
                        item.completions = completions[item.id] ?: emptyList()
                        navigator?.navigateSafely(
                            ReminderEditRoute(
                                navHelper = navigator.navHelper,
                                reminder = item
                            )
                        )
                    }
                }
                RemindersSection(
                    reminders = reminders,
                    onAddClick = onAddReminder,
                    onDelete = state.onItemDelete,
                    onClick = onReminderClick,
                )

                FormDivider()

                DetailField(
                    details = detail.orEmpty(),
                    onChange = state.onChangeDetail,
                )

                // The full photo list is passed along with the tapped item's position. For
                // example, tapping the third photo gives startAt 2, and the viewer is allowed to
                // delete.
                val onPhotoClick: (NoteItem) -> Unit = remember(navigator, photos) {
                    { item: NoteItem ->
                        navigator?.navigateSafely(
                            MediaImageViewRoute(
                                navHelper = navigator.navHelper,
                                items = MediaImageViewRoute.NoteItems(
                                    startAt = photos.indexOf(item),
                                    items = photos,
                                ),
                                canDelete = true,
                            )
                        )
                    }
                }
                // PhotosSection receives the whole state rather than single callbacks.
                PhotosSection(photos, state, onItemClick = onPhotoClick)

                // Adds a fixed bottom margin so the last section can scroll clear of the screen
                // edge.
                Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
            }

            if (isBusy || isPhotoBusy) {
                // Shown while either the step state or the photo state reports busy, which is the
                // same condition that disables save.
                BusyIndicator()
            }
        }
    )
}
