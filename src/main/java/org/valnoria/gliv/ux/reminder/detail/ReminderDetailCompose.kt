/*
 * Shows one reminder in a Hilt-injected screen whose content is a Compose page built on
 * ReminderDetailViewModel. The page has a top bar with back, delete and edit actions and a tab row
 * that switches between a read-only detail view and a progress view. The detail view collects the
 * view model's flows into Compose state, with a placeholder for each until the flow emits, and
 * renders the title, start date and time, repeat rule, end rule and next and last occurrence.
 * Leaving the screen goes through the view model's onLeave or reminderDelete, which are given the
 * navigation to run as a callback.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.base.DialogDeleteConfirm
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.reminder.progress.ReminderProgress
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class ReminderDetailCompose : Hilt_ReminderDetailCompose() {
    override fun getScreenName() = "Reminder Detail"

    private val viewModel: ReminderDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ReminderDetailPage(viewModel)
    }

    /**
     * The view model gets the saved state of the current back stack entry on every start. If there
     * is no entry or no handle, onStart is not called.
     */
    override fun onStart() {
        super.onStart()
        navController.currentBackStackEntry?.savedStateHandle?.let {
            viewModel.onStart(it)
        }
    }
}

/**
 * Back, the system back gesture and edit all route through model.onLeave, so any navigation
 * happens only when the view model runs the callback it is given.
 */
@Composable
internal fun ReminderDetailPage(model: ReminderDetailViewModel) {
    val navigator = LocalNavigator.current
    Scaffold(
        topBar = {
            AppBar(
                onBack = {
                    model.onLeave { navigator?.popBackStack() }
                },
                onDelete = {
                    model.reminderDelete {
                        // Pops the back stack only when reminderDelete runs its callback, so the
                        // screen stays open until the view model decides the delete is finished.
                        navigator?.popBackStack()
                    }
                },
                onEdit = {
                    model.onLeave {
                        // Opens the edit screen by deep link for the same noteItemId this screen
                        // shows.
                        navigator?.navigateSafely(navigator.deepLinks.reminderEdit(model.noteItemId))
                    }
                }
            )
        }
    ) {
        // The selected tab is kept only with remember, so a recreated screen starts again on the
        // Detail tab.
        val selectedTab = remember { mutableStateOf(ReminderTab.Detail) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The tab row gets the current tab and a callback that writes the clicked tab back
            // into selectedTab, which recomposes the content below.
            ReminderTabs(hoist(selectedTab.value) { selectedTab.value = it })
            when (selectedTab.value) {
                ReminderTab.Detail ->ReminderDetail(model)
                ReminderTab.Progress -> ReminderProgress(model)
                else -> {}
            }
        }
    }
}

/**
 * Takes the three actions as callbacks, so this bar holds no reminder state of its own apart from
 * whether the delete dialog is open.
 */
@Composable
private fun AppBar(onBack: () -> Unit, onDelete: () -> Unit, onEdit: () -> Unit) {
    val showDialogDelete = remember { mutableStateOf(false) }

    // System back runs the same onBack as the arrow icon, so both paths go through onLeave.
    BackHandler(onBack = onBack)

    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.Default.ArrowBack,
                    tint = Color.White,
                    contentDescription = null
                )
            }

        },
        actions = {
            IconButton(onClick = { showDialogDelete.value = true }) {
                Icon(
                    Icons.Default.Delete,
                    tint = Color.White,
                    contentDescription = stringResource(R.string.reminder_delete)
                )
            }
            IconButton(onClick = onEdit) {
                Icon(
                    Icons.Default.MoreVert,
                    tint = Color.White,
                    contentDescription = stringResource(R.string.reminder_more)
                )
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )

    // The confirm action runs the delete callback, which leaves the screen once the delete is done.
    DialogDeleteConfirm(showDialogDelete.value, stringResource(R.string.reminder_delete_dialog_title), stringResource(R.string.reminder_complete_dialog_text), {
        onDelete()
    }) {
        // Dismissing the dialog only hides it; no delete is started.
        showDialogDelete.value = false
    }
}

/**
 * The tab index is the enum ordinal, so the order of the ReminderTab constants sets both the index
 * that TabRow selects and the position of the indicator.
 */
@Composable
private fun ReminderTabs(selectedTab: Hoisted<ReminderTab>) {
    TabRow(
        selectedTabIndex = selectedTab.value.ordinal,
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
        indicator = @Composable { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTab.value.ordinal]),
                color = MaterialTheme.colors.primary
            )
        },
        tabs = {
            ReminderTab.values().forEach { tab ->
                val isSelected = tab == selectedTab.value
                Tab(
                    selected = isSelected,
                    onClick = { selectedTab.onChange(tab) }
                ) {
                    Text(
                        stringResource(tab.labelId).toUpperCase(Locale.current),
                        color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
        }
    )
}

/**
 * Every flow has a start value, so the fields draw at once, using today's date and the current
 * time as placeholders until the real values arrive.
 */
@Composable
private fun ReminderDetail(model: ReminderDetailViewModel) {
    val title: State<String> = model.titleFlow.collectAsState("")
    val start: State<LocalDate> = model.startFlow.collectAsState(LocalDate.now())
    val time: State<LocalTime> = model.timeFlow.collectAsState(LocalTime.now())
    val repeat: State<ReminderRepeat> = model.repeatFlow.collectAsState(ReminderRepeat.ONCE)
    val endType: State<ReminderEnd?> = model.endTypeFlow.collectAsState(ReminderEnd.NEVER)
    val endDate: State<LocalDate?> = model.endDateFlow.collectAsState(LocalDate.now())
    val endAfter: State<Int?> = model.endAfterFlow.collectAsState(1)
    val nextReminder: State<LocalDate?> = model.nextReminderFlow.collectAsState(null)
    val lastReminder: State<LocalDate?> = model.lastReminderFlow.collectAsState(null)

    TitleField(title.value)
    WhenField(start.value, time.value)
    RepeatField(repeat.value)
    // EndsField gets repeat as well because it hides itself for one-time reminders and uses the
    // repeat period in the AFTER text.
    EndsField(repeat.value, endType.value, endDate.value, endAfter.value)
    Divider()
    ReminderInfo(nextReminder.value, lastReminder.value, time.value)
}

@Composable
private fun TitleField(title: String) {
    Text(
        title,
        modifier = Modifier.padding(horizontal = NoteDefaults.margin, vertical = 18.dp)
    )
}

@Composable
private fun WhenField(date: LocalDate, time: LocalTime) {
    Text(
        stringResource(R.string.goal_field_when),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        style = MaterialTheme.typography.caption,
        color = LocalAppColors.current.glivTextColorSecondary,
    )

    Text(
        date.atTime(time).formatFull(),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 0.dp, end = NoteDefaults.margin, bottom = 10.dp), )
}

@Composable
private fun RepeatField(repeat: ReminderRepeat) {
    Text(
        stringResource(R.string.reminder_field_repeat),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        style = MaterialTheme.typography.caption,
        color = LocalAppColors.current.glivTextColorSecondary,
    )

    Text(
        stringResource(repeat.titleId),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 0.dp, end = NoteDefaults.margin, bottom = 10.dp), )
}

/**
 * Shows how a repeating reminder ends: never, on a date, or after a number of repeats.
 */
@Composable
private fun EndsField(repeat: ReminderRepeat, end: ReminderEnd?, date: LocalDate?, endAfter: Int?) {
    // A reminder that runs only once has no end rule, so nothing is drawn, not even the label.
    if (repeat == ReminderRepeat.ONCE) return
    Text(
        stringResource(R.string.goal_field_ends),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        style = MaterialTheme.typography.caption,
        color = LocalAppColors.current.glivTextColorSecondary,
    )

    Text(
        when (end) {
            // A null end type is shown the same way as NEVER.
            ReminderEnd.NEVER, null -> stringResource(ReminderEnd.NEVER.textId)
            // With ON but no date, preferEmpty turns the null result into the text shown.
            ReminderEnd.ON -> date?.let { stringResource(end.textId, it.formatShort()) }.preferEmpty()
            // For example, AFTER with endAfter 5 formats the end text with 5 and the repeat period
            // string; a null count is shown as 0.
            ReminderEnd.AFTER -> stringResource(end.textId, endAfter ?: 0, stringResource(repeat.periodId))
        },
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 0.dp, end = NoteDefaults.margin, bottom = 10.dp), )
}

@Composable
private fun Divider() {
    HorizontalLine(
        modifier = Modifier
            .padding(start = NoteDefaults.margin, top = 23.dp, end = NoteDefaults.margin),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
    )
}

/**
 * Chooses one of three messages based on which dates are known.
 */
@Composable
private fun ReminderInfo(nextDate: LocalDate?, lastDate: LocalDate?, time: LocalTime?) {
    val nextDateLong = nextDate?.formatLong()
    val lastDateLong = lastDate?.formatLong()
    // The same time string is used for the next and the last occurrence, because a reminder fires
    // at one time of day.
    val timeString = time?.formatShort().preferEmpty()
    Text(
        when {
            // Without a next date there are no future reminders, and this message is shown even
            // when a last date exists.
            nextDateLong == null || time == null -> stringResource(R.string.reminder_no_future_reminders)
            // With a next date but no last date, the message names only the next occurrence, for
            // example its long date followed by its short time.
            lastDateLong == null -> stringResource(
                R.string.reminder_info_next_occurrence,
                nextDateLong,
                timeString
            )
            else -> stringResource(
                R.string.reminder_info_next_last_occurrence,
                nextDateLong,
                timeString,
                lastDateLong,
                timeString
            )
        },
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp),
            style = MaterialTheme.typography.body2,)
}
