/*
 * Provides an abstract fragment base for note editing and the private Compose building blocks of
 * the edit form. The fragment links a `NoteEditViewModel` to a `PhotoHelper` in `onViewCreated`.
 * It then collects the view model's note-action channel while started, turning each action into a
 * snackbar or a back-stack pop. It also forwards the current back-stack entry's `SavedStateHandle`
 * to the view model on every resume. The composables never own the data they show; they take
 * `Hoisted` values and `HoistedList`s and send edits, taps and deletions back through their
 * `onChange`, `onChoice` or `onAction` callbacks. Subclasses must assign `noteEditViewModel`
 * before `onViewCreated` runs, because both the helper wiring and the observers read it there.
 */
package org.valnoria.gliv.ux.note.edit

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Subject
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import java.time.LocalDate
import java.time.LocalTime
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.reminderEnd
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.photo.PhotoPrompt
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.progress
import org.valnoria.gliv.ux.note.detail.NoteImageItem
import org.valnoria.gliv.ux.note.detail.NoteReferenceItem
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Abstract base that subclasses finish by assigning the view model. `navController`,
 * `showSnackbar` and `popBackStack` used below come from the generated Hilt superclass chain, not
 * from this class.
 */
@AndroidEntryPoint
abstract class NoteEditCompose: Hilt_NoteEditCompose() {

    /**
     * `lateinit`, so reading it before a subclass assigns it throws
     * `UninitializedPropertyAccessException`; the first read happens in `onViewCreated`.
     */
    protected lateinit var noteEditViewModel: NoteEditViewModel<*>

    /**
     * Built when the fragment instance is created, before any view exists; it only receives its
     * model later, in `onViewCreated`.
     */
    protected val helper = PhotoHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper gets its model before the observers start, so photo actions have a model to
        // act on once the view is live.
        helper.setModel(noteEditViewModel)
        setupViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded only when there is a current back-stack entry with a saved-state handle;
        // otherwise the view model's `onResume` is skipped entirely.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            noteEditViewModel.onResume(it)
        }
    }

    /**
     * Overrides must call super, or the note-action channel is never collected and snackbars and
     * finish requests from the view model go unhandled.
     */
    @CallSuper
    protected open fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val noteEditChannel = noteEditViewModel.noteEditChannel
        // Handle note actions from the view model while at least started
        group.lifecycleOwner.lifecycleScope.launch {
            // The block runs each time the lifecycle reaches STARTED and is cancelled when it
            // drops below, so the `for` loop stops receiving while stopped and a fresh loop
            // resumes on the next start.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Iterating the channel suspends between elements and consumes each action it
                // receives; the loop ends only when the channel is closed or the block is
                // cancelled.
                for (action in noteEditChannel) {
                    when (action) {
                        is NoteEditViewModel.NoteAction.Snackbar -> showSnackbar(action.messageId)
                        // A `Finish` action leaves the edit screen by popping the back stack.
                        NoteEditViewModel.NoteAction.Finish -> popBackStack()
                    }
                }
            }
        }
    }

}

@Composable
private fun FormDivider() {
    // A separator inset by the form margin on both sides, drawn in the app's separator color.
    HorizontalLine(
        modifier = Modifier.padding(horizontal = NoteDefaults.margin),
        color = LocalAppColors.current.glivSeparatorColor,
    )
}

@Composable
private fun TitleField(
    title: Hoisted<String>,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // Setting both indicator colors to the background color hides the underline, so the field
    // blends into the form; the placeholder is drawn at 40% alpha of `onSurface`.
    TextField(
        value = title.value,
        onValueChange = title.onChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        placeholder = { Text(text = placeholder, color = MaterialTheme.colors.onSurface.copy(alpha=0.4f)) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background,
            focusedIndicatorColor = MaterialTheme.colors.background,
            unfocusedIndicatorColor = MaterialTheme.colors.background,
        ),
    )
}

@Composable
private fun WhenField(target: LocalDate, onClick: () -> Unit) {
    // The whole row and the date text at the end both invoke the same `onClick`, so a tap anywhere
    // on the row opens the date choice.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same string serves as the row label and as the icon's content description.
        val noteWhen = stringResource(R.string.goal_field_when)
        Icon(
            imageVector = Icons.Default.CalendarToday,
            contentDescription = noteWhen,
            tint = MaterialTheme.colors.primary,
            modifier = Modifier.padding(start = NoteDefaults.marginTab1)
        )
        Text(
            text = noteWhen,
            modifier = Modifier
                .padding(start = NoteDefaults.spacing)
                .weight(1f)
        )
        // The date text has its own clickable with 18dp padding, which gives the date a larger
        // touch target inside the row.
        Text(
            text = target.formatMedium(),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(18.dp)
        )
    }
}

//region Reminders

@Composable
private fun RemindersSection(
    reminders: HoistedList<NoteItem>,
    onAddClick: () -> Unit,
    onDelete: ((NoteItem) -> Unit)? = null,
) {
    // Every reminder is wrapped with the list's shared `onChoice` callback; only index 0 gets the
    // bell icon, so the icons read as one group. For example, with two reminders the first row
    // shows the bell and the second shows a spacer.
    reminders.values.forEachIndexed { index, item ->
        ReminderItem(Hoisted(item, reminders.onChoice), index == 0, onDelete = onDelete)
    }

    Row(
        modifier = Modifier
            .clickable(onClick = onAddClick)
            .padding(vertical = NoteDefaults.verticalSpacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val newReminder = stringResource(R.string.goal_action_add_reminder)

        // The add row shows the bell only when there are no reminders to carry it; otherwise a
        // spacer of `marginTab1` + 24dp (the default Material icon size) keeps its text aligned
        // with the reminder text above.
        if (reminders.isEmpty()) {
            Icon(
                imageVector = Icons.Outlined.Notifications,
                contentDescription = newReminder,
                tint = MaterialTheme.colors.primary,
                modifier = Modifier.padding(start = NoteDefaults.marginTab1),
            )
        } else {
            Spacer(modifier = Modifier.padding(start = NoteDefaults.marginTab1 + 24.dp))
        }

        Text(
            text = newReminder,
            modifier = Modifier.padding(start = NoteDefaults.spacing),
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
private fun ReminderItem(
    item: Hoisted<NoteItem>,
    showIcon: Boolean,
    allowClicks: Boolean = true,
    onDelete: ((NoteItem) -> Unit)? = null,
) {
    // Dialog visibility is remembered per reminder row and starts hidden; it resets only when the
    // row leaves composition.
    val showDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .clickable(enabled = allowClicks) { item.onAction() }
            .padding(vertical = 10.dp)
            .fillMaxWidth(),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon-or-spacer choice mirrors `RemindersSection`, so the text column starts at
            // the same x position on every row.
            if (showIcon) {
                val reminderAcc = stringResource(R.string.goal_field_reminder_acc)
                Icon(
                    imageVector = Icons.Outlined.Notifications,
                    contentDescription = reminderAcc,
                    tint = MaterialTheme.colors.primary,
                    modifier = Modifier.padding(start = NoteDefaults.marginTab1),
                )
            } else {
                Spacer(modifier = Modifier.padding(start = NoteDefaults.marginTab1 + 24.dp))
            }
            Column(
                modifier = Modifier
                    .padding(start = NoteDefaults.spacing)
                    .weight(1f),
            ) {
                ReminderText(item.value)
            }

            // Two exclusive modes: a non-null `onDelete` gives a delete button with a confirmation
            // dialog; a null `onDelete` gives the progress bar below instead.
            if (onDelete != null) {
                IconButton(onClick = { showDialog.value = true }) {
                    Icon(Icons.Default.Delete, stringResource(R.string.delete_acc))
                }

                // The dialog is always composed here but draws nothing while `showDialog` is
                // false. `hoist` pairs the item with `onDelete`, so only the dialog's confirm
                // button triggers the deletion.
                DialogReminderDelete(showDialog.value, hoist(item.value, onDelete)) { showDialog.value = false }
            }
        }

        if (onDelete == null) {
            // Progress comes from the `NoteItem.progress()` extension. The start padding equals
            // `marginTab1` + icon width + spacing, so the bar lines up with the reminder text.
            LinearProgressIndicator(
                progress = item.value.progress(),
                color = MaterialTheme.colors.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = NoteDefaults.marginTab1 + 24.dp + NoteDefaults.spacing,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 4.dp,
                    ),
            )
        }
    }
}

@Composable
private fun ReminderText(item: NoteItem) {
    // A null or blank title is treated as missing, which moves the date-time up to the first line.
    val title = item.title.takeUnless { it.isNullOrBlank() }
    val date = item.startDate
    val time = item.reminderTime
    // The date-time is built only when both the start date and the reminder time are set; a
    // missing part leaves it null and the first or second line empty.
    val dateTime = if (date != null && time != null) date.atTime(time).formatMedium() else null
    var text = ""
    val reminderRepeat = item.reminderRepeat
    // A string is resolved only when there is a frequency with a resource id. `preferEmpty` turns
    // the result into the non-null string that is tested below.
    val frequencyStringRes = item.frequency?.resId?.let { stringResource(it) }
    val frequency = frequencyStringRes.preferEmpty()
    val reminderEnd = item.endType?.reminderEnd
    val instances = item.instances

    // Two layouts. With no title, the date-time is the single-line headline and the caption starts
    // empty. With a title, the title is the headline and the caption starts as the date-time.
    if (title == null) {
        Text(text = dateTime.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
    } else {
        Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
        text = dateTime.orEmpty()
    }

    if (frequency.isNotEmpty()) {
        // A one-time reminder with a frequency shows no schedule line at all
        if (reminderRepeat == ReminderRepeat.ONCE) {
            // Returning here also skips the caption `Text` at the end, so a titled one-time
            // reminder loses its date-time caption too, not just the schedule.
            return
        }
        // A null end type counts as NEVER. ON falls back to an empty string when there is no end
        // date. AFTER shows `instances`, treating null as 0, with a period label from
        // `reminderRepeat.periodId`. For example, a weekly reminder ending after 10 instances
        // formats the frequency, 10 and that period string.
        val scheduleText = when (reminderEnd) {
            null, ReminderEnd.NEVER -> stringResource(R.string.goal_reminder_schedule_never, frequency)
            ReminderEnd.ON -> item.endDate?.let { stringResource(R.string.goal_reminder_schedule_date, frequency, it.formatMedium()) }.preferEmpty()
            ReminderEnd.AFTER -> stringResource(R.string.goal_reminder_schedule_after, frequency, instances ?: 0, stringResource(reminderRepeat.periodId))
        }
        // When a date-time caption already exists, it is merged with the schedule through a
        // two-argument format string; otherwise the schedule stands alone. Without a frequency,
        // the caption stays as the date-time or empty.
        text = if (text.isNotBlank()) {
            stringResource(R.string.goal_reminder_schedule_never_with_title, text, scheduleText)
        } else {
            scheduleText
        }
    }

    Text(text = text, color = LocalAppColors.current.glivTextColorSecondary, style = MaterialTheme.typography.caption)
}

@Composable
private fun DialogReminderDelete(
    showDialog: Boolean,
    item: Hoisted<NoteItem>,
    onDismiss: () -> Unit,
) {
    // Nothing is composed while hidden, which lets callers always place this in the tree and
    // toggle it with a flag.
    if (!showDialog) {
        return
    }

    // Confirm runs the delete action first and then `onDismiss`, so the caller's flag is reset
    // after the deletion. Cancel and outside taps only reset it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                item.onAction()
                onDismiss()
            }) { Text(stringResource(R.string.goal_action_delete_reminder)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.cancel)) }
        },
        title = { Text(text = stringResource(R.string.goal_dialog_confirm_title)) },
        text = { Text(text = stringResource(R.string.goal_dialog_delete_reminder)) }
    )
}

//endregion

@Composable
private fun DetailField(
    details: Hoisted<String>,
    modifier: Modifier = Modifier,
    showDetailIcon: Boolean = false,
    label: String = stringResource(R.string.goal_field_details),
) {
    // With `showDetailIcon` the field gains a horizontal form margin and a leading icon that
    // reuses the label as its description; without it, it only fills the available size.
    TextField(
        value = details.value,
        onValueChange = details.onChange,
        modifier = if (showDetailIcon) modifier
            .padding(horizontal = NoteDefaults.margin)
            .fillMaxSize() else modifier.fillMaxSize(),
        leadingIcon = if (showDetailIcon) {
            {
                // The icon's content description is the same label used as the placeholder.
                Icon(
                    imageVector = Icons.Default.Subject,
                    contentDescription = label,
                    tint = MaterialTheme.colors.primary,
                )
            }
        } else null,
        placeholder = { Text(text = label, color = MaterialTheme.colors.onSurface.copy(alpha=0.4f)) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background,
            focusedIndicatorColor = MaterialTheme.colors.background,
            unfocusedIndicatorColor = MaterialTheme.colors.background,
        ),
    )
}

@Composable
private fun PhotosSection(
    items: HoistedList<NoteItem>,
    helper: PhotoHelper,
    modifier: Modifier = Modifier,
) {
    // Read here, at composition time, so the click lambda below can clear focus from any text
    // field before the photo prompt opens.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // As with reminders, only the first photo shows the camera icon and the others get a
        // matching spacer.
        items.values.forEachIndexed { index, photo ->
            PhotoCard(Hoisted(photo, items.onChoice), index == 0)
        }

        Text(
            text = stringResource(id = R.string.goal_photo_add).toUpperCase(Locale.current),
            modifier = Modifier
                .clickable {
                    focusManager.clearFocus()
                    // Raising `promptState` is what asks for the prompt. The safe calls mean the
                    // tap does nothing if the helper has no model yet.
                    helper.model?.promptState?.value = true
                }
                .fillMaxWidth()
                .padding(
                    start = NoteDefaults.marginTab2,
                    top = NoteDefaults.spacing,
                    end = NoteDefaults.spacing,
                    bottom = NoteDefaults.margin,
                ),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body2,
        )
    }

    // Composed after the column, outside the caller's modifier, and given the same helper whose
    // prompt state the add link sets.
    PhotoPrompt(helper)
}

@Composable
private fun PhotoCard(photo: Hoisted<NoteItem>, showIcon: Boolean) {
    // The application context is used so the remembered `PhotoUtil` does not hold onto the
    // screen's context.
    val context = LocalContext.current.applicationContext
    // Created once per card and kept across recompositions.
    val photoUtil = remember { PhotoUtil(context) }
    Row(
        modifier = Modifier
            .clickable { photo.onAction() }
            .fillMaxWidth()
            .padding(
                start = NoteDefaults.marginTab1,
                top = NoteDefaults.spacing,
                end = NoteDefaults.margin,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val photoAcc = stringResource(R.string.post_photo_acc)
        if (showIcon) {
            Icon(
                imageVector = Icons.Outlined.PhotoCamera,
                contentDescription = photoAcc,
                tint = MaterialTheme.colors.primary,
            )
        } else {
            // A 24dp spacer matches the camera icon's width, keeping every image at the same start
            // position.
            Spacer(modifier = Modifier.width(24.dp))
        }
        Image(
            painter = rememberImagePainter(photoUtil.localOrRemote(photo.value)),
            contentDescription = photoAcc,
            modifier = Modifier
                .padding(start = NoteDefaults.margin)
                .fillMaxWidth()
                .sizeIn(minHeight = 40.dp),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
private fun NoteItemsEdit(noteItems: List<NoteItem>, showReferences: Boolean = true, onDelete: ((NoteItem) -> Unit)? = null) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // The list's choice callback launches `noteItemsEditAction` in a composition-bound scope, so a
    // pending action is cancelled if this composable leaves the tree.
    val items = noteItems.hoistList {
        scope.launch {
            noteItemsEditAction(navigator, it)
        }
    }
    for (item in items.values) {
        val hoisted = Hoisted(item, items.onChoice)
        // Reminders always show the icon and, having no `onDelete`, the progress bar. References
        // are drawn only when `showReferences` is true and receive `onDelete`. Images are drawn
        // without it. Any other type renders nothing.
        when (hoisted.value.type) {
            NoteItem.Type.REMINDER -> ReminderItem(hoisted, true)
            NoteItem.Type.REFERENCE -> if (showReferences) NoteReferenceItem(hoisted, onDelete = onDelete) else Unit
            NoteItem.Type.IMAGE -> NoteImageItem(hoisted)
            else -> {}
        }
    }
}

@Composable
private fun NoteEditAppBar(
    title: String,
    canSave: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    // Cancel is the navigation icon. Save stays disabled while `canSave` is false, and its label
    // uses Kotlin `uppercase()`, which ignores the user's locale, unlike the photo link above.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onCancel) { Icon(Icons.Default.Close, contentDescription = stringResource(id = R.string.cancel)) }
        },
        actions = {
            TextButton(
                onClick = onSave,
                enabled = canSave,
            ) { Text(text = stringResource(id = R.string.save).uppercase(), color = MaterialTheme.colors.onPrimary) }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}

@Composable
private fun RemindersPreview() {
    // Sample reminders cover each text path: one-time with short, long and missing titles, then
    // repeating reminders ending on a date, after a count, or never.
    val reminder1 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = "Once Reminder",
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().plusDays(10),
        pattern = Pattern.ONCE,
    )

    val reminder2 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = "This is a reminder with a very long title so we can see if it stays on one line",
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().plusDays(5),
        pattern = Pattern.ONCE,
    )

    val reminder3 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = null,
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().plusDays(30),
        pattern = Pattern.ONCE,
    )

    val reminder4 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = "Daily Reminder",
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().minusDays(20),
        pattern = Pattern.REPEAT,
        frequency = Frequency.DAILY,
        endType = EndType.ON,
        endDate = LocalDate.now(),
    )

    val reminder5 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = null,
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().minusDays(10),
        pattern = Pattern.REPEAT,
        frequency = Frequency.WEEKLY,
        endType = EndType.AFTER,
        instances = 10,
    )

    val reminder6 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = "Monthly Reminder",
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().minusDays(30),
        pattern = Pattern.REPEAT,
        frequency = Frequency.MONTHLY,
        endType = EndType.NEVER,
    )

    val reminder7 = NoteItem(
        noteUuid = Uuid(),
        type = NoteItem.Type.REMINDER,
        title = "Daily with Progress",
        reminderTime = LocalTime.of(8, 30),
        startDate = LocalDate.now().minusDays(20),
        pattern = Pattern.REPEAT,
        frequency = Frequency.DAILY,
        endType = EndType.ON,
        endDate = LocalDate.now().plusDays(20),
    )
    // `completions` is assigned after construction and tied to `reminder7` by its id, with a count
    // of 5, to give the progress bar something to show.
    reminder7.completions = listOf(Completion(taskUuid = reminder7.id, lastCompletionDate = LocalDate.now(), completionCount = 5))

    AppTheme {
        Column {
            ReminderItem(hoist(reminder1) {}, true, onDelete = {})
            ReminderItem(hoist(reminder2) {}, true, onDelete = {})
            ReminderItem(hoist(reminder3) {}, true, onDelete = {})
            ReminderItem(hoist(reminder4) {}, true, onDelete = {})
            ReminderItem(hoist(reminder5) {}, true, onDelete = {})
            ReminderItem(hoist(reminder6) {}, true, onDelete = {})
            // Only this preview row omits `onDelete`, so it alone shows the progress bar instead
            // of a delete button.
            ReminderItem(hoist(reminder7) {}, true)
        }
    }
}
