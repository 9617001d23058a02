/*
 * Shows one reminder in a Compose screen with a Detail tab and a progress tab. The Hilt-backed
 * entry composable builds a ReminderDetailState once per view model. Before that, it applies any
 * note item and completions handed back through the current back stack entry's saved state. The
 * stateless overload lays out the app bar, the tab row and the selected tab. The content
 * composables collect the state's flows and render the title, start, repeat rule, end rule and
 * next/last occurrence text, while back, edit and delete actions run through callbacks that
 * forward to the view model.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.progress.ReminderProgress
import org.valnoria.liv.R

/**
 * Entry point that binds the view model and saved-state results to the stateless screen below,
 * then hands the model to NavigationHandler.
 */
@Composable
fun ReminderDetailScreen(
    model: ReminderDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    // Keyed on the model, so this block runs once per view model instance rather than on every
    // recomposition; the saved-state entries are consumed and the context is assigned only at that
    // time.
    val state = remember(model) {
        val navController = navigator?.navController

        model.contextFlow.value = context

        val savedStateHandle = navController?.currentBackStackEntry?.savedStateHandle

        // Apply a note item update (and its completions) handed back through the saved state
        var updatedNoteItem: NoteItem? = null
        // remove rather than get, so a handed-back update is applied once and is not re-applied if
        // the screen is later rebuilt from the same back stack entry.
        savedStateHandle?.remove<String>("noteItemUpdate")
            ?.let { json ->
                try {
                    val noteItem = Json.Default.decodeFromString(NoteItem.serializer(), json).also {
                        updatedNoteItem = it
                    }

                    // Completions are read only after the note item decodes; if the note JSON is
                    // invalid or absent, the completions entry is left in the saved state
                    // untouched.
                    savedStateHandle?.remove<String>("completions")
                        ?.let { completionJson ->
                            try {
                                val completions = Json.Default.decodeFromString(ListSerializer(Completion.serializer()), completionJson)
                                // uiState is launched in the view model's scope, so it runs after
                                // this remember block has returned and the state object already
                                // exists; the state sees the result through the model's flows.
                                model.viewModelScope.launch {
                                    model.uiState(noteItem, completions)
                                }
                            } catch (e: Exception) {
                                // Bad completions JSON is only logged, and the screen keeps
                                // whatever the model's flows already hold.
                                Logger.e("Invalid json in savedstate[completions]: $completionJson", e)
                            }
                        }
                } catch (e: Exception) {
                    Logger.e("Invalid json in savedstate[noteItemUpdate]: $json", e)
                }
            }

        // The state carries the model's flows rather than their current values, so each content
        // composable collects only what it needs; the lambdas forward user actions to the model.
        ReminderDetailState(
            endAfterFlow = model.endAfterFlow,
            endDateFlow = model.endDateFlow,
            endTypeFlow = model.endTypeFlow,
            lastReminderFlow = model.lastReminderFlow,
            nextReminderFlow = model.nextReminderFlow,
            noteItemId = model.noteItemId,
            repeatFlow = model.repeatFlow,
            selectedDatesFlow = model.selectedDatesFlow,
            startFlow = model.startFlow,
            timeFlow = model.timeFlow,
            titleFlow = model.titleFlow,
            onLeave = { model.onLeave(it) },
            onProgressClearAll = model::onProgressClearAll,
            onProgressCompleteAll = model::progressCompleteAll,
            onProgressToggleDate = model::onProgressToggleDate,
            onProgressToggleRange = model::onProgressToggleRange,
            onReminderDelete = model::reminderDelete,
            onShowDialogDelete = { model.onShowDialogDelete(it) },
        )
    }

    ReminderDetailScreen(state = state)
    NavigationHandler(model)
}

/**
 * Stateless screen that can be driven by any ReminderDetailState, with no view model required.
 */
@Composable
fun ReminderDetailScreen(
    state: ReminderDetailState,
) {
    val navigator = LocalNavigator.current

    MainAppScaffold(
        topBar = {
            AppBar(
                onBack = {
                    state.onLeave { navigator?.popBackStack() }
                },
                onEdit = {
                    navigator?.navigateSafely(
                        ReminderEditRoute(noteItemId = state.noteItemId)
                    )
                },
                onShowDialogDelete = {
                    state.onShowDialogDelete {
                        // Deletion is nested inside the dialog's confirmation callback, and the
                        // back stack is popped only from the delete callback, so the screen stays
                        // open until the delete reports back.
                        state.onReminderDelete {
                            navigator?.popBackStack()
                        }
                    }
                }
            )
        },
        content = { padding ->
            var tab by remember { mutableStateOf(ReminderTab.Detail) }
            Column(
                modifier = Modifier
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ReminderTabs(
                    tab = tab,
                    onChange = { tab = it }
                )

                // Any tab other than Detail shows the progress view.
                when (tab) {
                    ReminderTab.Detail -> ReminderDetailContent(state = state)
                    else -> ReminderProgress(state = state)
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onShowDialogDelete: () -> Unit,
) {
    // Routes the system back gesture to the same handler as the navigation icon, so both paths go
    // through state.onLeave.
    BackHandler(onBack = onBack)

    OurAppBar(
        title = { Text(stringResource(R.string.reminder_title)) },
        navigationIcon = { MenuIconBack { onBack() } },
        actions = {
            MenuIconButton(Icons.Outlined.Delete, R.string.goal_reminder_delete_acc) { onShowDialogDelete() }
            MenuIconButton(Icons.Outlined.Edit, R.string.goal_reminder_edit_acc) { onEdit() }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderTabs(
    tab: ReminderTab,
    onChange: (ReminderTab) -> Unit,
) {
    // The selected index is the enum ordinal, and the tabs are emitted in entries order below, so
    // the highlighted tab always matches the one passed in.
    PrimaryTabRow(
        selectedTabIndex = tab.ordinal,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        ReminderTab.entries.forEach { reminderTab ->
            val isSelected = reminderTab == tab
            Tab(
                selected = isSelected,
                onClick = { onChange(reminderTab) },
            ) {
                Text(
                    text = stringResource(reminderTab.labelId),
                    modifier = Modifier.padding(12.dp),
                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
fun ReminderDetailContent(
    state: ReminderDetailState
) {
    // Each flow is collected only while the lifecycle is at least started; every value change
    // recomposes this content.
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val start by state.startFlow.collectAsStateWithLifecycle()
    val time by state.timeFlow.collectAsStateWithLifecycle()
    val repeat by state.repeatFlow.collectAsStateWithLifecycle()
    val endType by state.endTypeFlow.collectAsStateWithLifecycle()
    val endDate by state.endDateFlow.collectAsStateWithLifecycle()
    val endAfter by state.endAfterFlow.collectAsStateWithLifecycle()
    val nextReminder by state.nextReminderFlow.collectAsStateWithLifecycle()
    val lastReminder by state.lastReminderFlow.collectAsStateWithLifecycle()

    TitleField(title = title)
    WhenField(
        date = start,
        time = time
    )
    RepeatField(repeat = repeat)
    EndsField(
        repeat = repeat,
        endType = endType,
        endDate = endDate,
        endAfter = endAfter,
    )
    // The local Divider below, which draws a HorizontalLine with the note margins, not a Material
    // divider.
    Divider()
    ReminderInfo(
        date = nextReminder,
        lastDate = lastReminder,
        time = time
    )
}

@Composable
fun TitleField(
    title: String
) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = NoteDefaults.margin, vertical = 18.dp),
    )
}

@Composable
fun WhenField(
    date: LocalDate,
    time: LocalTime
) {
    Text(
        text = stringResource(R.string.goal_field_when),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
    // Date and time are joined into one date-time value, so the line shows a single formatted
    // moment.
    Text(
        text = date.atTime(time).formatFull(),
        modifier = Modifier.padding(start = NoteDefaults.margin, end = NoteDefaults.margin, bottom = 10.dp),
    )
}

@Composable
fun RepeatField(
    repeat: ReminderRepeat
) {
    Text(
        text = stringResource(R.string.reminder_field_repeat),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = stringResource(repeat.titleId),
        modifier = Modifier.padding(start = NoteDefaults.margin, end = NoteDefaults.margin, bottom = 10.dp),
    )
}

/**
 * Renders the end rule of a repeating reminder, or nothing when the reminder repeats once.
 */
@Composable
fun EndsField(
    repeat: ReminderRepeat,
    endType: ReminderEnd?,
    endDate: LocalDate?,
    endAfter: Int?,
) {
    // A one-time reminder has no end
    if (repeat == ReminderRepeat.ONCE) return

    Text(
        text = stringResource(R.string.goal_field_ends),
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 10.dp, end = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = when (endType) {
            // A missing end type is shown the same as an explicit "never".
            null, ReminderEnd.NEVER -> stringResource(R.string.reminder_repeat_ends_never)
            // With ON but no end date, preferEmpty turns the null into an empty line instead
            // of a formatted date.
            ReminderEnd.ON -> endDate?.let { stringResource(endType.textId, it.formatShort()) }.preferEmpty()
            // A missing count falls back to 0. For example, endAfter = 5 fills the string with 5
            // and the repeat's period label, while null yields 0 with the same label.
            ReminderEnd.AFTER -> stringResource(endType.textId, endAfter ?: 0, stringResource(repeat.periodId))
        },
        modifier = Modifier.padding(start = NoteDefaults.margin, end = NoteDefaults.margin, bottom = 10.dp),
    )
}

/**
 * Picks one of three messages, depending on which dates and the time are present.
 */
@Composable
fun ReminderInfo(
    date: LocalDate?,
    lastDate: LocalDate?,
    time: LocalTime?
) {
    val dateString = date?.formatLong()
    val lastDateString = lastDate?.formatLong()
    // The time string is formatted once and reused for both the next and last occurrences, so both
    // are shown at the same time of day.
    val timeString = time?.formatShort().preferEmpty()

    Text(
        text = if (dateString == null || time == null) {
            stringResource(R.string.reminder_no_future_reminders)
        } else if (lastDateString == null) {
            stringResource(R.string.reminder_info_next_occurrence, dateString, timeString)
        } else {
            // The time appears twice in the format arguments, once after the next date and once
            // after the last date.
            stringResource(R.string.reminder_info_next_last_occurrence, dateString, timeString, lastDateString, timeString)
        },
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Separator between the reminder fields and the occurrence summary, with a 23 dp gap above it.
 */
@Composable
fun Divider() {
    HorizontalLine(
        modifier = Modifier.padding(start = NoteDefaults.margin, top = 23.dp, end = NoteDefaults.margin)
    )
}
