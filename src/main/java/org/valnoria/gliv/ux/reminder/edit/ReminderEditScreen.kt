/*
 * Builds the Compose screen for creating or editing a reminder, which has a title, a start date
 * and time, a repeat rule, an end rule and a line about the next and last occurrences. The
 * view-model entry point packs the model's flows and handlers into a ReminderEditState. The
 * stateless overload and the field composables read only that state. The fields only call the
 * model, and which date or time picker shows follows the model's dialog state flow. Edits to the
 * schedule pass through ConfirmEditDialog, which either asks first or runs the change at once,
 * depending on promptBeforeEdit.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.DatePickerDialog
import org.valnoria.gliv.ui.compose.TimePickerDialog
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.ext.getActivity
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.now
import kotlinx.datetime.LocalTime
import org.valnoria.liv.R

/**
 * Entry point backed by a Hilt view model. It wires the model into a ReminderEditState, renders
 * the stateless screen with it and passes the model to NavigationHandler.
 */
@Composable
fun ReminderEditScreen(
    model: ReminderEditViewModel = hiltViewModel(),
) {
    val nav = LocalNavigator.current
    val navController = nav?.navController
    // The state is remembered with the nav controller and the model as keys, so the handle
    // assignment and the wiring below rerun only when one of them changes, not on each
    // recomposition. When there is no previous entry, or its route contains none of the
    // editFragmentClasses names, resultSavedStateHandle is set to null.
    val state = remember(nav?.navController, model) {
        // Results only go back to an entry that belongs to one of the edit screens
        model.resultSavedStateHandle = navController
            ?.previousBackStackEntry
            ?.takeIf { entry ->
                ReminderEditViewModel.editFragmentClasses.any { entry.destination.route?.contains(it.name) == true }
            }
            ?.savedStateHandle
        // The handlers are method references on the model. An edit made in the form goes to the
        // model and is shown again only once it comes back through these flows.
        ReminderEditState(
            canSaveFlow = model.canSaveFlow,
            datePickerState = model.datePickerDialogUiStateFlow,
            dateTimePickerDialogStateFlow = model.dateTimePickerDialogStateFlow,
            endAfterFlow = model.endAfterFlow,
            endDateFlow = model.endDateFlow,
            endTypeFlow = model.endTypeFlow,
            isNew = model.isNew,
            lastReminderFlow = model.lastReminderFlow,
            nextReminderFlow = model.nextReminderFlow,
            onCancel = model::onCancel,
            onEndAfterChange = model::onChangeEndAfter,
            onEndChange = model::onChangeEnd,
            onEndDateClick = model::onClickEndDate,
            onRepeatChange = model::onChangeRepeat,
            onSave = model::onSave,
            onStartClick = model::onClickStart,
            onTimeClick = model::onClickTime,
            onTitleChange = model::onChangeTitle,
            onWhenClick = model::onClickWhen,
            promptBeforeEditFlow = model.promptBeforeEditFlow,
            repeatFlow = model.repeatFlow,
            showDialogCancelState = model.showDialogCancelState,
            startFlow = model.startFlow,
            timeFlow = model.timeFlow,
            timePickerState = model.timePickerDialogUiStateFlow,
            titleFlow = model.titleFlow,
        )
    }
    // The stateless overload takes only the state, so it can be rendered without a view model.
    ReminderEditScreen(state)
    NavigationHandler(model)
}

/**
 * Stateless screen that hosts the app bar and the form in MainAppScaffold. It routes both system
 * back and the bar's Cancel through state.onCancel, handing it a callback that navigates up.
 */
@Composable
fun ReminderEditScreen(
    state: ReminderEditState,
) {
    val nav = LocalNavigator.current
    // System back is intercepted, so leaving the screen goes through the same onCancel path as the
    // Cancel button instead of popping the screen straight away.
    BackHandler {
        state.onCancel { nav?.navController?.navigateUp() }
    }
    MainAppScaffold(
        topBar = {
            AppBar(
                isNew = state.isNew,
                canSave = state.canSaveFlow.collectAsStateWithLifecycle().value,
                onCancel = { state.onCancel { nav?.navController?.navigateUp() } },
                onSave = state.onSave,
            )
        },
    ) { paddingValues ->
        ReminderForm(
            state = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
    // onCancel raises this with unsaved changes; discarding leaves the screen.
    DialogCancel(
        show = state.showDialogCancelState.value,
        onDismiss = { state.showDialogCancelState.value = false },
        onDiscard = { nav?.navController?.navigateUp() },
    )
}

/**
 * Collects every flow into Compose state, shows whichever picker the model asks for and lays out
 * the fields from top to bottom. The fields receive plain values and callbacks, never the flows
 * themselves.
 */
@Composable
fun ReminderForm(
    state: ReminderEditState,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // fields show the last value until the screen is active again.
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val startDate by state.startFlow.collectAsStateWithLifecycle()
    val time by state.timeFlow.collectAsStateWithLifecycle()
    val repeat by state.repeatFlow.collectAsStateWithLifecycle()
    val end by state.endTypeFlow.collectAsStateWithLifecycle()
    val endDate by state.endDateFlow.collectAsStateWithLifecycle()
    val endAfter by state.endAfterFlow.collectAsStateWithLifecycle()
    val nextReminder by state.nextReminderFlow.collectAsStateWithLifecycle()
    val lastReminder by state.lastReminderFlow.collectAsStateWithLifecycle()
    val confirmDialogRequest = remember { mutableStateOf<ConfirmDialogRequest?>(null) }
    val promptBeforeEdit by state.promptBeforeEditFlow.collectAsStateWithLifecycle()
    // The three picker flows are read through .value. The kind of dialog comes from the first
    // flow, while the date and time details come from the other two.
    val dateTimePickerDialogState = state.dateTimePickerDialogStateFlow.collectAsStateWithLifecycle().value
    val datePickerDialogState = state.datePickerState.collectAsStateWithLifecycle().value
    val timePickerDialogState = state.timePickerState.collectAsStateWithLifecycle().value
    // CLOSED shows nothing. ASK_START_DATE and ASK_END_DATE share the date dialog, and
    // ASK_START_TIME and ASK_END_TIME share the time dialog, so start and end differ only in what
    // the model puts into the picker states. Any other state falls to the else branch and shows
    // nothing.
    if (dateTimePickerDialogState != DateTimePickerDialogState.CLOSED) {
        when (dateTimePickerDialogState) {
            // The date dialog is prefilled with the date part of the model's localDateTime, and it
            // receives the model's dateValidator and all three callbacks unchanged.
            DateTimePickerDialogState.ASK_START_DATE, DateTimePickerDialogState.ASK_END_DATE -> DatePickerDialog(
                date = datePickerDialogState.localDateTime?.date,
                dateValidator = datePickerDialogState.dateValidator,
                onConfirm = datePickerDialogState.onConfirm,
                onDismiss = datePickerDialogState.onDismiss,
                onDismissRequest = datePickerDialogState.onDismissRequest,
            )

            // With no localDateTime the clock opens at 0:00. The 24-hour flag and the validator
            // come from the time picker state.
            DateTimePickerDialogState.ASK_START_TIME, DateTimePickerDialogState.ASK_END_TIME -> TimePickerDialog(
                onDismissRequest = timePickerDialogState.onDismissRequest,
                initialHour = timePickerDialogState.localDateTime?.hour ?: 0,
                initialMinute = timePickerDialogState.localDateTime?.minute ?: 0,
                is24Hour = timePickerDialogState.is24Hour,
                onConfirmButtonClicked = timePickerDialogState.onConfirm,
                onDismissButtonClicked = timePickerDialogState.onDismiss,
                onValidateTime = timePickerDialogState.timeValidator,
            )

            else -> Unit
        }
    }
    Column(modifier = modifier) {
        TitleField(
            value = title,
            onTitleChange = state.onTitleChange,
        )
        // A missing start date is shown as today so the row always has a date. The substitute is
        // only displayed and is never sent back to the model.
        WhenField(
            date = startDate ?: LocalDate.now(),
            time = time,
            promptBeforeEdit = promptBeforeEdit,
            onWhenClick = {
                state.onWhenClick()
            },
            onDateClick = {
                state.onStartClick()
            },
            onTimeClick = { state.onTimeClick() },
        )
        // RepeatField and EndsField also get promptBeforeEdit, so each one can put its own
        // confirmation in front of opening its menu.
        RepeatField(
            promptBeforeEdit = promptBeforeEdit,
            repeat = repeat,
            onRepeatChange = state.onRepeatChange,
        )
        // EndsField draws nothing for a one-time reminder, so the end rule row appears only while
        // repeat is something other than ONCE.
        EndsField(
            repeat = repeat,
            end = end,
            date = endDate,
            endAfter = endAfter,
            promptBeforeEdit = promptBeforeEdit,
            onEndChange = state.onEndChange,
            onEndAfterChange = state.onEndAfterChange,
            onClickEndDate = { state.onEndDateClick() },
        )
        Divider()
        // Only the next reminder's startDate is passed on, while lastReminder already arrives as a
        // date.
        ReminderInfo(
            nextReminder = nextReminder?.startDate,
            lastReminder = lastReminder,
            time = time,
        )
    }
    // This dialog serves the requests raised in ReminderForm itself; WhenField confirms its own
    // clicks.
    ConfirmEditDialog(
        request = confirmDialogRequest.value,
        promptBeforeEdit = promptBeforeEdit,
    ) {
        // Clearing the request hides the dialog; on the prompt path, OK clears it before the
        // confirmed action runs.
        confirmDialogRequest.value = null
    }
}

/**
 * Title input whose text comes only from the title flow. Each keystroke goes to onTitleChange, and
 * the field shows the new text once the flow emits it.
 */
@Composable
fun TitleField(
    value: String,
    onTitleChange: (String) -> Unit,
) {
    // All three container colors are set to the screen background, so the field keeps the same
    // fill when focused, unfocused or disabled. The keyboard is asked to capitalize sentences.
    TextField(
        value = value,
        onValueChange = onTitleChange,
        modifier = Modifier
            .padding(horizontal = NoteDefaults.margin)
            .fillMaxWidth(),
        label = {
            Text(text = stringResource(R.string.reminder_field_title))
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
        ),
    )
}

/**
 * Row showing the start date and time. Tapping the row or the date goes through a confirmation
 * request first, while tapping the time calls onTimeClick straight away.
 */
@Composable
fun WhenField(
    date: LocalDate,
    time: LocalTime,
    promptBeforeEdit: Boolean,
    onWhenClick: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    // This state is local to the row, so its confirmation is independent of the ones in
    // RepeatField and EndsField. A non-null value means a change is waiting to be confirmed or
    // run.
    val confirmDialogRequest = remember { mutableStateOf<ConfirmDialogRequest?>(null) }
    Row(
        modifier = Modifier
            .clickable {
                // A tap anywhere else on the row stands for the combined when setting and, once
                // let through, calls onWhenClick.
                confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = onWhenClick)
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Schedule,
            contentDescription = stringResource(R.string.goal_field_when),
            modifier = Modifier.padding(start = NoteDefaults.marginTab1),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = stringResource(R.string.goal_field_when),
            modifier = Modifier
                .padding(start = NoteDefaults.spacing)
                .weight(1f),
        )
        // The date text has its own clickable nested inside the row's, so a tap on it leads to
        // onDateClick rather than onWhenClick.
        Text(
            text = date.formatShort(),
            modifier = Modifier
                .clickable {
                    confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = onDateClick)
                }
                .padding(20.dp),
        )
        // Unlike the date, the time tap is not wrapped in a ConfirmDialogRequest, so it never
        // shows the confirmation dialog.
        Text(
            text = time.formatShort(),
            modifier = Modifier
                .clickable(onClick = onTimeClick)
                .padding(20.dp),
        )
    }
    // Renders nothing while no request is pending. ConfirmEditDialog uses promptBeforeEdit to
    // decide between asking and acting.
    ConfirmEditDialog(
        request = confirmDialogRequest.value,
        promptBeforeEdit = promptBeforeEdit,
    ) {
        confirmDialogRequest.value = null
    }
}

/**
 * Repeat selector: a labelled row with a dropdown of every ReminderRepeat value. Opening the menu
 * is the step that gets confirmed, not choosing a value, so once the menu is open any entry is
 * applied directly through onRepeatChange.
 */
@Composable
fun RepeatField(
    promptBeforeEdit: Boolean,
    repeat: ReminderRepeat,
    onRepeatChange: (ReminderRepeat) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val confirmDialogRequest = remember { mutableStateOf<ConfirmDialogRequest?>(null) }
    // Tracks whether the dropdown is open. It becomes true only as the confirmed action and is
    // reset on dismiss or when a value is picked.
    var expand by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Focus is cleared first so that a focused field, such as the title, gives up the
                // keyboard before the dialog or the menu opens.
                focusManager.clearFocus()
                confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = { expand = true })
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.goal_field_repeat),
            modifier = Modifier
                .padding(start = NoteDefaults.marginTab2)
                .weight(1f),
        )
        // The chip has its own clickable doing the same as the row's, so a tap that lands on the
        // chip still clears focus and asks to open the menu.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = NoteDefaults.spacing,
                    vertical = NoteDefaults.dropDownEdge
                )
                .clickable {
                    focusManager.clearFocus()
                    confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = { expand = true })
                }
                .clip(RoundedCornerShape(NoteDefaults.dropDownCorner))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            // The chip label and the icon's content description share one text, the title of the
            // current repeat value.
            val repeatText = stringResource(repeat.titleId)
            Row(
                modifier = Modifier.padding(
                    horizontal = NoteDefaults.spacing,
                    vertical = NoteDefaults.dropDownSpacing,
                ),
            ) {
                Text(
                    text = repeatText,
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = repeatText,
                    modifier = Modifier.padding(start = NoteDefaults.dropDownSpacing),
                )
            }
            DropdownMenu(
                expanded = expand,
                onDismissRequest = { expand = false },
            ) {
                // Entries are listed in declaration order. Picking one closes the menu before the
                // value is reported.
                ReminderRepeat.entries.forEach { value ->
                    DropdownMenuItem(
                        text = {
                            Text(text = stringResource(value.titleId))
                        },
                        onClick = {
                            expand = false
                            onRepeatChange(value)
                        },
                    )
                }
            }
        }
    }
    ConfirmEditDialog(
        request = confirmDialogRequest.value,
        promptBeforeEdit = promptBeforeEdit,
    ) {
        confirmDialogRequest.value = null
    }
}

/**
 * End rule selector, shown only for repeating reminders. The chip text summarizes the current
 * rule. From the menu, AFTER and ON lead on to further input, while any other value is applied at
 * once through onEndChange.
 */
@Composable
fun EndsField(
    repeat: ReminderRepeat,
    end: ReminderEnd?,
    date: LocalDate?,
    endAfter: Int?,
    promptBeforeEdit: Boolean,
    onEndChange: (ReminderEnd) -> Unit,
    onEndAfterChange: (Int) -> Unit,
    onClickEndDate: () -> Unit,
) {
    // Returning early also skips the remember calls below, so the menu and count dialog flags
    // start afresh after repeat leaves ONCE again.
    if (repeat == ReminderRepeat.ONCE) return
    val focusManager = LocalFocusManager.current
    val confirmDialogRequest = remember { mutableStateOf<ConfirmDialogRequest?>(null) }
    var expand by remember { mutableStateOf(false) }
    // Set when AFTER is picked. It opens DialogAfter, which asks for the count before anything is
    // reported.
    var showAfter by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                focusManager.clearFocus()
                confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = { expand = true })
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.goal_field_ends),
            modifier = Modifier
                .padding(start = NoteDefaults.marginTab2)
                .weight(1f),
        )
        Box(
            modifier = Modifier
                .padding(
                    horizontal = NoteDefaults.spacing,
                    vertical = NoteDefaults.dropDownEdge
                )
                .clickable {
                    focusManager.clearFocus()
                    confirmDialogRequest.value = ConfirmDialogRequest(onConfirm = { expand = true })
                }
                .clip(RoundedCornerShape(NoteDefaults.dropDownCorner))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = NoteDefaults.spacing,
                    vertical = NoteDefaults.dropDownSpacing,
                ),
            ) {
                // Example: with AFTER, endAfter 3 and the repeat's period string, the AFTER text
                // is filled with 3 and that string; a missing count is shown as 0. ON needs a date
                // to format, and when the date is null the null result goes through preferEmpty.
                val endText = when (end) {
                    // A null end gets the same label as NEVER.
                    null, ReminderEnd.NEVER -> stringResource(R.string.reminder_repeat_ends_never)
                    ReminderEnd.AFTER -> stringResource(end.textId, endAfter ?: 0, stringResource(repeat.periodId))
                    ReminderEnd.ON -> date?.let { stringResource(end.textId, date.formatShort()) }.preferEmpty()
                }
                Text(
                    text = endText,
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = endText,
                    modifier = Modifier.padding(start = NoteDefaults.dropDownSpacing),
                )
            }
            DropdownMenu(
                expanded = expand,
                onDismissRequest = { expand = false },
            ) {
                ReminderEnd.entries.forEach { value ->
                    DropdownMenuItem(
                        text = {
                            Text(text = stringResource(value.nameId))
                        },
                        onClick = {
                            focusManager.clearFocus()
                            expand = false
                            when (value) {
                                // AFTER does not call onEndChange here. The only report is the
                                // count passed to onEndAfterChange when DialogAfter is confirmed.
                                ReminderEnd.AFTER -> showAfter = true
                                // ON hands over to onClickEndDate instead of onEndChange, so this
                                // menu itself reports no ON value.
                                ReminderEnd.ON -> onClickEndDate()
                                else -> onEndChange(value)
                            }
                        },
                    )
                }
            }
        }
    }
    // The dialog's OK and Cancel buttons and a tap outside it all call onDismiss, and each of them
    // resets showAfter.
    if (showAfter) DialogAfter(
        repeat = repeat,
        endAfter = endAfter,
        onDismiss = { showAfter = false },
        onValue = { onEndAfterChange(it) },
    )
    ConfirmEditDialog(
        request = confirmDialogRequest.value,
        promptBeforeEdit = promptBeforeEdit,
    ) {
        confirmDialogRequest.value = null
    }
}

/**
 * Dialog that asks for the count used by the AFTER end rule, with the repeat's period string shown
 * below the number.
 */
@Composable
fun DialogAfter(
    repeat: ReminderRepeat,
    endAfter: Int?,
    onDismiss: () -> Unit,
    onValue: (Int) -> Unit,
) {
    // The text starts from the current count, or "1" when there is none. It is remembered without
    // a key, so it keeps what was typed for as long as the dialog stays in composition.
    var value by remember { mutableStateOf((endAfter ?: 1).toString()) }
    // OK closes the dialog, then parses the text with toIntOrNull, falling back to the previous
    // count and then to 1. Example: "abc" with endAfter 5 reports 5, "abc" with no endAfter
    // reports 1, and "12" reports 12. Any text that parses as an Int is passed on unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.reminder_repeat_ends_after))
        },
        text = {
            Column {
                // The keyboard is set to numbers, but the text itself is not filtered, so whatever
                // is typed is kept until OK parses it.
                TextField(
                    value = value,
                    onValueChange = { value = it },
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Text(
                    text = stringResource(repeat.periodId),
                    modifier = Modifier
                        .padding(start = NoteDefaults.spacing)
                        .align(Alignment.End),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onValue(value.toIntOrNull() ?: endAfter ?: 1)
            }) {
                Text(
                    text = stringResource(R.string.ok),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(
                    text = stringResource(R.string.cancel),
                )
            }
        },
    )
}

/**
 * Builds one sentence about the schedule: the next and last occurrence, the next one only, or a
 * message that no future reminders exist.
 */
@Composable
fun ReminderInfo(
    nextReminder: LocalDate?,
    lastReminder: LocalDate?,
    time: LocalTime?,
) {
    val nextReminderFormatted = nextReminder?.formatLong()
    val lastReminderFormatted = lastReminder?.formatLong()
    val timeFormatted = time?.formatShort().preferEmpty()
    // Any occurrence text needs both the next date and the time. ReminderForm always passes a
    // non-null time, so there the next date alone decides. Example: a next date with a null last
    // date gives the next-only string with two arguments.
    val statement = if (nextReminderFormatted != null && time != null) {
        if (lastReminderFormatted != null) {
            // The same formatted time follows both the next date and the last date.
            stringResource(
                R.string.reminder_info_next_last_occurrence,
                nextReminderFormatted,
                timeFormatted,
                lastReminderFormatted,
                timeFormatted,
            )
        } else {
            stringResource(
                R.string.reminder_info_next_occurrence,
                nextReminderFormatted,
                timeFormatted,
            )
        }
    } else {
        stringResource(
            R.string.reminder_no_future_reminders,
        )
    }

    Text(
        text = statement,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Top bar with a New or Edit title, a Cancel button and a save button. Saving is handed the
 * hosting activity and a permission request launcher, both obtained here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    isNew: Boolean,
    canSave: Boolean,
    onCancel: () -> Unit,
    onSave: (FragmentActivity?, ManagedActivityResultLauncher<String, Boolean>) -> Job,
) {
    // The activity comes from the composition's context. If it is not a FragmentActivity, onSave
    // receives null.
    val activity = LocalContext.current.getActivity()
    val nav = LocalNavigator.current
    // rememberLauncherForActivityResult is composable, so the launcher is created during
    // composition and handed to onSave rather than built on click.
    val notificationsPermissionResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The callback ignores the granted flag and navigates up whatever the permission result.
        nav?.navController?.navigateUp()
    }
    OurAppBar(
        title = {
            Text(text = stringResource(if (isNew) R.string.reminder_new else R.string.reminder_edit))
        },
        actions = {
            TextButton(onClick = onCancel) {
                Text(text = stringResource(R.string.cancel))
            }
            // The save button follows Cancel among the bar's actions.
            Column {
                // canSave only picks the colors. The click calls onSave in every case, and the Job
                // it returns is not kept.
                FloatingActionButton(
                    shape = CircleShape,
                    containerColor = if (canSave) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = if (canSave) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                    onClick = {
                        onSave(activity as? FragmentActivity, notificationsPermissionResultLauncher)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                    )
                    Text(
                        text = stringResource(R.string.save),
                        modifier = Modifier.padding(start = NoteDefaults.spacing),
                    )
                }
            }
        },
    )
}

/**
 * Shared gate for schedule edits. With no request it shows nothing; with promptBeforeEdit it asks
 * first; otherwise it runs the request's onConfirm without a dialog.
 */
@Composable
fun ConfirmEditDialog(
    request: ConfirmDialogRequest?,
    promptBeforeEdit: Boolean,
    onDismiss: () -> Unit,
) {
    request?.let {
        if (promptBeforeEdit) {
            // OK clears the request through onDismiss before running onConfirm, while Cancel and a
            // tap outside only clear it.
            AlertDialog(
                onDismissRequest = onDismiss,
                title = {
                    Text(text = stringResource(R.string.reminder_confirm_edit_title))
                },
                text = {
                    Text(text = stringResource(R.string.reminder_confirm_edit_message))
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            onDismiss()
                            it.onConfirm()
                        },
                    ) {
                        Text(text = stringResource(R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = onDismiss,
                    ) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
            )
        } else {
            // No prompt needed: apply the change right away
            LaunchedEffect(it) {
                // The effect is keyed on the request, so onConfirm runs once when a request
                // appears or changes, not on every recomposition. onDismiss is not called on this
                // path.
                it.onConfirm()
            }
        }
    }
}

/**
 * Horizontal rule inset by the note margin, separating the fields above it from the summary line
 * below.
 */
@Composable
fun Divider() {
    HorizontalLine(
        modifier = Modifier.padding(horizontal = NoteDefaults.margin),
    )
}
