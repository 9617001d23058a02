/*
 * Lets the user create or edit a thought: a dated note with a title, free-text details, attached
 * note items and an optional reference. The hilt-backed ThoughtEditScreen builds one
 * ThoughtEditState from the view model's flows, its date and time setters, and the note-edit and
 * photo states. It then hands that state to the stateless overload, which collects the flows and
 * lays out the scaffold, content, reference card and toolbar. User edits go back through the
 * state's callbacks, and cancel, back and save all go through state.onCancel and state.onSave.
 * NoteResultsHandler and NavigationHandler run beside the UI for the same model.
 */
package org.valnoria.gliv.ux.thought.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.photo.PhotoPrompts
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ux.goal.edit.ReferenceCard
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.DateField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteEditAppBar
import org.valnoria.gliv.ux.note.edit.NoteItemsEdit
import org.valnoria.gliv.ux.note.edit.NoteResultsHandler
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.ToolBar
import org.valnoria.gliv.ux.note.edit.rememberNoteEditState
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalRoute
import org.valnoria.liv.R as LR

/**
 * A background-coloured text field that fills its space and shows the label as a faded
 * placeholder, whose text is owned by the caller.
 */
@Composable
fun FocusableTextField(
    details: String,
    modifier: Modifier,
    label: String,
    onChange: (String) -> Unit
) {
    // Selection is kept locally; the text always comes from the caller
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(details, selection = TextRange(details.length))) }
    // Each recomposition swaps in the caller's details, so the shown text follows the caller while
    // the last selection is kept; on first composition the cursor starts at the end, e.g. at 3 for
    // "abc".
    val textFieldValue = textFieldValueState.copy(text = details)

    // The change handler is remembered per details and onChange, so it always compares against the
    // current text and calls the current callback.
    TextField(
        value = textFieldValue,
        onValueChange = remember(details, onChange) {
            { newTextFieldValue: TextFieldValue ->
                textFieldValueState = newTextFieldValue

                // A change that only moves the cursor or selection updates local state but never
                // calls onChange, so the caller is notified only when the text really differs.
                val newText = newTextFieldValue.annotatedString.text
                if (newText != details) {
                    onChange(newText)
                }
            }
        },
        modifier = modifier.fillMaxSize(),
        placeholder = { Text(text = label, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)) },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background,
        )
    )
}

/**
 * Collects the state's date, all-day flag, title, details and note items, and stacks their editors
 * in one vertically scrolling column; noReference is forwarded as showReferences to NoteItemsEdit.
 */
@Composable
fun ThoughtEditContent(
    state: ThoughtEditState,
    requester: FocusRequester,
    noReference: Boolean
) {
    val selectedDate by state.dateCreatedFlow.collectAsStateWithLifecycle()
    val isAllDay by state.isAllDayFlow.collectAsStateWithLifecycle()
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val details by state.detailFlow.collectAsStateWithLifecycle()
    val noteItems by state.noteItemsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DateField(
            dateCreated = selectedDate,
            dateOnly = isAllDay,
            date = LocalDate.now(),
            onDateChange = state.onChangeDate
        )
        TitleField(
            title = title,
            placeholder = stringResource(LR.string.thought_field_title),
            Modifier,
            onChange = state.onChangeTitle
        )
        FormDivider()
        // Null details are shown as an empty field; the requester lets the screen focus this field
        // and is shared with the reference card.
        FocusableTextField(
            label = stringResource(LR.string.thought_field_details_prompt),
            details = details.orEmpty(),
            onChange = state.onChangeDetail,
            modifier = Modifier.focusRequester(requester)
        )
        NoteItemsEdit(
            noteItems = noteItems,
            showReferences = noReference,
            onReferenceDelete = state.onItemDelete
        )
        // Adds the bottom margin as the last child so the end of the scrolled content has extra
        // room.
        Spacer(modifier = Modifier.height(dimensionResource(LR.dimen.scrollview_bottom_margin)))
    }
}

@Composable
fun ThoughtEditScreen(
    model: ThoughtEditViewModel = hiltViewModel()
) {
    // The note-edit and photo states come from the same model, and the combined ThoughtEditState
    // is rebuilt only when one of those two states or the model itself changes.
    val noteEditState = rememberNoteEditState(model)
    val photoState = rememberPhotoState(model)

    val state = remember(noteEditState, photoState, model) {
        ThoughtEditState(
            dateCreatedFlow = model.dateCreatedFlow,
            isAllDayFlow = model.isAllDayFlow,
            startWithPhotoFlow = model.startWithPhotoFlow,
            onChangeDate = model::dateSet,
            onChangeTime = model::timeSet,
            noteEditState = noteEditState,
            photoState = photoState,
        )
    }

    // Rendering is delegated to the state-only overload, while the two handlers below react to the
    // model's results and navigation events.
    ThoughtEditScreen(state)

    NoteResultsHandler(viewModel = model)

    NavigationHandler(viewModel = model)
}

/**
 * Stateless screen body: every value and action comes from the given state, apart from the
 * navigator and the keyboard, which are read from composition locals.
 */
@Composable
fun ThoughtEditScreen(
    state: ThoughtEditState
) {
    val requester = remember { FocusRequester() }

    val noteId by state.noteIdFlow.collectAsStateWithLifecycle()
    val isBusy by state.isBusyFlow.collectAsStateWithLifecycle()
    // The photo busy flag is read directly from the state rather than collected; either this flag
    // or isBusy disables saving and shows the busy indicator.
    val isPhotoBusy = state.isBusy
    val startWithPhoto by state.startWithPhotoFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val noteItems by state.noteItemsFlow.collectAsStateWithLifecycle()
    val reference by state.discoverArticleFlow.collectAsStateWithLifecycle()

    // The prompt starts open when startWithPhoto is true and resets to that flow value whenever
    // the value changes; the toolbar opens it and dismissing the prompt closes it.
    var showPhotoPrompt by remember(startWithPhoto) { mutableStateOf(startWithPhoto) }

    val keyboard = LocalSoftwareKeyboardController.current

    // System back takes the same path as the app bar's cancel action, passing in the pop that
    // leaves the screen.
    BackHandler {
        state.onCancel { navigator?.popBackStack() }
    }

    MainAppScaffold(
        topBar = {
            val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
            NoteEditAppBar(
                stringResource(if (state.isNew) LR.string.thought_add_title else LR.string.thought_edit_title),
                canSave && !isBusy && !isPhotoBusy,
                onCancel = { state.onCancel { navigator?.popBackStack() } },
                onSave = {
                    keyboard?.hide()
                    state.onSave()
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // Note item references are shown only when there is no reference.
            ThoughtEditContent(state, requester, reference == null)

            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ReferenceCard(
                    reference,
                    focusRequester = requester,
                    removeReference = state.onRemoveReference
                )

                ToolBar(
                    onPhotoClick = { showPhotoPrompt = true },
                    onReminderClick = {
                        noteId?.also {
                            navigator?.navigateSafely(ReminderEditRoute(noteId = it))
                        }
                    },
                    onGoalClick = {
                        noteId?.also {
                            // Only the first GOAL item counts. Its reference string becomes
                            // previousGoalId and its id becomes previousNoteItemId; with no goal
                            // item, both are null.
                            val usingGoal = noteItems.firstOrNull { item -> item.refType == NoteItem.RefType.GOAL }
                            navigator?.navigateSafely(
                                LinkGoalRoute(
                                    thoughtId = it,
                                    previousGoalId = usingGoal?.reference?.let { goalId -> Uuid(goalId) },
                                    previousNoteItemId = usingGoal?.id
                                )
                            )
                        }
                    }
                )
            }
        }

        // Keyed on Unit, so the details field gets focus once when the screen enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }

        if (showPhotoPrompt)
            // Offers multiple photos; the callback closes the prompt.
            PhotoPrompts(state, multiple = true) { showPhotoPrompt = false }

        // Drawn last inside the scaffold content, so the indicator sits above the form while any
        // save or photo work is running.
        if (isBusy || isPhotoBusy) BusyIndicator()
    }
}
