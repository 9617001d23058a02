/*
 * A Hilt fragment hosts a Compose screen for adding or editing a reminder, backed by
 * ReminderEditViewModel. The form composables read the view model's flows through collectAsState
 * and send edits back through its onChange and onClick methods. When the view model needs a native
 * date or time picker, or wants to close the screen, it sends a ReminderAction on its channel, and
 * the fragment answers by showing the picker or popping the back stack. Picker results go back
 * into the view model. Edits to the when, repeat and ends fields pass through ConfirmEditDialog,
 * which either asks first or runs the edit at once, depending on promptBeforeEdit.
 */
package org.valnoria.gliv.ux.reminder.edit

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
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel.ReminderAction
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class ReminderEditCompose : Hilt_ReminderEditCompose() {

    override val screenName: String = "Add Edit Reminder"

    /**
     * Scoped to this fragment by viewModels(), so the page and the channel observer share one
     * instance.
     */
    private val viewModel: ReminderEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ReminderEditPage(model = viewModel)
    }

    /**
     * The result handle is assigned before the observers start, so it is in place before any
     * action from the channel is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only hand back a result when opened from one of the edit screens
        viewModel.resultSavedStateHandle = navController.previousBackStackEntry
            ?.takeIf { editFragmentIds.contains(it.destination.id) }
            ?.savedStateHandle
        setupViewModelObservers()
    }

    /**
     * Collects one-off actions from the view model and turns them into navigation or native picker
     * dialogs.
     */
    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val channel = viewModel.viewModelChannel
        // repeatOnLifecycle(STARTED) cancels the loop when the fragment stops and starts it again
        // on the next start. Pickers and pops therefore happen only while the fragment is visible,
        // and actions sent in between wait in the channel.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Iterating the channel takes each action once, suspending until the next one
                // arrives, so two collectors would split the actions between them.
                for (action in channel) {
                    when (action) {
                        ReminderAction.Finish -> popBackStack()
                        is ReminderAction.StartPicker -> {
                            // Opens a date picker on the action's date, with today's date as the
                            // third argument. The chosen date becomes the reminder's start.
                            DateTimePickerUtil.showDatePicker(
                                requireActivity(),
                                action.date,
                                LocalDate.now(),
                            ) { viewModel.onChangeStart(it) }
                        }

                        is ReminderAction.EndPicker -> {
                            // Same picker as for the start date, but the chosen date goes to
                            // onChangeEndDate and sets the end of the reminder.
                            DateTimePickerUtil.showDatePicker(
                                requireActivity(),
                                action.date,
                                LocalDate.now(),
                            ) { viewModel.onChangeEndDate(it) }
                        }

                        is ReminderAction.TimePicker -> {
                            DateTimePickerUtil.showTimePicker(
                                requireActivity(),
                                action.time,
                                viewModel::onChangeTime,
                            )
                        }

                        is ReminderAction.WhenPicker -> {
                            // Combined date and time picker, with null in the fifth argument. The
                            // date half reports through onChangeStart and the time half through
                            // onChangeTime.
                            DateTimePickerUtil.showDateTimePicker(
                                requireActivity(),
                                action.date,
                                action.time,
                                LocalDate.now(),
                                null,
                                viewModel::onChangeStart,
                                viewModel::onChangeTime,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Back-stack destinations that count as edit screens. onViewCreated wires up a result
         * handle only when the previous entry is one of these four.
         */
        val editFragmentIds = listOf(
            R.id.goalEditCompose,
            R.id.stepEditCompose,
            R.id.reflectionEditCompose,
            R.id.thoughtEditCompose,
        )
    }
}

/**
 * Root screen composable. Back presses, the top-bar cancel and save buttons, and the discard
 * dialog all go through the model, not straight to navigation.
 */
@Composable
internal fun ReminderEditPage(model: ReminderEditViewModel) {
    // Always enabled, so the system back press never pops directly and model.onCancel decides what
    // happens.
    BackHandler(true) {
        model.onCancel()
    }
    // Save starts disabled (false) until canSaveFlow emits.
    Scaffold(topBar = {
        AppBar(model.isNew, model.canSaveFlow.collectAsState(false).value, model::onCancel, model::onSave)
    }, content = {
        ReminderForm(model)
        val navigator = LocalNavigator.current
        DialogCancel(model.showDialogCancel, { model.showDialogCancel.value = false }, { navigator.navigateUp() })
    })
}

@Composable
private fun AppBar(isNew: Boolean, canSave: Boolean, onCancel: () -> Unit, onSave: () -> Unit) {
    val glivNavigationBarBackground = LocalAppColors.current.glivNavigationBarBackground
    TopAppBar(title = {
        Text(
            text = if (isNew) stringResource(R.string.entry_reminder_add_title) else stringResource(R.string.entry_reminder_edit_title)
        )
    }, navigationIcon = {
        IconButton(onClick = onCancel) {
            Icon(Icons.Default.ArrowBack, null)
        }
    }, actions = {
        TextButton(
            onClick = onSave,
            enabled = canSave
        ) {
            Text(stringResource(R.string.save))
        }
    }, backgroundColor = glivNavigationBarBackground)
}

@Composable
private fun ReminderForm(model: ReminderEditViewModel) {
    val title = model.titleFlow.collectAsState("").value
    // The defaults passed to collectAsState are shown only until each flow emits. The start and
    // end date default to today, the time to now, repeat to ONCE and the end type to NEVER.
    val start = model.startFlow.collectAsState(LocalDate.now()).value
    val time = model.timeFlow.collectAsState(LocalTime.now()).value
    val repeat = model.repeatFlow.collectAsState(ReminderRepeat.ONCE).value
    val end = model.endTypeFlow.collectAsState(ReminderEnd.NEVER).value
    val endDate = model.endDateFlow.collectAsState(LocalDate.now()).value
    val endAfter = model.endAfterFlow.collectAsState(1).value
    // Next and last reminder dates start as null, which ReminderInfo shows as the
    // no-future-reminders text.
    val nextReminder = model.nextReminderFlow.collectAsState(null).value
    val lastReminder = model.lastReminderFlow.collectAsState(null).value

    // This request drives the form-level confirmation dialog; WhenField confirms its own clicks.
    var confirmDialogRequest: ConfirmDialogRequest? by remember { mutableStateOf(null) }
    // Read each time the form recomposes. It decides whether the field-level ConfirmEditDialog
    // calls ask first or run the edit at once.
    val confirmEdit = model.promptBeforeEdit

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hoist bundles the current title with model::onChangeTitle into the Hoisted pair that
        // TitleField reads and writes.
        TitleField(title.hoist(model::onChangeTitle))
        WhenField(
            date = start,
            time = time,
            confirmEdit = confirmEdit,
            onClickWhen = { model.onClickWhen() },
            onClickStart = { model.onClickStart() },
            onClickTime = { model.onClickTime() }
        )
        RepeatField(
            confirmEdit = confirmEdit,
            repeat = repeat.hoist(model::onChangeRepeat)
        )
        // Gets the raw repeat value because it hides itself for ONCE and builds its labels from
        // the repeat period.
        EndsField(
            goalRepeat = repeat,
            endType = end,
            endDate = endDate,
            endAfter = endAfter,
            confirmEdit = confirmEdit,
            onChangeType = model::onChangeEnd,
            onChangeAfter = model::onChangeEndAfter,
            onDateNeeded = { model.onClickEndDate() }
        )
        Divider()
        ReminderInfo(nextReminder, lastReminder, time)
    }
    ConfirmEditDialog(
        request = confirmDialogRequest,
        confirmEdit = confirmEdit,
        onDismiss = { confirmDialogRequest = null }
    )
}

@Composable
private fun TitleField(title: Hoisted<String>) {
    TextField(
        value = title.value,
        onValueChange = { title.onChange(it) },
        modifier = Modifier
            .padding(NoteDefaults.margin, 0.dp)
            .fillMaxWidth(),
        label = {
            Text(stringResource(R.string.reminder_field_title))
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun WhenField(
    date: LocalDate,
    time: LocalTime,
    confirmEdit: Boolean,
    onClickWhen: () -> Unit,
    onClickStart: () -> Unit,
    onClickTime: () -> Unit
) {
    // Local pending request. Each field keeps its own, so the dialogs of different fields don't
    // share state.
    var confirmDialogRequest: ConfirmDialogRequest? by remember { mutableStateOf(null) }
    Row(
        modifier = Modifier
            .clickable(onClick = remember(onClickWhen) { { confirmDialogRequest = ConfirmDialogRequest(onClickWhen) } })
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val title = stringResource(R.string.goal_field_when)
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = title,
            modifier = Modifier.padding(NoteDefaults.marginTab1, 0.dp, 0.dp, 0.dp),
            tint = MaterialTheme.colors.primary
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = NoteDefaults.spacing)
                .weight(1f)
        )
        val padding = 20.dp
        Text(
            text = date.formatShort(),
            modifier = Modifier
                .clickable(onClick = remember(onClickStart) { { confirmDialogRequest = ConfirmDialogRequest(onClickStart) } })
                .padding(padding)
        )
        // The time text calls onClickTime directly, with no ConfirmDialogRequest in between.
        Text(
            text = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
            modifier = Modifier
                .clickable(onClick = onClickTime)
                .padding(padding)
        )
    }
    // Shows the prompt or runs the request, and onDismiss clears the request so the dialog goes
    // away.
    ConfirmEditDialog(
        request = confirmDialogRequest,
        confirmEdit = confirmEdit,
        onDismiss = { confirmDialogRequest = null }
    )
}

@Composable
private fun RepeatField(confirmEdit: Boolean, repeat: Hoisted<ReminderRepeat>) {
    val focusManager = LocalFocusManager.current

    var confirmDialogRequest: ConfirmDialogRequest? by remember { mutableStateOf(null) }
    var showOptions by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { confirmDialogRequest = ConfirmDialogRequest { focusManager.clearFocus(); showOptions = true } }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.goal_field_repeat),
            modifier = Modifier
                .padding(start = NoteDefaults.marginTab2)
                .weight(1f)
        )
        Box(
            modifier = Modifier
                .padding(NoteDefaults.spacing, NoteDefaults.dropDownEdge)
                .clickable(onClick = { confirmDialogRequest = ConfirmDialogRequest { focusManager.clearFocus(); showOptions = true } })
                .clip(RoundedCornerShape(NoteDefaults.dropDownCorner))
                .background(LocalAppColors.current.glivTertiaryBackground)
        ) {
            Row(
                modifier = Modifier.padding(NoteDefaults.spacing, NoteDefaults.dropDownSpacing),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The label is the string resource of the current value's titleId, so it follows
                // the hoisted value.
                val label = stringResource(repeat.value.titleId)
                Text(text = label)
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = label,
                    modifier = Modifier.padding(start = NoteDefaults.dropDownSpacing)
                )
            }
            DropdownMenu(
                expanded = showOptions,
                onDismissRequest = { showOptions = false }
            ) {
                // Lists every ReminderRepeat value in enum order. A pick saves the value and
                // closes the menu, with no second confirmation, since the confirmation already ran
                // before the menu opened.
                ReminderRepeat.values().forEach { reminderRepeat: ReminderRepeat ->
                    DropdownMenuItem(onClick = {
                        repeat.onChange(reminderRepeat)
                        showOptions = false
                    }) {
                        Text(text = stringResource(reminderRepeat.titleId))
                    }
                }
            }
        }
    }
    ConfirmEditDialog(
        request = confirmDialogRequest,
        confirmEdit = confirmEdit,
        onDismiss = { confirmDialogRequest = null }
    )
}

@Composable
private fun EndsField(
    goalRepeat: ReminderRepeat,
    endType: ReminderEnd?,
    endDate: LocalDate?,
    endAfter: Int?,
    confirmEdit: Boolean,
    onChangeType: (ReminderEnd) -> Unit,
    onChangeAfter: (Int) -> Unit,
    onDateNeeded: () -> Unit
) {
    if (goalRepeat == ReminderRepeat.ONCE) return

    val focusManager = LocalFocusManager.current

    var confirmDialogRequest: ConfirmDialogRequest? by remember { mutableStateOf(null) }
    var showOptions by remember { mutableStateOf(false) }
    // Controls whether the count dialog is in composition. Its input text is reset from endAfter
    // each time it opens.
    var showDialogAfter by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { confirmDialogRequest = ConfirmDialogRequest { focusManager.clearFocus(); showOptions = true } }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.goal_field_ends),
            modifier = Modifier
                .padding(start = NoteDefaults.marginTab2)
                .weight(1f)
        )
        Box(
            modifier = Modifier
                .padding(NoteDefaults.spacing, NoteDefaults.dropDownEdge)
                .clickable(onClick = { confirmDialogRequest = ConfirmDialogRequest { focusManager.clearFocus(); showOptions = true } })
                .clip(RoundedCornerShape(NoteDefaults.dropDownCorner))
                .background(LocalAppColors.current.glivTertiaryBackground)
        ) {
            Row(
                modifier = Modifier.padding(NoteDefaults.spacing, NoteDefaults.dropDownSpacing),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Builds the label from the end type. A null type reads as NEVER. ON with no date
                // passes null to preferEmpty. AFTER fills in the count, shown as 0 when null, and
                // the repeat period's name.
                val label = when (endType) {
                    null, ReminderEnd.NEVER -> stringResource(ReminderEnd.NEVER.textId)
                    ReminderEnd.ON -> (if (endDate == null) null else stringResource(endType.textId, endDate.formatShort())).preferEmpty()
                    ReminderEnd.AFTER -> stringResource(endType.textId, endAfter ?: 0, stringResource(goalRepeat.periodId))
                }
                Text(text = label)
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = label,
                    modifier = Modifier.padding(start = NoteDefaults.dropDownSpacing)
                )
            }
            DropdownMenu(
                expanded = showOptions,
                onDismissRequest = { showOptions = false }
            ) {
                // The type is saved first, then the choice is completed: ON asks the model for an
                // end date through onDateNeeded, and AFTER clears focus and opens DialogAfter.
                // NEVER needs nothing more.
                ReminderEnd.values().forEach { reminderEnd: ReminderEnd ->
                    DropdownMenuItem(onClick = {
                        showOptions = false
                        onChangeType(reminderEnd)
                        // An end date or a count is needed before the choice is complete
                        when (reminderEnd) {
                            ReminderEnd.ON -> onDateNeeded()
                            ReminderEnd.AFTER -> {
                                focusManager.clearFocus()
                                showDialogAfter = true
                            }
                            else -> Unit
                        }
                    }) {
                        Text(text = stringResource(reminderEnd.textId))
                    }
                }
            }
        }
    }
    // DialogAfter shows only while the flag is set, and its own dismiss clears the flag.
    if (showDialogAfter) {
        DialogAfter(
            goalRepeat,
            endAfter,
            onDismiss = { showDialogAfter = false },
            onValue = onChangeAfter
        )
    }
    ConfirmEditDialog(
        request = confirmDialogRequest,
        confirmEdit = confirmEdit,
        onDismiss = { confirmDialogRequest = null }
    )
}

@Composable
private fun DialogAfter(
    goalRepeat: ReminderRepeat,
    endAfter: Int?,
    onDismiss: () -> Unit,
    onValue: (Int) -> Unit
) {
    // Holds the text as typed, taken from endAfter or 1 when the dialog first enters composition.
    var value by remember { mutableStateOf((endAfter ?: 1).toString()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(stringResource(R.string.goal_field_ends))
        },
        text = {
            Column {
                TextField(
                    value = value,
                    onValueChange = { value = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
                // The period name is aligned to the end, under the field, as the unit of the
                // number.
                Text(
                    modifier = Modifier
                        .padding(NoteDefaults.spacing, 0.dp, 0.dp, 0.dp)
                        .align(Alignment.End),
                    text = stringResource(goalRepeat.periodId)
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onValue(value.toIntOrNull() ?: endAfter ?: 1)
                onDismiss()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    )
}

@Composable
private fun Divider() {
    // A thin rule in the onSurface colour at 42% alpha, inset by the note margin on both sides.
    HorizontalLine(
        modifier = Modifier.padding(NoteDefaults.margin, 0.dp),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
    )
}

@Composable
private fun ReminderInfo(nextReminder: LocalDate?, lastReminder: LocalDate?, time: LocalTime?) {
    val nextReminderDateString = nextReminder?.formatLong()
    val lastReminderDateString = lastReminder?.formatLong()
    val timeString = time?.formatShort().preferEmpty()
    // The next-occurrence text needs both a next date and a time. If a last date exists too, the
    // longer string is used and the time fills both of its time slots. Any other case shows the
    // no-future-reminders text.
    val reminderInfo = if (nextReminderDateString != null && time != null) {
        if (lastReminderDateString == null) stringResource(R.string.reminder_info_next_occurrence, nextReminderDateString, timeString)
        else stringResource(R.string.reminder_info_next_last_occurrence, nextReminderDateString, timeString, lastReminderDateString, timeString)
    } else stringResource(R.string.reminder_no_future_reminders)
    Text(
        text = reminderInfo,
        modifier = Modifier.padding(16.dp, 10.dp),
        style = MaterialTheme.typography.body2
    )
}

@Composable
private fun ConfirmEditDialog(
    request: ConfirmDialogRequest?,
    confirmEdit: Boolean,
    onDismiss: () -> Unit
) {
    request?.apply {
        if (confirmEdit) {
            // OK calls onDismiss before onConfirm, so the request is cleared before the edit runs
            // and the prompt won't show again for it. Cancel only clears the request.
            AlertDialog(
                onDismissRequest = onDismiss,
                title = { Text(stringResource(R.string.reminder_confirm_edit_title)) },
                text = { Text(stringResource(R.string.reminder_confirm_edit_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        onDismiss()
                        onConfirm()
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.cancel))
                    }
                }
            )
        } else {
            // Without a confirmation prompt the request runs right away
            LaunchedEffect(request) {
                onConfirm()
            }
        }
    }
}
