/*
 * Shows one goal: a fragment hosts the Compose page and turns view-model events into navigation or
 * snackbars, and the composables draw the goal from the view model's flows. GoalDetailPage builds
 * the app bar, the completion banner and the dialogs, and GoalContent lays out the title,
 * description, target date, steps, emphasis pills, note items and reflections. Edits are gated on
 * the viewer owning the goal and it not being a summary. Clicks either call view-model methods
 * directly or navigate through LocalNavigator. Dialog visibility lives either in local remembered
 * state or in view-model state that the dismiss handlers write back to false.
 */
package org.valnoria.gliv.ux.goal.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.ux.note.detail.NoteDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.flowlayout.FlowRow
import java.time.LocalDate
import java.time.LocalDateTime
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.DialogDeleteConfirm
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.goal.step.detail.StepCompletionDialog
import org.valnoria.gliv.ux.goal.step.detail.StepDetailComposeDirections
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteCompleteDateBanner
import org.valnoria.gliv.ux.note.detail.NoteCompletionDialog
import org.valnoria.gliv.ux.note.detail.NoteDate
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.thought.home.ThoughtCard
import org.valnoria.gliv.ux.thought.home.ThoughtItem
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

@AndroidEntryPoint
class GoalDetailCompose : Hilt_GoalDetailCompose() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance backs both the channel
     * observers and the composed page.
     */
    private val viewModel: GoalDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        // The whole page is drawn from this one view model; the fragment passes nothing else in.
        GoalDetailPage(viewModel)
    }

    override val screenName: String? = "Goal Details"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers start only after the view exists, because they bind to the lifecycle owner
        // taken from LifecycleGroup.
        setupViewModelObservers()
    }

    override fun onStop() {
        // The view model is notified before super.onStop runs, while the fragment is still in its
        // started state.
        viewModel.onStop()
        super.onStop()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)

        // Actions are only received while the view is at least started
        val viewModelChannel = viewModel.viewModelChannel
        // Each channel gets its own coroutine, so a slow handler on one stream does not hold up
        // the other.
        group.lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the lifecycle drops below STARTED and starts
            // a fresh loop on the next start, so navigation is never attempted while stopped.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Iterating the channel receives each action once; the loop ends only when the
                // channel is closed or the block is cancelled.
                for (action in viewModelChannel) {
                    when (action) {
                        is GoalDetailViewModel.GoalDetailAction.ShareGoal -> {
                            // The share destination receives the goal reference together with the
                            // circle ids chosen in the view model.
                            navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference, action.circleIds))
                        }
                    }
                }
            }
        }

        val noteActionChannel = viewModel.noteActionChannel
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Errors raised by the shared note logic arrive here and are shown as snackbars
                // rather than dialogs.
                for (action in noteActionChannel) {
                    when (action) {
                        is NoteDetailViewModel.NoteAction.ShowError -> {
                            showSnackbar(action.error)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun GoalDetailPage(
    model: GoalDetailViewModel,
) {
    // Local UI state only; the delete confirmation is not kept in the view model.
    var showDialogDelete by remember { mutableStateOf(false) }
    // Starts as an empty string until the title flow emits, so the completion dialog never
    // receives a null title.
    val localTitle by model.titleFlow.collectAsState("")
    val showStepCompleteDialog by model.showStepCompleteDialog.collectAsState(false)

    // A goal counts as complete whenever its completion value is non-null; this flag drives both
    // the banner style and the complete action.
    val isComplete = model.completedFlow.collectAsState().value != null
    val completedTime by model.completedFlow.collectAsState(LocalDateTime.now())

    // Null when no navigator is provided, in which case every navigation below is silently skipped
    // by the safe calls.
    val navigator = LocalNavigator.current

    Scaffold(
        topBar = {
            NoteAppBar(
                name = if (model.isMine) null else stringResource(R.string.goal_share_page_title),
                shareAction = hoist(model.isMine && !model.isSummary) {
                    // The share deep link carries the default title, the summary pair, the
                    // thoughts and the goal id as a string.
                    navigator?.navigateSafely(navigator.deepLinks.shareGoal(model.defaultTitle, model.summaryPair, model.thoughts, model.noteId.toString()))
                },
                editAction = hoist(!model.isSummary) { model.onEdit() },
                completeAction = if (!model.isSummary) hoist(isComplete) { model.completeToggle() } else null,
                deleteAction = { showDialogDelete = true },
            )
        },
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner appears only when a completion time exists; the elapsed text comes
                // from the view model.
                completedTime?.let {
                    NoteCompleteDateBanner(timeSince = model.completedTimeSince(it), completed = isComplete)
                }

                GoalContent(model)
            }
        }
    )

    val showCompleteNotice by model.showCompleteNotice.collectAsState()
    // Shown after a goal is completed; sharing goes back through onShareGoal, while creating a
    // reflection navigates straight to the add-reflection screen for this goal.
    NoteCompletionDialog(
        localTitle = localTitle,
        showCompleteNotice = showCompleteNotice,
        onShareClick = {
            model.onShareGoal(true)
        },
        onCreateClick = {
            navigator?.navigateSafely(GoalDetailComposeDirections.actionAddReflection(model.noteId.toString()))
        },
        onDismissClick = {
            model.showCompleteNotice.value = false
        }
    )
    // Deleting pops the back stack right after asking the view model to delete, so this page does
    // not stay on a goal that is gone.
    DialogDeleteConfirm(
            openDialog = showDialogDelete,
            title = stringResource(R.string.entry_delete_goal_dialog_title),
            text = stringResource(R.string.entry_delete_goal_dialog_text),
            doDelete = {
                model.noteDelete()
                navigator?.popBackStack()
            },
            onDismiss = { showDialogDelete = false }
    )

    // The step completion dialog reads the view-model flag, and dismissing it writes that flag
    // back to false rather than using local state.
    StepCompletionDialog(
        showCompleteNotice = showStepCompleteDialog,
        onCreateClick = {
            navigator?.navigateSafely(StepDetailComposeDirections.actionAddReflection(model.noteId.toString()))
        },
        onDismissClick = {
            model.showStepCompleteDialog.value = false
        }
    )
}

@Composable
private fun GoalContent(model: GoalDetailViewModel) {
    val scrollState = rememberScrollState()
    // Each of these values is collected separately, so a change in one flow recomposes only what
    // reads it.
    val showDateError by model.showDateErrorState.collectAsState()
    val showDescription by model.showDescription.collectAsState()
    val localTitle by model.titleFlow.collectAsState("")
    val localDetail by model.detailFlow.collectAsState("")
    val areaOfGrowth by model.areaOfGrowthFlow.collectAsState(emptyList())
    // Falls back to today's date until the target date flow emits.
    val targetDate by model.targetFlow.collectAsState(LocalDate.now())
    val steps by model.stepsFlow.collectAsState(emptyList())
    val reflections by model.reflectionsFlow.collectAsState(emptyList())
    val noteItems by model.noteItemsFlow.collectAsState(emptyList())

    val navigator = LocalNavigator.current

    // Editing needs both ownership and a non-summary view; this one flag gates step clicks, note
    // item clicks and the reflection section.
    val editMode = model.isMine && !model.isSummary
    val isComplete = model.completedFlow.collectAsState().value != null
    Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        Text(
                text = localTitle,
                modifier = Modifier
                    .padding(top = 19.dp)
                    .padding(horizontal = NoteDefaults.margin),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6,
        )

        // The description is hidden entirely, not left blank, when the view model turns it off.
        if (showDescription) {
            Text(
                text = localDetail,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = NoteDefaults.margin),
                style = MaterialTheme.typography.body1,
            )
        }

        NoteDate(
            noteDate = targetDate,
            showDateError = showDateError && model.isMine,
            modifier = Modifier
                .padding(top = NoteDefaults.spacing)
                .padding(horizontal = NoteDefaults.margin),
        )

        // Steps are drawn in the order the flow emits them; clicking a step opens its detail with
        // both the step id and this goal's id.
        steps.forEach {
            StepItem(
                    note = it.note,
                enableClick = editMode,
                modifier = Modifier
                    .padding(10.dp),
                onCompleteClick = model::toggleStepComplete,
                onStepClick = {
                    navigator?.navigateSafely(navigator.deepLinks.stepDetailView(it.note.id, model.noteId))
                },
            )
        }

        // The emphasis section and its top padding are left out entirely when there are no areas
        // of growth.
        if (areaOfGrowth.isNotEmpty()) {
            GoalEmphasisSection(
                    areaOfGrowth = areaOfGrowth,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = NoteDefaults.margin),
            )
        }

        HorizontalLine(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = NoteDefaults.margin)
        )

        NoteItemsDetail(
            noteItems = noteItems.let {
                // Once the goal is complete, reminder items are filtered out: three items with one
                // of type REMINDER show as two.
                if (isComplete) {
                    it.filter { item ->
                        item.type != NoteItem.Type.REMINDER
                    }
                } else {
                    it
                }
            },
            enableClick = editMode,
        )

        if (editMode) {
            // Reflections are only listed for an editable goal; each card opens its reflection by
            // the thought's note id.
            ReflectSection(
                reflections = reflections.hoistList {
                    navigator?.navigateSafely(navigator.deepLinks.reflectionView(it.thought.note.id))
                },
                goalId = model.noteId,
                deleteReflect = model::reflectionDelete,
                onAddClick = {
                    navigator?.navigateSafely(GoalDetailComposeDirections.actionAddReflection(model.noteId.toString()))
                },
            )
        }

        // Bottom space lets the last content scroll clear of the screen edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))

    }
}

@Composable
private fun GoalEmphasisSection(
        areaOfGrowth: List<Emphasis>,
        modifier: Modifier = Modifier
) {
    // FlowRow wraps the pills onto new lines when they do not fit across the width.
    FlowRow(
            modifier = modifier
    ) {
        areaOfGrowth.forEach {
            EmphasisPill(it)
        }
    }
}

@Composable
private fun EmphasisPill(emphasis: Emphasis) {
    // Each pill takes its background from the emphasis itself, and the end and top padding spaces
    // the pills apart as they wrap.
    Card(
            modifier = Modifier
                .padding(top = 5.dp, end = 5.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = emphasis.color
    ) {
        // Kept to one bold line, so long labels do not make a pill taller than the others.
        Text(
                text = stringResource(emphasis.labelId),
                modifier = Modifier
                    .padding(horizontal = NoteDefaults.margin, vertical = 4.dp),
                color = MaterialTheme.colors.onPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.caption
        )
    }
}

@Composable
private fun ReflectSection(
    reflections: HoistedList<ThoughtItem>,
    goalId: Uuid,
    deleteReflect: (Uuid) -> Unit,
    onAddClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.goal_detail_page_reflect_title),
        modifier = Modifier
            .padding(top = 30.dp)
            .padding(horizontal = NoteDefaults.margin),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.subtitle1
    )

    Divider(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = NoteDefaults.margin),
            thickness = 1.dp
    )

    Text(
            text = stringResource(R.string.goal_detail_page_reflect_detail),
            modifier = Modifier
                .padding(horizontal = NoteDefaults.margin),
            color = LocalAppColors.current.glivTextColorSecondary,
            textAlign = TextAlign.Justify,
            style = MaterialTheme.typography.body2
    )

    // The whole row is clickable, because the click is applied before padding and fillMaxWidth.
    Text(
            text = stringResource(R.string.goal_detail_page_reflect_button),
            modifier = Modifier
                .clickable {
                    onAddClick()
                }
                .padding(horizontal = NoteDefaults.margin, vertical = NoteDefaults.spacing)
                .fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Medium
    )

    // Every card gets the list's shared click handler, so a click reports which reflection was
    // chosen.
    reflections.values.forEach {
        ThoughtCard(
            thought = Hoisted(it, reflections.onChoice),
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(horizontal = NoteDefaults.margin)
                .fillMaxWidth(),
        ) {
            // value here comes from the card content's receiver, which is the hoisted thought item
            // for this card.
            ReflectItemActionBox(
                thoughtNotePlus = value.thought,
                goalId = goalId,
                deleteReflect = deleteReflect,
            )
        }
    }
}

@Composable
private fun ReflectItemActionBox(
    thoughtNotePlus: NotePlus,
    goalId: Uuid,
    deleteReflect: (Uuid) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Menu and delete-dialog state is remembered per reflection card, so opening one card's menu
    // leaves the others closed.
    var expandedMenu by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current
    var showReflectDialogDelete by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
    ) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.entry_reflection_options_acc),
            modifier = Modifier.clickable {
                expandedMenu = true
            },
            tint = MaterialTheme.colors.primary,
        )

        DropdownMenu(
            expanded = expandedMenu,
            onDismissRequest = { expandedMenu = false },
            properties = PopupProperties(
                focusable = true,
            )
        ) {
            // Editing reuses the add-reflection route but also passes the reflection's id, where
            // adding passes only the goal id.
            DropdownMenuItem(
                onClick = {
                    expandedMenu = false
                    navigator?.navigateSafely(GoalDetailComposeDirections.actionAddReflection(goalId.toString(), thoughtNotePlus.note.id.toString()))
                },
            ) {
                Text(text = stringResource(R.string.entry_reflection_options_acc))
            }

            // Closes the menu first, then opens the confirmation dialog instead of deleting at
            // once.
            DropdownMenuItem(
                onClick = {
                    expandedMenu = false
                    showReflectDialogDelete = true
                },
            ) {
                Text(text = stringResource(R.string.entry_delete_dialog_title))
            }
        }
    }

    // Placed outside the Box so the dialog does not depend on the icon's layout; confirming
    // deletes by the reflection's note id.
    DialogDeleteConfirm(
        openDialog = showReflectDialogDelete,
        title = stringResource(R.string.entry_delete_dialog_title),
        text = stringResource(R.string.entry_delete_dialog_text),
        doDelete = {
            deleteReflect(thoughtNotePlus.note.id)
        },
        onDismiss = { showReflectDialogDelete = false }
    )
}

/**
 * The note may be null; the row then still draws, with no target date and a completion tap that
 * does nothing.
 */
@Composable
private fun StepItem(
        note: Note?,
        enableClick: Boolean,
        modifier: Modifier = Modifier,
        onCompleteClick: (Note) -> Unit,
        onStepClick: () -> Unit,
) {
    // Without clicks enabled the row gets a plain Modifier, so a viewer who cannot edit cannot
    // open the step.
    val clickModifier = when (enableClick) {
        true -> Modifier.clickable { onStepClick() }
        else -> Modifier
    }

    // The click modifier comes before the caller's padding, so the padded area around the step
    // also takes the tap.
    Row(
        modifier = Modifier
            .then(clickModifier)
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A filled check shows when the step has any completion value; otherwise an empty circle
        // is shown.
        Icon(
                imageVector = if (note?.completed != null) Icons.Filled.CheckCircle else Icons.Outlined.RadioButtonUnchecked,
                contentDescription = "",
                modifier = Modifier
                    .run { if (enableClick) clickable { note?.run { onCompleteClick(this) } } else this }
                    .padding(start = NoteDefaults.margin, top = 10.dp, end = 26.dp, bottom = 10.dp)
                ,
                tint = MaterialTheme.colors.primary,
        )
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            Text(text = note?.title.preferEmpty(), style = MaterialTheme.typography.subtitle1)
            // The date line appears only when the step has a target date, formatted with
            // formatFull.
            note?.targetDate
                ?.let { date ->
                    Text(
                            text = date.formatFull(),
                            color = LocalAppColors.current.glivTextColorSecondary,
                            style = MaterialTheme.typography.caption,
                    )
                }
        }
    }
}
