/*
 * Fragment and Compose UI for adding or editing a goal. GoalEditCompose hosts the page and hands
 * its GoalEditViewModel to the base class before the base view setup runs. It also turns
 * DatePicker actions from the view model's channel into a platform date picker, and the picked
 * date goes back through onChangeTarget. GoalEditPage and MainContent collect the view model's
 * flows into state, send each edit back as a view model call, and open step, reminder and photo
 * screens through the navigator. The step-delete and area-of-growth dialogs keep their visibility
 * in local remembered state, while the cancel and missing-area alerts read flags on the view
 * model.
 */
package org.valnoria.gliv.ux.goal.edit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.activity.compose.BackHandler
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Circle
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.PhotosSection
import org.valnoria.gliv.ux.note.edit.RemindersSection
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.gliv.ux.note.edit.WhenField
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Add / Edit Goal screen
 */
@AndroidEntryPoint
class GoalEditCompose : Hilt_GoalEditCompose() {

    /**
     * Scoped to this fragment by viewModels(); the same instance goes to setNoteEditViewModel and
     * to the composed page.
     */
    private val viewModel: GoalEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        // Passes the fragment's view model and the helper in scope through to the page, where the
        // helper reaches PhotosSection.
        GoalEditPage(viewModel, helper)
    }

    override fun getScreenName() = "Add Edit Goal"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is registered with the base class before super.onViewCreated, so it is
        // already set while the base class's view setup runs.
        setNoteEditViewModel(viewModel)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViewModelObservers() {
        // Base observers and this screen's channel receiver share one LifecycleGroup bound to this
        // fragment.
        with(LifecycleGroup(this)) {
            super.setupViewModelObservers()

            viewModel.apply {
                // Actions are received with Lifecycle.State.STARTED as the gate. A DatePicker
                // action opens a date picker on the activity with the action's date and today's
                // date, and the picked date is sent back through onChangeTarget.
                viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { action ->
                    when (action) {
                        is GoalEditViewModel.GoalAction.DatePicker -> DateTimePickerUtil.showDatePicker(requireActivity(), action.date, LocalDate.now()) { target -> onChangeTarget(target) }
                    }
                }
            }
        }
    }

    companion object {
        const val REFLECT_ADD = "reflectAdd"
        const val REFLECT_UPDATE = "reflectUpdate"
        const val REFLECT_DELETE = "reflectDelete"
        const val STEP_ADD = "stepAdd"
        const val STEP_UPDATE = "stepUpdate"
        const val STEP_DELETE = "stepDelete"

        fun deepLink(noteId: Uuid? = null): Uri =
                "gospelliving://goal/edit".plus(
                        if (noteId == null) "" else "?noteId=$noteId"
                ).toUri()
    }
}

/**
 * Top-level layout: a scrolling form with the title and MainContent, a reference card fixed below
 * the scroll area, and the alert and cancel dialogs, with user actions forwarded to the model.
 */
@Composable
fun GoalEditPage(model: GoalEditViewModel, helper: PhotoHelper) {
    // System back goes to onCancel, the same path as the close icon, instead of popping the screen
    // directly.
    BackHandler { model.onCancel() }
    val navigator = LocalNavigator.current
    // The title starts empty until the flow emits.
    val title by model.titleFlow.collectAsState(initial = "")
    val discoverArticle by model.discoverArticleFlow.collectAsState()
    val scrollState = rememberScrollState()
    // One requester is shared by the title field and ReferenceCard, so a newly shown reference
    // moves focus to the title.
    val focusRequester = remember { FocusRequester() }

    // canSave is collected inside the topBar lambda with false as its first value, so Save stays
    // disabled until the flow emits true, and its updates are read in the bar's own scope.
    Scaffold(
        topBar = {
            val canSave by model.canSaveFlow.collectAsState(false)
            AppBar(
                isNew = model.isNew(),
                canSave = canSave,
                onCancel = { model.onCancel() },
                onSave = { model.onSave() })
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The form scrolls inside a column weighted to take the remaining height, which keeps
            // ReferenceCard below it on screen instead of letting it scroll away.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
            ) {
                // Title edits are hoisted to onChangeTitle; the focusRequester attached here is
                // the one ReferenceCard later targets.
                TitleField(
                    hoist(title) { model.onChangeTitle(it) },
                    stringResource(R.string.goal_field_title),
                    Modifier
                        .focusRequester(focusRequester)
                        .padding(top = NoteDefaults.verticalSpacing),
                )
                MainContent(
                    viewModel = model,
                    helper = helper,
                )
            }
            // Draws nothing while discoverArticle is null; its close icon calls onRemoveReference.
            ReferenceCard(
                item = discoverArticle,
                focusRequester = focusRequester,
                removeReference = { model.onRemoveReference() },
            )
            // Visible only while showAlertAreaOfGrowth is true; both of its close paths call
            // onAreaOfGrowthDismiss and then onAreaOfGrowthOkay.
            AreaOfGrowthAlert(
                show = model.showAlertAreaOfGrowth,
                onOkay = { model.onAreaOfGrowthOkay() },
                onDismiss = { model.onAreaOfGrowthDismiss() },
            )
            // Dismissing the cancel dialog goes back to the model through onDismissCancel, while
            // confirming leaves with navigateUp and makes no model call; with no navigator,
            // confirming does nothing.
            DialogCancel(
                model.showDialogCancel,
                { model.onDismissCancel() },
                { navigator?.navigateUp() },
            )
        }
    }
}

/**
 * Form body below the title. Each flow is collected with an empty list, an empty map, an empty
 * string or today's date as its first value, so the form lays out before any emission.
 */
@Composable
fun MainContent(
    viewModel: GoalEditViewModel,
    helper: PhotoHelper,
) {
    val steps by viewModel.stepsFlow.collectAsState(initial = listOf())
    val areaOfGrowth by viewModel.areaOfGrowthFlow.collectAsState(initial = listOf())
    val detailValue by viewModel.detailFlow.collectAsState(initial = "")
    val target by viewModel.targetFlow.collectAsState(initial = LocalDate.now())
    val reminders by viewModel.remindersFlow.collectAsState(initial = listOf())
    val completions by viewModel.completionsFlow.collectAsState(initial = mapOf())
    val photos by viewModel.photosFlow.collectAsState(initial = listOf())

    val navigator = LocalNavigator.current

    // Tapping a step opens its edit screen with that step as the argument. Adding needs a noteId:
    // when viewModel.noteId is null the add tap does nothing, and otherwise its string form is
    // passed to the add-step destination.
    StepsSection(
        items = hoistList(steps) {
            navigator?.navigateSafely(GoalEditComposeDirections.actionEditStep(it))
        },
        onAddClick = {
            viewModel.noteId?.toString()?.let {
                navigator?.navigateSafely(GoalEditComposeDirections.actionAddStep(it))
            }
        },
        onDelete = {
            viewModel.stepDelete(it)
        },
    )
    FormDivider()
    // The dialog reports four flags positionally, in spiritual, social, physical, intellectual
    // order, and they are passed on unchanged.
    AreaOfGrowth(areaOfGrowth, onChange = { sp, so, ph, inte ->
        viewModel.onChangeAreaOfGrowth(
            sp,
            so,
            ph,
            inte
        )
    })
    FormDivider()
    // Tapping the date only calls onClickTarget; a date picked in the fragment's DatePicker
    // handler comes back through onChangeTarget.
    WhenField(target) { viewModel.onClickTarget() }
    FormDivider()
    // Editing a reminder passes it together with a Completions built from that reminder's id in
    // the completions map, or from an empty list when the map has no entry. As with steps, adding
    // is skipped when noteId is null, and delete goes to itemDelete.
    RemindersSection(
        hoistList(reminders) { item ->
            navigator?.navigateSafely(GoalEditComposeDirections.actionEditReminder(item,
                Completions(completions[item.id]
                    ?: listOf())))
        },
        {
            viewModel.noteId?.toString()?.let {
                navigator?.navigateSafely(GoalEditComposeDirections.actionAddReminder(it))
            }
        },
        { viewModel.itemDelete(it) },
    )
    FormDivider()
    DetailField(
        title = hoist(detailValue) { viewModel.onChangeDetail(it) },
        showEmpty = true,
    )
    // Tapping a photo opens the photo-view destination for it; the helper is handed to
    // PhotosSection as is.
    PhotosSection(
        hoistList(photos) { photo ->
            navigator?.navigateSafely(GoalEditComposeDirections.actionViewPhoto(photo))
        },
        helper,
    )
    FormDivider()

    // Bottom padding
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}

/**
 * The title text depends on isNew. Save is enabled only when canSave is true, and its label is
 * uppercased with String.uppercase(), which ignores locale, unlike the Locale.current conversions
 * elsewhere in this file.
 */
@Composable
private fun AppBar(isNew: Boolean, canSave: Boolean, onCancel: () -> Unit, onSave: () -> Unit) {
    TopAppBar(
        title = {
            Text(text = stringResource(id = if (isNew) R.string.goal_new_title else R.string.goal_edit_title))
        },
        navigationIcon = {
            IconButton(onClick = { onCancel() }) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.cancel),
                    tint = MaterialTheme.colors.primary,
                )
            }
        },
        actions = {
            TextButton(onClick = { onSave() }, enabled = canSave) {
                Text(
                    text = stringResource(R.string.save).uppercase(),
                    color = MaterialTheme.colors.primary,
                )
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground)
}

/**
 * Lists step cards, then an add row. Each card is wrapped with the list's onChoice, so a tap
 * reports that card's step. With no steps, the add row shows an icon and the first-step text.
 * Otherwise it shows only the more-steps text, indented by 24.dp plus spacing to line up with the
 * titles that follow each card's 24 dp icon.
 */
@Composable
private fun StepsSection(
    items: HoistedList<StepReflectionNote>,
    onAddClick: () -> Unit,
    onDelete: (StepReflectionNote) -> Unit,
) {
    items.values.forEach { item ->
        StepCard(
            item = Hoisted(item, items.onChoice),
            onDelete = onDelete,
        )
    }
    Row(modifier = Modifier
        .clickable(onClick = { onAddClick() })
        .padding(start = NoteDefaults.marginTab1,
            top = NoteDefaults.verticalSpacing,
            end = NoteDefaults.margin,
            bottom = NoteDefaults.verticalSpacing)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        if (items.isEmpty()) {
            Icon(imageVector = Icons.Outlined.Circle,
                contentDescription = stringResource(R.string.goal_steps_section_acc),
                tint = MaterialTheme.colors.primary)
            Text(modifier = Modifier.padding(start = NoteDefaults.spacing),
                text = stringResource(id = R.string.goal_step_add_action_first))
        } else {
            Text(modifier = Modifier.padding(start = 24.dp + NoteDefaults.spacing),
                text = stringResource(id = R.string.goal_step_add_action_more).toUpperCase(Locale.current),
                style = MaterialTheme.typography.body2)
        }
    }
}

/**
 * One step row. The delete dialog's visibility is remembered per card, so opening it on one step
 * leaves the others closed. The row tap runs item.onAction, which leads to the edit-step
 * navigation, while the trash icon only sets the flag; the delete itself waits for the dialog.
 */
@Composable
private fun StepCard(
    item: Hoisted<StepReflectionNote>,
    onDelete: (StepReflectionNote) -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    Row(modifier = Modifier
        .clickable(onClick = { item.onAction() })
        .padding(start = NoteDefaults.marginTab1,
            top = 10.dp,
            end = NoteDefaults.margin,
            bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Icon(imageVector = Icons.Outlined.Circle,
            contentDescription = stringResource(R.string.goal_steps_section_acc),
            tint = MaterialTheme.colors.primary)

        Column(modifier = Modifier
            .padding(start = NoteDefaults.spacing)
            .weight(1f)) {
            Text(item.value.note.title.preferEmpty())
            // The date line is left out when the step has no target date.
            item.value.note.targetDate?.let {
                Text(text = it.formatFull(),
                    color = LocalAppColors.current.glivTextColorSecondary,
                    style = MaterialTheme.typography.caption)
            }
        }

        IconButton(onClick = {
            showDialog = true
        }) {
            Icon(imageVector = Icons.Default.Delete,
                contentDescription = stringResource(R.string.delete),
                tint = MaterialTheme.colors.primary)
        }
    }

    // The dialog gets its own hoist of this step with onDelete, so confirming deletes exactly this
    // step; each dismissal path resets the local flag.
    DialogStepDelete(showDialog, hoist(item.value, onDelete)) { showDialog = false }
}

/**
 * Nothing is composed while hidden. Confirm closes the dialog first and then runs the delete
 * action; Cancel and an outside tap only close it.
 */
@Composable
private fun DialogStepDelete(
    showDialog: Boolean,
    item: Hoisted<StepReflectionNote>,
    onDismiss: () -> Unit,
) {
    if (!showDialog) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                item.onAction()
            }) {
                Text(text = stringResource(id = R.string.delete),
                    color = MaterialTheme.colors.error)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.cancel))
            }
        },
        title = {
            Text(stringResource(id = R.string.goal_step_delete_dialog_title))
        },
        text = {
            Text(text = stringResource(id = R.string.goal_step_delete_dialog_message))
        },
    )
}

/**
 * Row showing the chosen growth areas. A tap clears focus from any text field before opening the
 * dialog. With no areas, the label itself is shown as a placeholder; otherwise the area labels are
 * joined with a comma and space, so SPIRITUAL and PHYSICAL give their two labels separated by ",
 * ".
 */
@Composable
private fun AreaOfGrowth(
    areas: List<Emphasis>,
    modifier: Modifier = Modifier,
    onChange: (spiritual: Boolean, social: Boolean, physical: Boolean, intellectual: Boolean) -> Unit,
) {
    val fm = LocalFocusManager.current
    var showDialog by remember { mutableStateOf(false) }
    val labelString = stringResource(id = R.string.goal_field_area_of_growth)

    Row(modifier = modifier
        .clickable {
            fm.clearFocus()
            showDialog = true
        }
        .padding(start = NoteDefaults.marginTab1,
            top = NoteDefaults.verticalSpacing,
            end = NoteDefaults.margin,
            bottom = NoteDefaults.verticalSpacing)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Image(painter = painterResource(R.drawable.ic_area_of_growth_24),
            contentDescription = labelString)
        val value = if (areas.isEmpty()) labelString
        else areas.map { stringResource(id = it.labelId) }.joinToString(", ")
        Text(text = value, modifier = Modifier.padding(start = NoteDefaults.spacing))
    }

    AreaOfGrowthDialog(showDialog, areas, labelString, onChange) { showDialog = false }
}

/**
 * The early return drops the remembered checkbox states while the dialog is hidden, so each
 * opening starts again from the current areas. The four flags are a draft: Reset clears them
 * without calling onChange, Cancel or an outside tap discards them, and only Okay passes them to
 * onChange before closing.
 */
@Composable
private fun AreaOfGrowthDialog(
    showDialog: Boolean,
    areas: List<Emphasis>,
    label: String,
    onChange: (spiritual: Boolean, social: Boolean, physical: Boolean, intellectual: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!showDialog) return

    // Each flag reads areas only when the dialog enters composition; later changes to areas while
    // it stays open do not reset these drafts.
    var spiritual by remember { mutableStateOf(areas.contains(Emphasis.SPIRITUAL)) }
    var social by remember { mutableStateOf(areas.contains(Emphasis.SOCIAL)) }
    var physical by remember { mutableStateOf(areas.contains(Emphasis.PHYSICAL)) }
    var intellectual by remember { mutableStateOf(areas.contains(Emphasis.INTELLECTUAL)) }

    Dialog(onDismiss) {
        Column(modifier = Modifier
            .padding(vertical = 24.dp)
            .background(LocalAppColors.current.glivSecondaryGroupedBackground),
            horizontalAlignment = Alignment.Start) {

            Text(text = label,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 12.dp), style = MaterialTheme.typography.h6)

            AreaOfGrowthDialogCheck(
                stringResource(id = R.string.goal_emphasis_spiritual),
                spiritual,
                Emphasis.SPIRITUAL.color,
                Modifier.padding(start = 22.dp, top = 24.dp)
            ) { spiritual = !spiritual }
            AreaOfGrowthDialogCheck(
                stringResource(id = R.string.goal_emphasis_social),
                social,
                Emphasis.SOCIAL.color,
                Modifier.padding(start = 22.dp, top = 12.dp)
            ) { social = !social }
            AreaOfGrowthDialogCheck(
                stringResource(id = R.string.goal_emphasis_physical),
                physical,
                Emphasis.PHYSICAL.color,
                Modifier.padding(start = 22.dp, top = 12.dp)
            ) { physical = !physical }
            AreaOfGrowthDialogCheck(
                stringResource(id = R.string.goal_emphasis_intellectual),
                intellectual,
                Emphasis.INTELLECTUAL.color,
                Modifier.padding(start = 22.dp, top = 12.dp)
            ) { intellectual = !intellectual }

            TextButton(onClick = {
                spiritual = false
                social = false
                physical = false
                intellectual = false
            },
                modifier = Modifier.padding(horizontal = 22.dp, vertical = 14.dp)) {
                Text(stringResource(id = R.string.goal_dialog_area_of_growth_reset_colors))
            }

            HorizontalLine()

            Row(Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top) {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(id = R.string.cancel))
                }

                TextButton(onClick = {
                    onChange(spiritual, social, physical, intellectual)
                    onDismiss()
                }) {
                    Text(stringResource(id = R.string.okay))
                }
            }
        }
    }
}

/**
 * The row and the checkbox both call the same toggle, so a tap on either flips the flag. The
 * emphasis color is used for both checked and unchecked, so each box shows its area's color in
 * either state.
 */
@Composable
private fun AreaOfGrowthDialogCheck(
    text: String,
    status: Boolean,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Checkbox(checked = status,
            onCheckedChange = { onClick() },
            colors = CheckboxDefaults.colors(checkedColor = color,
                uncheckedColor = color))
        Text(text = text, modifier = Modifier.padding(start = 24.dp))
    }
}

/**
 * Shown while show is true. An outside tap and Okay do the same thing, onDismiss then onOkay, so
 * the alert cannot close without both calls.
 */
@Composable
private fun AreaOfGrowthAlert(
    show: Boolean,
    onOkay: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return

    AlertDialog(
        onDismissRequest = {
            onDismiss()
            onOkay()
        },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onOkay()
            }) {
                Text(text = stringResource(id = R.string.okay))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.goal_missing_area_of_growth_dialog_title))
        },
        text = {
            Text(text = stringResource(id = R.string.goal_missing_area_of_growth_dialog_1))
        },
    )
}

/**
 * Reference row. The image appears only when renditions is non-null, loaded from whatever
 * localOrRemote returns for the item, with PhotoUtil remembered against the application context.
 * When the image is present, weights 1.5, 7 and 1 split the row width between image, text and
 * close icon.
 */
@Composable
private fun ArticleSection(item: NoteItem, modifier: Modifier, removeReference: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val photoUtil = remember { PhotoUtil(context) }

    Row(modifier = modifier.padding(start = NoteDefaults.margin, top = 16.dp, end = 0.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        if (item.renditions != null) {
            Image(painter = rememberImagePainter(data = photoUtil.localOrRemote(item)),
                contentDescription = stringResource(R.string.entry_item_image),
                modifier = Modifier
                    .weight(1.5f)
                    .sizeIn(minHeight = 40.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(modifier = Modifier
            .weight(7f)
            .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // refType is copied to a local val so the null check applies to the value that is then
            // read; its label is uppercased for the current locale.
            val refType = item.refType
            if (refType != null) {
                Text(
                    style = MaterialTheme.typography.caption,
                    text = stringResource(id = refType.nameId).toUpperCase(Locale.current),
                    color = LocalAppColors.current.glivTextColorSecondary)
            }

            // Title choice: displayTitle when non-empty, else title when non-null, else no title
            // line. Either is cut to two lines with an ellipsis.
            if (item.displayTitle.isNotEmpty()) {
                Text(
                    text = item.displayTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2
                )
            } else {
                item.title?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        // remove
        Icon(
            Icons.Filled.Close,
            stringResource(id = R.string.goal_remove_reference_acc),
            modifier = modifier
                .weight(1f)
                .padding(start = 8.dp, end = 16.dp)
                .clickable {
                    // Tapping the close icon only calls removeReference; the card stays until
                    // discoverArticleFlow emits null.
                    removeReference()
                }
        )
    }
}

/**
 * Shows the reference only when item is non-null, on the quaternary grouped background.
 * LaunchedEffect keyed on Unit requests focus once each time this branch enters composition, for
 * example when a reference first appears, and not on every recomposition. The requester is the one
 * attached to the title field.
 */
@Composable
fun ReferenceCard(item: NoteItem?, focusRequester: FocusRequester, removeReference: () -> Unit) {
    if (item != null) {
        ArticleSection(item,
            Modifier.background(LocalAppColors.current.glivQuaternaryGroupedBackground),
            removeReference)

        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
