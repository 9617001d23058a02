/*
 * Builds the editing form for a goal note: title, steps, area of growth, target date, reminders,
 * detail text, photos and an optional article reference. The Hilt overload of GoalEditScreen
 * combines the view model, a note-edit state and a photo state into one GoalEditState and passes
 * it to the state overload. That overload lays out the app bar, the scrolling form and the pinned
 * reference card. GoalEditContent collects the state's flows and sends each section's callbacks
 * either back into the state or to other routes through LocalNavigator, with data carried by its
 * navHelper. Dialog visibility is kept in local remembered flags, except for the area-of-growth
 * alert, which follows a state flow.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.NoteResultsHandler
import org.valnoria.gliv.ux.note.edit.PhotosSection
import org.valnoria.gliv.ux.note.edit.RemindersSection
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.WhenField
import org.valnoria.gliv.ux.note.edit.rememberNoteEditState
import org.valnoria.liv.R

/**
 * Top bar for the form. The title string depends on isNew, the close icon calls onCancel, and the
 * save text button only accepts taps while canSave is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(isNew: Boolean, canSave: Boolean, onCancel: () -> Unit, onSave: () -> Unit) {
    OurAppBar (
        title = {
            Text(
                stringResource(if (isNew) R.string.goal_new_title else R.string.goal_edit_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            MenuIconButton(Icons.Filled.Close, R.string.action_cancel, onClick = onCancel)
        },
        actions = { MenuTextButton(R.string.action_save, enabled = canSave, onClick = onSave) }
    )
}

/**
 * Row that summarises the chosen emphases and opens AreaOfGrowthDialog when tapped. onChange is
 * passed to the dialog unchanged, so the caller only hears about a selection after it is confirmed
 * there.
 */
@Composable
fun AreaOfGrowth(list: List<Emphasis>, modifier: Modifier = Modifier, onChange: (Boolean, Boolean, Boolean, Boolean) -> Unit) {
    val focusManager = LocalFocusManager.current

    var showDialog by remember { mutableStateOf(false) }

    val label = stringResource(R.string.goal_field_area_of_growth)
    // Focus is cleared before the dialog opens, so a text field that still holds focus gives it up
    // first.
    val onClick = remember(focusManager) {{
        focusManager.clearFocus()
        showDialog = true
    }}

    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(start = NoteDefaults.marginTab1, top = NoteDefaults.verticalSpacing, end = NoteDefaults.margin, bottom = NoteDefaults.verticalSpacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_area_of_growth_24),
            contentDescription = label,
        )
        // An empty list shows the field label as a placeholder. Otherwise each emphasis's labelId
        // is resolved and joined with joinToString's default ", " separator, so two chosen
        // emphases show as their two labels split by a comma and a space.
        Text(
            text = if (list.isEmpty()) {
                label
            } else {
                list.map {
                    stringResource(
                        it.labelId
                    )
                }.joinToString()
            },
            modifier = Modifier.padding(start = NoteDefaults.spacing),
            color = MaterialTheme.colorScheme.outline,
        )
    }

    // The dialog is only composed while showDialog is true, and its flags are remembered inside
    // it. Each opening therefore seeds the checkboxes again from the current list, and a cancelled
    // session leaves nothing behind.
    if (showDialog) {
        val onDismiss = remember {{ showDialog = false }}
        AreaOfGrowthDialog(list, label, onChange, onDismiss)
    }
}

/**
 * Confirming and dismissing from outside run the same pair of calls in the same order: onDismiss
 * first, then onOkay. The caller gets the same result either way.
 */
@Composable
fun AreaOfGrowthAlert(onOkay: () -> Unit, onDismiss: () -> Unit) {
    val onDismissRequest = remember(onDismiss, onOkay) {{
        onDismiss()
        onOkay()
    }}

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onOkay()
                }
            ) {
                Text(stringResource(R.string.goal_dialog_okay))
            }
        },
        title = {
            Text(stringResource(R.string.goal_field_area_of_growth))
        },
        text = {
            Text(stringResource(R.string.goal_alert_area_of_growth))
        }
    )
}

/**
 * Picker for the four emphases. Each flag starts from whether the list contains that emphasis, and
 * toggling only changes these local copies. Confirm closes the dialog, then calls onChange with
 * the flags in the fixed order spiritual, social, physical, intellectual. Cancel or an outside
 * dismiss drop the edits. Reset clears all four flags locally but still needs confirm to take
 * effect.
 */
@Composable
fun AreaOfGrowthDialog(list: List<Emphasis>, label: String, onChange: (Boolean, Boolean, Boolean, Boolean) -> Unit, onDismiss: () -> Unit) {
    var flagSpiritual by remember { mutableStateOf(list.contains(Emphasis.SPIRITUAL)) }
    var flagSocial by remember { mutableStateOf(list.contains(Emphasis.SOCIAL)) }
    var flagPhysical by remember { mutableStateOf(list.contains(Emphasis.PHYSICAL)) }
    var flagIntellectual by remember { mutableStateOf(list.contains(Emphasis.INTELLECTUAL)) }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 24.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 12.dp),
                style = MaterialTheme.typography.titleLarge,
            )

            // Each toggle lambda reads its flag through the delegated state when it runs.
            // Remembering it without keys still flips the current value, for example true to false
            // after an earlier tap set it to true.
            AreaOfGrowthDialogCheck(
                label = stringResource(R.string.goal_emphasis_spiritual),
                checked = flagSpiritual,
                color = Emphasis.SPIRITUAL.color,
                modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                onClick = remember {{ flagSpiritual = !flagSpiritual }}
            )

            AreaOfGrowthDialogCheck(
                label = stringResource(R.string.goal_emphasis_social),
                checked = flagSocial,
                color = Emphasis.SOCIAL.color,
                modifier = Modifier.padding(start = 22.dp, top = 12.dp),
                onClick = remember {{ flagSocial = !flagSocial }}
            )

            AreaOfGrowthDialogCheck(
                label = stringResource(R.string.goal_emphasis_physical),
                checked = flagPhysical,
                color = Emphasis.PHYSICAL.color,
                modifier = Modifier.padding(start = 22.dp, top = 12.dp),
                onClick = remember {{ flagPhysical = !flagPhysical }}
            )

            AreaOfGrowthDialogCheck(
                label = stringResource(R.string.goal_emphasis_intellectual),
                checked = flagIntellectual,
                color = Emphasis.INTELLECTUAL.color,
                modifier = Modifier.padding(start = 22.dp, top = 12.dp),
                onClick = remember {{ flagIntellectual = !flagIntellectual }}
            )

            // Reset only clears the local flags. An empty selection reaches the caller as four
            // false values once confirm is pressed.
            TextButton(
                onClick = remember {{
                    flagSpiritual = false
                    flagSocial = false
                    flagPhysical = false
                    flagIntellectual = false
                }},
                modifier = Modifier
                    .padding(start = 22.dp, top = 14.dp, end = 22.dp, bottom = 14.dp),
            ) {
                Text(stringResource(R.string.goal_dialog_reset))
            }

            HorizontalLine()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(stringResource(R.string.goal_dialog_cancel))
                }

                // The flags are read when confirm is clicked, not when this lambda is created, so
                // the values sent are the latest toggles.
                val onConfirm = remember(onDismiss, onChange) {{
                    onDismiss()
                    onChange(
                        flagSpiritual,
                        flagSocial,
                        flagPhysical,
                        flagIntellectual,
                    )
                }}

                TextButton(
                    onClick = onConfirm,
                ) {
                    Text(stringResource(R.string.goal_dialog_confirm))
                }
            }
        }
    }
}

/**
 * One checkbox row. Tapping the row or the box both call onClick. The checkbox's proposed value is
 * ignored, so the shown state always comes from the caller's checked flag. The checked and
 * unchecked colours are both the emphasis colour, so each box keeps its own tint in either state.
 */
@Composable
fun AreaOfGrowthDialogCheck(label: String, checked: Boolean, color: Color, modifier: Modifier, onClick: () -> Unit) {
    val onRowClick = remember {{ onClick() }}
    Row(
        modifier = modifier.clickable(onClick = onRowClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val onCheckedChange = remember {{ _: Boolean -> onClick() }}
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color
            )
        )
        Text(text = label, modifier = Modifier.padding(start = 24.dp))
    }
}

/**
 * Card for a referenced note item. A thumbnail appears only when renditions is non-null, a type
 * label only when refType has a nameId, and a close icon calls onRemove. The image, text column
 * and icon share the row width in a 1.5 : 7 : 1 ratio of weights.
 */
@Composable
fun ArticleSection(item: NoteItem, modifier: Modifier, onRemove: () -> Unit) {
    val context = LocalContext.current.applicationContext
    // PhotoUtil is created once for this composition, with the application context and the IO
    // dispatcher. localOrRemote then picks the source the async painter loads.
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }
    Row(
        modifier = modifier.padding(start = NoteDefaults.margin, top = 16.dp, end = 0.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.renditions?.let {
            Image(
                painter = rememberAsyncImagePainter(photoUtil.localOrRemote(item)),
                contentDescription = stringResource(R.string.entry_item_image),
                modifier = Modifier
                    .weight(1.5f)
                    .sizeIn(minHeight = 40.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(
            modifier = Modifier
                .weight(7f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            item.refType?.nameId?.let {
                Text(
                    text = stringResource(it),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // displayTitle wins when it is non-empty. Otherwise title is used. When both are
            // missing, no title line is drawn.
            if (item.displayTitle.isNotEmpty()) {
                Text(
                    text = item.displayTitle,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            } else item.title?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        val onRemoveClick = remember(onRemove) {{
            onRemove()
        }}
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.goal_remove_reference_acc),
            modifier = modifier
                .weight(1f)
                .padding(start = 8.dp, end = 16.dp)
                .clickable(onClick = onRemoveClick)
        )
    }
}

/**
 * Confirmation for deleting a step. Confirm closes the dialog, then calls onConfirm. Cancel and an
 * outside tap only close it.
 */
@Composable
fun DialogStepDelete(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val onClick = remember(onDismiss, onConfirm) {{
                onDismiss()
                onConfirm()
            }}
            TextButton(
                onClick = onClick
            ) {
                Text(stringResource(R.string.delete))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(stringResource(R.string.goal_dialog_cancel))
            }
        },
        title = {
            Text(stringResource(R.string.goal_step_delete_title))
        },
        text = {
            Text(stringResource(R.string.goal_step_delete_message))
        }
    )
}

/**
 * Body of the form, in this order: steps, area of growth, target date, reminders, detail, photos,
 * with a divider between sections and a bottom spacer. Each flow is collected with lifecycle
 * awareness, and callbacks read the collected values when they run.
 */
@Composable
fun GoalEditContent(state: GoalEditState) {
    val noteId = state.noteIdFlow.collectAsStateWithLifecycle()
    val steps = state.stepsFlow.collectAsStateWithLifecycle()
    val areaOfGrowth = state.areaOfGrowthFlow.collectAsStateWithLifecycle()
    val detail = state.detailFlow.collectAsStateWithLifecycle()
    val target = state.targetFlow.collectAsStateWithLifecycle()
    val reminders = state.remindersFlow.collectAsStateWithLifecycle()
    val completions = state.completionsFlow.collectAsStateWithLifecycle()
    val photos = state.photosFlow.collectAsStateWithLifecycle()

    val navigator = LocalNavigator.current

    // The goal id is read when the add action fires, so a new step is created against the note id
    // current at that moment.
    val onAddStep: () -> Unit = remember(noteId, navigator) {{
        navigator?.navigateSafely(StepEditRoute(goalId = noteId.value))
    }}
    // The step travels to its editor through the nav helper, keyed by its note id.
    val onEditStep: (StepReflectionNote) -> Unit = remember(navigator) {{ note: StepReflectionNote ->
        navigator?.let { nav ->
            nav.navHelper.setData(note, note.note.id.uuid)
            nav.navigateSafely(StepEditRoute(dataId = note.note.id.uuid, goalId = noteId.value))
        }
    }}

    // state.onStepDelete is handed down unchanged to every step card, which calls it only after
    // its own confirm dialog.
    StepsSection(steps.value, onAddStep, onEditStep, state.onStepDelete)
    FormDivider()
    // Adapter that passes the dialog's four flags, in the same order, to the state's handler.
    val onChangeAreaOfGrowth = remember(state) {{ spiritual: Boolean, social: Boolean, physical: Boolean, intellectual: Boolean ->
        state.onChangeAreaOfGrowth(spiritual, social, physical, intellectual)
    }}
    AreaOfGrowth(areaOfGrowth.value, onChange = onChangeAreaOfGrowth)
    FormDivider()
    WhenField(target.value, state.onChangeTarget)
    FormDivider()
    // Adding a reminder opens the reminder editor keyed by this goal's note id only.
    val onReminderClick: () -> Unit = remember(noteId, navigator) {{
        navigator?.navigateSafely(ReminderEditRoute(noteId = noteId.value))
    }}
    // Attaches the reminder's completions, looked up by its id at click time, and opens it in the
    // reminder editor.
    val onCompletionClick: (NoteItem) -> Unit = remember(completions, navigator) {{ item: NoteItem ->
        item.completions = completions.value[item.id] ?: emptyList()
        navigator?.navigateSafely(ReminderEditRoute(navigator.navHelper, item))
    }}
    RemindersSection(
        reminders.value,
        onAddClick = onReminderClick,
        onDelete = state.onItemDelete,
        onClick = onCompletionClick
    )
    FormDivider()
    // A null detail is shown as an empty string, and edits go straight to state.onChangeDetail.
    DetailField(detail.value.orEmpty(), Modifier, true, onChange = state.onChangeDetail)
    // Every photo id is passed along in list order, and the viewer opens at the clicked photo.
    PhotosSection(photos.value, state, onItemClick = remember(navigator, photos) {{ item ->
        navigator?.navigateSafely(MediaImageViewRoute(navigator.navHelper, MediaImageViewRoute.NoteItems(photos.value, photos.value.indexOf(item)), false))
    }})
    FormDivider()

    // Extra space at the end of the scrolled content, sized from a dimension resource, so the last
    // section can scroll clear of the bottom edge.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}

/**
 * Entry used with Hilt. The combined GoalEditState is rebuilt only when the note-edit state, the
 * photo state or the model changes. It then renders the form and hands the model to
 * NoteResultsHandler and NavigationHandler.
 */
@Composable
fun GoalEditScreen(model: GoalEditViewModel = hiltViewModel()) {
    val noteEditState = rememberNoteEditState(model)
    val photoState = rememberPhotoState(model)
    val state = remember(noteEditState, photoState, model) {
        model.uiState(noteEditState, photoState)
    }
    GoalEditScreen(state)
    NoteResultsHandler(model)
    NavigationHandler(model)
}

/**
 * Draws nothing when there is no referenced item. Otherwise it shows the article card and requests
 * focus on the given requester, which GoalEditScreen attaches to the title field.
 * LaunchedEffect(Unit) runs once each time the card enters composition, not on every
 * recomposition.
 */
@Composable
fun ReferenceCard(item: NoteItem?, focusRequester: FocusRequester, removeReference: () -> Unit) {
    item?.let {
        ArticleSection(
            item = it,
            modifier =
            Modifier
                .background(MaterialTheme.colorScheme.background, RectangleShape),
            onRemove = removeReference
        )
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * One step row. Tapping the row calls onClick to edit. The delete icon opens a confirm dialog, and
 * confirming closes it before onDelete receives this note. The target date line appears only when
 * the step has one.
 */
@Composable
fun StepCard(note: StepReflectionNote, onDelete: (StepReflectionNote) -> Unit, onClick: () -> Unit) {
    var showDialog by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(start = NoteDefaults.marginTab1, top = 10.dp, end = NoteDefaults.margin, bottom = 10.dp)
            ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.Circle,
            contentDescription = stringResource(R.string.goal_steps_section_acc),
            tint = MaterialTheme.colorScheme.primary
        )
        Column(
            modifier = Modifier.padding(start = NoteDefaults.spacing).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = note.note.title.preferEmpty())
            note.note.targetDate?.let {
                Text(
                    text = it.formatFull(),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        val onIconClick = remember {{ showDialog = true }}
        IconButton(onClick = onIconClick) {
            Icon(Icons.Filled.Delete, stringResource(R.string.delete))
        }
    }

    if (showDialog) {
        val onConfirm = remember(note, onDelete) {{ onDelete(note) }}
        val onDismiss = remember {{ showDialog = false }}
        DialogStepDelete(
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}

/**
 * One card per step, in list order, followed by an add row. With no steps, the add row shows a
 * circle icon and the first-step text. With steps, it shows the add-more text indented by 24dp
 * plus the spacing, matching the icon width and gap used by the cards above.
 */
@Composable
fun StepsSection(list: List<StepReflectionNote>, onAdd: () -> Unit, onEdit: (StepReflectionNote) -> Unit, onDelete: (StepReflectionNote) -> Unit) {
    list.forEach { note ->
        val onClick = remember(note, onEdit) {{ onEdit(note) }}
        StepCard(note, onDelete, onClick)
    }

    Row(
        modifier = Modifier
            .clickable(onClick = onAdd)
            .padding(start = NoteDefaults.marginTab1, top = NoteDefaults.verticalSpacing, end = NoteDefaults.margin, bottom = NoteDefaults.verticalSpacing)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (list.isEmpty()) {
            Icon(
                imageVector = Icons.Outlined.Circle,
                contentDescription = stringResource(R.string.goal_steps_section_acc),
                tint = MaterialTheme.colorScheme.outline
            )
            Text(
                text = stringResource(R.string.goal_step_add_action_first),
                modifier = Modifier.padding(start = NoteDefaults.spacing),
                color = MaterialTheme.colorScheme.outline
            )
        } else {
            Text(
                text = stringResource(R.string.goal_step_add_action_more),
                modifier = Modifier.padding(start = (24.dp + NoteDefaults.spacing)),
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}

/**
 * Scaffold for the form. Save is enabled only when the title is non-empty and neither the state
 * nor the photo state is busy. Saving hides the keyboard and then calls state.onSave. Cancel pops
 * the back stack.
 */
@Composable
fun GoalEditScreen(state: GoalEditState) {
    val navigator = LocalNavigator.current

    val title = state.titleFlow.collectAsStateWithLifecycle()
    val articleReference = state.discoverArticleFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }
    val isBusy = state.isBusyFlow.collectAsStateWithLifecycle()
    val isPhotoBusy = state.photoState.isBusy
    val showAlertAreaOfGrowth = state.showAlertAreaOfGrowthFlow.collectAsStateWithLifecycle()
    val controller = LocalSoftwareKeyboardController.current

    BackHandler(false, onBack = remember(state, navigator) {{ state.onSave() }})

    MainAppScaffold(
        topBar = {
            AppBar(
                isNew = state.isNew,
                canSave = state.titleFlow.collectAsState().value.isNotEmpty() && !isBusy.value && !isPhotoBusy,
                onCancel = remember(navigator) {{ navigator?.popBackStack() }},
                onSave = remember(state, navigator) {{
                    // The keyboard is hidden before saving, so it is already closed when the save
                    // handling runs.
                    controller?.hide()
                    state.onSave()
                }}
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this inner column scrolls and takes the leftover height. The reference card and
            // the alert below stay outside it, so the card remains visible under the form while it
            // scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val label = stringResource(R.string.goal_field_title)
                TitleField(
                    title = title.value,
                    placeholder = label,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .padding(top = NoteDefaults.verticalSpacing),
                    onChange = state.onChangeTitle
                )
                GoalEditContent(state)
            }
            // The title field's focus requester is passed in, so showing a reference moves focus
            // back to the title.
            ReferenceCard(articleReference.value, focusRequester, state.onRemoveReference)

            // The alert follows the state flow. Closing it sets the flag false, then runs
            // state.onDialogOkayClick, because AreaOfGrowthAlert calls onDismiss before onOkay.
            if (showAlertAreaOfGrowth.value) {
                val onDismiss = remember(state) {{ state.setShowAlertAreaOfGrowth(false) }}
                AreaOfGrowthAlert(
                    onOkay = state.onDialogOkayClick,
                    onDismiss = onDismiss
                )
            }
        }
        // The busy indicator appears under the same two conditions that disable save: either the
        // state or the photo state is busy.
        if (isBusy.value || isPhotoBusy) {
            BusyIndicator()
        }
    }
}
