/*
 * Compose building blocks for a note-editing screen: creation-date, title and detail fields, an
 * edit app bar, reminder rows with progress or delete confirmation, photo and reminder sections, a
 * bottom tool bar and a "when" date row. Most of them keep only local UI state in remember, such
 * as dialog-open flags and focus. Every edit goes back to the caller through callbacks, so the
 * caller owns the note data and recomposes these views with new values. Each date picker opens
 * from a flag set by a row click and closes on accept or dismiss before the choice is forwarded.
 * NoteResultsHandler ties the view model to the screen's lifecycle by handing it the context and
 * the back-stack SavedStateHandle on every resume.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.reminderEnd
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.DatePickerDialog
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.photo.PhotoPrompts
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.util.ext.completed
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.occurrences
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.note.detail.NoteImageItemClickList
import org.valnoria.gliv.ux.note.detail.NoteImageItems
import org.valnoria.gliv.ux.note.detail.navigateToNoteItem
import org.valnoria.gliv.ux.note.detail.NoteReferenceItem
import org.valnoria.liv.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Shows the creation date as a tappable row that opens a picker starting at that date. The chosen
 * day is only forwarded through onDateChange; the displayed dateCreated does not change unless the
 * caller recomposes with a new value.
 */
@Composable
fun DateField(
    dateCreated: LocalDateTime,
    dateOnly: Boolean,
    date: LocalDate? = null,
    onDateChange: (LocalDate) -> Unit
) {
    // Kept across recompositions. The row click sets it, and both the accept and the dismiss
    // callbacks clear it, so the dialog leaves composition either way.
    var showPicker by remember { mutableStateOf(false) }
    if (showPicker) {
        DatePickerDialog(
            dateCreated.date,
            { date == null || Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date <= date },
            { selected ->
                showPicker = false
                onDateChange(selected)
            },
            {
                showPicker = false
            }
        )
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clickable {
                showPicker = true
            }
            .padding(start = NoteDefaults.margin, top = 12.dp, end = NoteDefaults.margin),
        verticalAlignment = Alignment.Top
    ) {
        // With dateOnly, only the date part is shown through formatLong. Otherwise the full
        // date-time is formatted by java.time with a long date style and a short time style,
        // localized to the default locale.
        val dateDisplay = if (dateOnly) dateCreated.date.formatLong() else
            dateCreated.toJavaLocalDateTime()
                .format(
                    DateTimeFormatter.ofLocalizedDateTime(
                        FormatStyle.LONG,
                        FormatStyle.SHORT
                    )
                )
        Text(
            text = dateDisplay,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary
        )
        // The content description repeats the displayed date text.
        Icon(
            Icons.Default.ArrowDropDown,
            contentDescription = dateDisplay,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Details text field whose container and indicators use the background colour, so no box or
 * underline shows. Only with showIcon does it get the leading icon, the horizontal margin and the
 * scroll-into-view behaviour; without it, only fillMaxSize is added to the caller's modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailField(
    details: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    placeholder: String = stringResource(R.string.goal_field_details),
    onChange: (String) -> Unit
) {
    // Set only by onFocusChanged, which is attached only when showIcon is true. Without the icon
    // it stays false, so typing never triggers a scroll.
    var isFocused by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val leadingIcon: (@Composable () -> Unit)? = if (showIcon) {
        { Icon(Icons.Outlined.Description, contentDescription = placeholder) }
    } else null
    // This local value shadows the parameter. Both branches keep the caller's modifier chain as
    // their base.
    val modifier = if (showIcon) modifier
        .padding(horizontal = NoteDefaults.margin)
        .fillMaxSize()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState ->
            isFocused = focusState.isFocused
            if (focusState.isFocused) {
                // bringIntoView suspends, so it is launched in the composition's scope. The
                // request scrolls the field's bounds into view when it gains focus.
                scope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }
    else modifier.fillMaxSize()
    TextField(
        value = details,
        onValueChange = { value ->
            onChange(value)
            // keep the caret visible while typing
            if (isFocused) {
                scope.launch { bringIntoViewRequester.bringIntoView() }
            }
        },
        modifier = modifier,
        placeholder = { Text(placeholder) },
        leadingIcon = leadingIcon,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background
        )
    )
}

/**
 * Delete confirmation for a reminder. OK calls onConfirm with the item and then onDismiss, so the
 * caller's open flag is cleared after a confirm too. Cancel or a dismiss request only calls
 * onDismiss.
 */
@Composable
fun DialogReminderDelete(
    item: NoteItem,
    onConfirm: (NoteItem) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(item)
                    onDismiss()
                }
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = {
            Icon(Icons.Outlined.Delete, contentDescription = null)
        },
        title = {
            Text(stringResource(R.string.goal_field_reminder_acc))
        }
    )
}

/**
 * The close icon calls onCancel. The check icon runs onSaveClick and then onSave, and is disabled
 * while saveEnabled is false; onSaveClick defaults to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteEditAppBar(
    title: String,
    saveEnabled: Boolean,
    onSaveClick: () -> Unit = {},
    onCancel: () -> Unit,
    onSave: () -> Unit
) {
    OurAppBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
            IconButton(onClick = onCancel) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = {
                    onSaveClick()
                    onSave()
                },
                enabled = saveEnabled
            ) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    )
}


/**
 * Renders a note's child items. All images come first as one gallery. Then, in list order,
 * references (only when showReferences) and reminders follow; any other type is skipped.
 */
@Composable
fun NoteItemsEdit(
    noteItems: List<NoteItem>,
    showReferences: Boolean = true,
    onReferenceDelete: ((NoteItem) -> Unit)? = null
) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // Remembered with scope and navigator as keys, so the same click lambda is reused across
    // recompositions. Each click launches the navigation in the composition's scope.
    val onItemClick: (NoteItem) -> Unit = remember(scope, navigator) {
        { item ->
            scope.launch { navigator.navigateToNoteItem(item) }
        }
    }
    // A new list is built on every recomposition. remember compares keys by equality, and
    // ArrayList equality is by content, so onImageClick is only recreated when the set of image
    // items changes.
    val imageItems = ArrayList<NoteItem>().apply {
        for (item in noteItems) {
            if (NoteItem.Type.IMAGE == item.type) {
                add(item)
            }
        }
    }
    val onImageClick: (NoteItem) -> Unit = remember(navigator, imageItems) {
        { item ->
            NoteImageItemClickList(navigator, imageItems)(item)
        }
    }
    NoteImageItems(imageItems, true, onClick = onImageClick)
    for (item in noteItems) {
        when (item.type) {
            NoteItem.Type.REFERENCE -> {
                if (showReferences) {
                    NoteReferenceItem(item, onDelete = onReferenceDelete, onClick = onItemClick)
                }
            }
            NoteItem.Type.REMINDER -> {
                // Reminders here always show the icon and get no onDelete, so ReminderItem draws a
                // progress bar instead of a close button.
                ReminderItem(item, true, onClick = onItemClick)
            }
            else -> {
            }
        }
    }
}

/**
 * On every resume, stores the current Context in viewModel.contextFlow. If a navigator with a
 * current back-stack entry exists, it also passes that entry's SavedStateHandle to
 * viewModel.onResume. The effect restarts when the viewModel instance changes.
 */
@Composable
fun NoteResultsHandler(
    viewModel: NoteEditViewModel
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    LifecycleResumeEffect(viewModel) {
        viewModel.contextFlow.value = context
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.also {
            viewModel.onResume(it)
        }
        // There is nothing to undo on pause or dispose. The block must still end with
        // onPauseOrDispose.
        onPauseOrDispose { }
    }
}

/**
 * Shows the note's images without delete buttons, followed by an add-photo text.
 */
@Composable
fun PhotosSection(
    items: List<NoteItem>,
    photoState: PhotoState,
    modifier: Modifier = Modifier,
    onItemClick: (NoteItem) -> Unit
) {
    var isPhotoOpen by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        NoteImageItems(items, true, showDelete = false, onClick = { onItemClick(it) })
        val string = stringResource(R.string.goal_photo_add)
        Text(text = string, modifier = Modifier
            .clickable {
                isPhotoOpen = true
                // Focus is cleared together with opening the prompts, so no text field keeps focus
                // while they are shown. PhotoPrompts' close callback resets the flag.
                focusManager.clearFocus()
            }
            .fillMaxWidth()
            .padding(
                NoteDefaults.marginTab2,
                NoteDefaults.spacing,
                NoteDefaults.spacing,
                NoteDefaults.spacing
            ),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    if (isPhotoOpen) {
        PhotoPrompts(photoState, true) {
            isPhotoOpen = false
        }
    }
}

/**
 * One reminder row showing the bell icon (or an aligned spacer), the reminder text, and either a
 * close button with confirmation or a progress bar. onDelete decides which, so the two never
 * appear together.
 */
@Composable
fun ReminderItem(
    item: NoteItem,
    showIcon: Boolean,
    enabled: Boolean = true,
    onDelete: ((NoteItem) -> Unit)? = null,
    onClick: (NoteItem) -> Unit
) {
    var isDeleteDialogOpen by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clickable(enabled = enabled) { onClick(item) }
            .padding(top = 10.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showIcon) {
                Icon(
                    Icons.Outlined.Notifications,
                    contentDescription = stringResource(R.string.goal_field_reminder_acc),
                    modifier = Modifier.padding(start = NoteDefaults.marginTab1),
                    tint = MaterialTheme.colorScheme.primary
                )
            } else {
                // The spacer width equals the icon's start padding plus 24dp for the icon, so the
                // text lines up with rows that show the bell.
                Spacer(Modifier.padding(start = NoteDefaults.marginTab1 + 24.dp))
            }
            Column(
                modifier = Modifier.padding(start = NoteDefaults.spacing).weight(1f)
            ) {
                ReminderText(item)
            }
            if (onDelete != null) {
                IconButton(onClick = { isDeleteDialogOpen = true }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                // The confirmation is composed only while the flag is set. DialogReminderDelete's
                // dismiss callback clears it after both OK and Cancel.
                if (isDeleteDialogOpen) {
                    DialogReminderDelete(item, onDelete) { isDeleteDialogOpen = false }
                }
            }
        }
        if (onDelete == null) {
            // A reminder without children uses completed / occurrences. For example, 3 completed
            // of 12 occurrences gives 0.25. Zero occurrences gives 0 instead of dividing by zero.
            val percent = if (item.items.isEmpty()) {
                val occurrences = item.occurrences()
                if (occurrences == 0) 0f else item.completed().toFloat() / occurrences
            } else {
                // For an item with children, only REMINDER children with positive occurrences
                // count, and their completed and occurrence counts are summed. For example,
                // children at 2/4 and 1/6 plus one with 0 occurrences give 3/10 = 0.3; the zero
                // child adds nothing even if it has completions.
                var syCount = 0
                var total = 0
                item.items.asSequence()
                    .filter { it.type == NoteItem.Type.REMINDER }
                    .forEach { subItem ->
                        val occurrences = subItem.occurrences()
                        if (occurrences > 0) {
                            total += occurrences
                            syCount += subItem.completed()
                        }
                    }
                if (total == 0) 0f else syCount.toFloat() / total
            }
            // The start padding matches the icon slot plus the text column's spacing, so the bar
            // lines up under the text.
            LinearProgressIndicator(
                progress = percent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(NoteDefaults.marginTab1 + 24.dp + NoteDefaults.spacing, 8.dp, 16.dp, 4.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Builds a heading line and a grey schedule line for a reminder. The heading is the title when
 * present, otherwise the start date-time.
 */
@Composable
fun ReminderText(item: NoteItem) {
    // A blank title counts as missing, so the date takes the heading.
    val title = item.title?.takeIf { it.isNotBlank() }
    val startDate = item.startDate
    val reminderTime = item.reminderTime
    // The date-time string exists only when both startDate and reminderTime are set. Otherwise the
    // heading is empty text when there is no title.
    val startDateStr = if (startDate != null && reminderTime != null) {
        startDate.atTime(reminderTime).formatMedium()
    } else null

    val reminderRepeat = item.reminderRepeat
    val frequencyStr = item.frequency?.run {
        stringResource(resId)
    }.preferEmpty()

    val reminderEnd = item.endType?.reminderEnd

    // with a title the date goes into the schedule line below
    var schedule = ""
    if (title == null) {
        Text(
            text = startDateStr ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    } else {
        schedule = startDateStr ?: ""
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    if (frequencyStr.isNotEmpty()) {
        // One-time reminders return here before the final Text. They show only the heading, with
        // no schedule line, even when a title moved the date into schedule.
        if (reminderRepeat == ReminderRepeat.ONCE) return
        // The end phrase depends on endType. NEVER or a missing endType uses the never template.
        // ON formats endDate and yields empty text when endDate is null. AFTER fills in the
        // instance count (0 if null) and the repeat's period string.
        val end = when (reminderEnd) {
            ReminderEnd.NEVER, null -> stringResource(R.string.goal_reminder_schedule_never, frequencyStr)
            ReminderEnd.ON -> item.endDate?.let {
                stringResource(R.string.goal_reminder_schedule_date, frequencyStr, it.formatMedium())
            }.preferEmpty()
            ReminderEnd.AFTER -> {
                stringResource(R.string.goal_reminder_schedule_after,
                    frequencyStr,
                    item.instances ?: 0,
                    stringResource(reminderRepeat.periodId))
            }
        }
        // When schedule already holds the date (the title case), the date and the end phrase are
        // combined through the with-title template; otherwise the end phrase stands alone.
        schedule = if (schedule.isNotBlank()) stringResource(R.string.goal_reminder_schedule_never_with_title, schedule, end)
            else end
    }

    // Without a frequency, schedule is the date in the title case or the empty string otherwise,
    // and the line is still drawn.
    Text(
        text = schedule,
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Lists the reminders, then an add row. Only the first reminder shows the bell icon. The add row
 * shows the icon only when the list is empty; otherwise a spacer keeps its text aligned with the
 * reminder texts.
 */
@Composable
fun RemindersSection(
    reminders: List<NoteItem>,
    onAddClick: () -> Unit,
    onDelete: ((NoteItem) -> Unit)?,
    onClick: (NoteItem) -> Unit
) {
    reminders.forEachIndexed { index, item ->
        val isFirst = index == 0
        ReminderItem(item, isFirst, onDelete = onDelete, onClick = onClick)
    }
    val addReminder = stringResource(R.string.goal_action_add_reminder)
    Row(
        Modifier
            .clickable(onClick = onAddClick)
            .padding(vertical = NoteDefaults.verticalSpacing)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        if (reminders.isEmpty()) {
            Icon(
                Icons.Outlined.Notifications,
                contentDescription = addReminder,
                modifier = Modifier.padding(start = NoteDefaults.marginTab1),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            Spacer(Modifier.padding(start = NoteDefaults.marginTab1 + 24.dp))
        }
        Text(
            text = addReminder,
            modifier = Modifier.padding(start = NoteDefaults.spacing),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

/**
 * Full-width title field in bold bodyLarge. The placeholder is onSurface at 40% alpha, and the
 * container and indicators use the background colour like DetailField.
 */
@Composable
fun TitleField(
    title: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit
) {
    val modifier = modifier.fillMaxWidth()
    val textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    TextField(
        value = title,
        onValueChange = { onChange(it) },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .4f)
            )
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background
        )
    )
}

/**
 * Surface-coloured bar with a divider on top and right-aligned buttons for photo and reminder. The
 * goal button is added only when onGoalClick is given.
 */
@Composable
fun ToolBar(
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit,
    onReminderClick: () -> Unit,
    onGoalClick: (() -> Unit)? = null
) {
    val padding = 4.dp
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalLine()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            MenuIconButton(
                imageVector = Icons.Outlined.PhotoCamera,
                contentDescriptionId = R.string.photo_add_dialog_title,
                modifier = Modifier.padding(padding, 0.dp, padding, 0.dp),
                onClick = onPhotoClick
            )
            MenuIconButton(
                imageVector = Icons.Outlined.Notifications,
                contentDescriptionId = R.string.entry_tool_reminder_acc,
                modifier = Modifier.padding(padding, 0.dp, padding, 0.dp),
                onClick = onReminderClick
            )
            if (onGoalClick != null) {
                MenuIconButton(
                    iconId = R.drawable.ic_goal_24dp,
                    contentDescriptionId = R.string.goals_icon_accessibility,
                    modifier = Modifier.padding(padding, 0.dp, padding, 0.dp),
                    onClick = onGoalClick
                )
            }
        }
    }
}

/**
 * Row showing the target date. Tapping it opens a picker in which every day can be chosen.
 */
@Composable
fun WhenField(
    target: LocalDate,
    onDateChange: ((LocalDate) -> Unit)?
) {
    var isDatePickerOpen by remember { mutableStateOf(false) }
    // Closes the picker first and then forwards the choice. When onDateChange is null, the picker
    // still opens, and choosing a day only closes it.
    val accept: (LocalDate) -> Unit = { selected ->
        isDatePickerOpen = false
        onDateChange?.invoke(selected)
    }
    val dismiss: () -> Unit = {
        isDatePickerOpen = false
    }

    if (isDatePickerOpen) {
        DatePickerDialog(target, { true }, accept, dismiss)
    }
    val whenStr = stringResource(R.string.goal_field_when)
    Row(
        Modifier
            .clickable {
                isDatePickerOpen = true
            }
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.CalendarToday,
            contentDescription = whenStr,
            modifier = Modifier.padding(start = NoteDefaults.marginTab1),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = whenStr,
            modifier = Modifier
                .padding(start = NoteDefaults.spacing)
                .weight(1f)
        )
        // The date text has its own click handler with the same effect as the row. Its 18dp
        // padding enlarges the tap area around the date.
        Text(
            text = target.formatMedium(),
            modifier = Modifier
                .clickable { isDatePickerOpen = true }
                .padding(18.dp)
        )
    }
}
