/*
 * Builds the add-or-edit screen for a reflection note in Compose. The overload that takes the view
 * model combines it with the shared note-edit state and the photo state into one
 * ReflectionEditState. It then hands that state to the stateless overload and mounts the result
 * and navigation handlers next to it. The stateless overload lays out the app bar, the scrolling
 * form, a bottom toolbar, an optional photo prompt and a busy overlay. All input flows back
 * through callbacks on the state.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.photo.PhotoPrompts
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.DateField
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteEditAppBar
import org.valnoria.gliv.ux.note.edit.NoteItemsEdit
import org.valnoria.gliv.ux.note.edit.NoteResultsHandler
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.ToolBar
import org.valnoria.gliv.ux.note.edit.rememberNoteEditState
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.liv.R

/**
 * Draws the form as a vertically scrolling column, reading each field from a state flow so the
 * column recomposes when the view model emits.
 */
@Composable
fun ReflectEditContent(state: ReflectionEditState) {
    val scrollState = rememberScrollState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and keeps
    // the last value otherwise.
    val dateCreated by state.dateCreatedFlow.collectAsStateWithLifecycle()
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val detail by state.detailFlow.collectAsStateWithLifecycle()
    val noteItems by state.noteItemsFlow.collectAsStateWithLifecycle()
    val isAllDay by state.isAllDayFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        DateField(dateCreated = dateCreated, dateOnly = isAllDay, onDateChange = state.onChangeDate)
        TitleField(
            title = title,
            placeholder = stringResource(R.string.thought_field_title),
            onChange = state.onChangeTitle
        )
        FormDivider()
        DetailField(
            details = detail.orEmpty(),
            placeholder = stringResource(R.string.reflect_field_details_prompt),
            onChange = state.onChangeDetail
        )
        NoteItemsEdit(
            noteItems = noteItems
        )
        // Adds space after the last note item, so the end of the form can scroll clear of the
        // toolbar that is laid over the bottom of the screen.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
fun ReflectEditScreen(model: ReflectionEditViewModel = hiltViewModel()) {
    val noteEditState = rememberNoteEditState(model)
    val photoState = rememberPhotoState(model)

    // The remember is keyed on all three inputs, so the state object and its flows survive
    // recomposition and are rebuilt only when one of those inputs changes.
    val state = remember(noteEditState, photoState, model) {
        ReflectionEditState(
            dateCreatedFlow = model.dateCreatedFlow,
            isAllDayFlow = model.isAllDayFlow,
            onChangeDate = model::dateSet,
            noteEditState = noteEditState,
            photoState = photoState
        )
    }
    ReflectEditScreen(
        state = state
    )

    // Both handlers are composed beside the screen with the same view model instance that backs
    // the state.
    NoteResultsHandler(model)

    NavigationHandler(model)
}

/**
 * Stateless overload that takes everything from the state, which lets it run without a view model.
 */
@Composable
fun ReflectEditScreen(state: ReflectionEditState) {
    val navigator = LocalNavigator.current
    val noteId by state.noteIdFlow.collectAsStateWithLifecycle()
    val isBusy by state.isBusyFlow.collectAsStateWithLifecycle()
    // Photo busy state is read as a plain property, not collected from a flow like the other busy
    // flag.
    val isPhotoBusy = state.photoState.isBusy

    var showPhotoPrompt by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // System back and the app-bar cancel both call state.onCancel with the same callback, which
    // navigates up only if a navigator is provided.
    val onBackPressed = remember(state, navigator) {
        { state.onCancel { navigator?.navigateUp() } }
    }
    BackHandler(onBack = onBackPressed)

    // Save is enabled only when canSave is true and nothing is busy: canSave true while a photo is
    // busy still gives a disabled button. Saving hides the keyboard before calling onSave.
    MainAppScaffold(
        topBar = {
            NoteEditAppBar(
                title = stringResource(
                    if (state.isNew) R.string.reflect_add_title else R.string.reflect_edit_title
                ),
                saveEnabled = state.canSaveFlow.collectAsStateWithLifecycle().value && !isBusy && !isPhotoBusy,
                onCancel = remember(state, navigator) {
                    { state.onCancel { navigator?.navigateUp() } }
                },
                onSave = remember(keyboardController, state) { { keyboardController?.hide(); state.onSave() } }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            ReflectEditContent(state = state)
            // The toolbar is aligned to the bottom of the Box, on top of the content.
            ToolBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                onPhotoClick = { showPhotoPrompt = true },
                onReminderClick = remember(noteId, navigator) {
                    {
                        // Until the note has an id, tapping reminder does nothing. Keying the
                        // remember on noteId makes the lambda pick up the id once it arrives.
                        noteId?.also { noteId ->
                            navigator?.navigateSafely(ReminderEditRoute(noteId = noteId))
                        }
                    }
                }
            )
            // The prompt is local UI state; it allows several photos and closes by resetting the
            // flag on dismiss.
            if (showPhotoPrompt) {
                PhotoPrompts(
                    state = state,
                    multiple = true,
                    onDismiss = { showPhotoPrompt = false },
                )
            }
            // Declared last, so the indicator is drawn above the form and the toolbar.
            if (isBusy || isPhotoBusy) {
                BusyIndicator()
            }
        }
    }
}
