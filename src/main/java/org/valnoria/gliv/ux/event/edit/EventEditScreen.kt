/*
 * Builds the event editor screen in Compose. A route-level entry pulls the editing view model and
 * the circle-selection view model from Hilt and folds them into one EventEditState of StateFlows
 * and callbacks. A stateless overload renders that state. Each form section collects its own flows
 * with lifecycle awareness and sends user input back through the state's callbacks. Three
 * remembered boolean flags decide whether the circle picker replaces the form and whether the
 * backup or error dialog is drawn on top. The picker-state flow decides which date or time dialog
 * is shown.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyLayout
import org.valnoria.gliv.ui.compose.DatePickerDialog
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.TimePickerDialog
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.ext.getActivity
import org.valnoria.gliv.ui.photo.PhotoPrompts
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.ux.circle.share.SelectCirclesScreen
import org.valnoria.gliv.ux.circle.share.SelectCirclesViewModel
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.location.EventLocationRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

/**
 * On each composition this builds or reuses the state, renders it and attaches the model to
 * NavigationHandler. On every resume it calls onResume with the navigator read here.
 */
@Composable
internal fun EventEditScreen(
    args: EventEditRoute,
    model: EventEditViewModel = hiltViewModel(),
    showSelectCirclesViewModel: SelectCirclesViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current

    val state = uiState(
        viewModel = model,
        selectCirclesViewModel = showSelectCirclesViewModel,
        args = args
    )

    EventEditScreen(state = state)

    // Keyed on the model, so a new model instance restarts the effect. The block runs on each
    // ON_RESUME, including a return from a screen opened from the form, such as the link or
    // location screen.
    LifecycleResumeEffect(model) {
        model.onResume(navigator)

        // The effect API requires the block to end with onPauseOrDispose. Nothing is undone on
        // pause here.
        onPauseOrDispose { }
    }

    NavigationHandler(model)
}

/**
 * Loads the route into the view model once and binds the screen's callbacks to it.
 */
@Composable
private fun uiState(
    viewModel: EventEditViewModel,
    selectCirclesViewModel: SelectCirclesViewModel,
    args: EventEditRoute,
): EventEditState {
    // These values sit outside the keyed remember below, so the lambdas built there capture them.
    // The three flags are remembered separately, so they keep their values across recompositions.
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val photoState = rememberPhotoState(viewModel)
    // One MutableState per dialog or overlay. Both the actions built below and the stateless
    // screen read and write the same instances by reference.
    val showBackupDialogState = remember { mutableStateOf(false) }
    val showErrorDialogState = remember { mutableStateOf(false) }
    val showSelectCirclesState = remember { mutableStateOf(false) }

    // Keyed on viewModel and args. The block, including setArgs, runs on first composition and
    // again only when one of the keys changes, so plain recompositions reuse the same
    // EventEditState and the same callback instances.
    return remember(viewModel, args) {
        // This must run before isNew() further down. That value is read once here and frozen into
        // the state, so it has to reflect these args.
        viewModel.setArgs(args)
        // A single leave action is shared by the back action and the save action. A single
        // cache-clearing action is shared by the state and the save action.
        val onLeave = LeaveEditAction(viewModel)
        val onClearCache = ClearImageCacheAction()
        // Start and end date clicks bind straight to model methods. Times, circles, title, purpose
        // and location go through action objects that wrap the model together with any flags they
        // need.
        EventEditState(
            canSaveFlow = viewModel.canSaveFlow,
            combinedLocationFlow = viewModel.combinedLocationFlow,
            datePickerState = viewModel.datePickerDialogUiStateFlow,
            dateTimePickerDialogStateFlow = viewModel.dateTimePickerDialogStateFlow,
            endDateTimeFlow = viewModel.endDateTimeFlow,
            eventIdFlow = viewModel.eventIdFlow,
            hasChangesFlow = viewModel.hasChangesFlow,
            invitedCirclesFlow = viewModel.invitedCirclesFlow,
            isNew = viewModel.isNew(),
            isSavingFlow = viewModel.isSavingFlow,
            linksFlow = viewModel.eventLinksFlow,
            onBack = ConfirmCancelAction(viewModel, onLeave),
            onChangePurpose = SetPurposeAction(viewModel),
            onChangeTitle = SetTitleAction(viewModel),
            onCirclesChanged = ApplySelectedCirclesAction(showSelectCirclesState, selectCirclesViewModel, viewModel),
            onClearCache = onClearCache,
            onEndDateClick = viewModel::askEndDate,
            onEndTimeClick = AskEndTimeAction(viewModel),
            onInviteCircles = LoadInvitedCirclesAction(showSelectCirclesState, selectCirclesViewModel, viewModel),
            onSave = SaveEventAction(
                scope, viewModel, onLeave, showErrorDialogState, navigator, onClearCache, showBackupDialogState,
            ),
            onStartDateClick = viewModel::askStartDate,
            onStartTimeClick = AskStartTimeAction(viewModel),
            showBackupDialogState = showBackupDialogState,
            showErrorDialogState = showErrorDialogState,
            showSelectCirclesState = showSelectCirclesState,
            titleFlow = viewModel.titleFlow,
            onLocationClear = ClearLocationAction(viewModel),
            delegate = photoState,
            purposeFlow = viewModel.purposeFlow,
            startDateTimeFlow = viewModel.startDateTimeFlow,
            timePickerState = viewModel.timePickerDialogUiStateFlow,
        )
    }
}

/**
 * Renders from the state alone. Either the circle picker or the scaffolded form fills the screen,
 * and the dialogs are composed after it.
 */
@Composable
fun EventEditScreen(
    state: EventEditState,
) {
    // Kept as the MutableState itself rather than a delegated value, so the dismiss lambda below
    // can write false back into it.
    val showBackupDialogState = state.showBackupDialogState
    val dateTimePickerDialogState by state.dateTimePickerDialogStateFlow.collectAsStateWithLifecycle()
    val datePickerState by state.datePickerState.collectAsStateWithLifecycle()
    val timePickerState by state.timePickerState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current

    // While the flag is set, the picker replaces the whole scaffold. Its back callback is
    // onCirclesChanged, so leaving the picker always runs the action that received this same flag
    // and the selection model.
    if (state.showSelectCirclesState.value) {
        SelectCirclesScreen(onBack = state.onCirclesChanged)
    } else {
        MainAppScaffold(
            topBar = { AppBar(state) },
            content = { padding ->
                EventEditContent(
                    state = state,
                    modifier = Modifier.padding(padding),
                )
            },
        )
    }

    // The two dialog flags are independent, so nothing here stops both dialogs being composed at
    // once.
    if (showBackupDialogState.value) {
        // Dismissing clears the flag and then pops the editor off the back stack. Declining or
        // tapping outside therefore closes the editor too, not just the dialog.
        DialogBackup(
            onDismiss = { showBackupDialogState.value = false; navigator?.popBackStack() },
        )
    }

    // The error dialog only clears its flag, so the editor stays open with its edits.
    if (state.showErrorDialogState.value) {
        DialogError(
            onDismiss = { state.showErrorDialogState.value = false },
        )
    }
    // One enum chooses the dialog, and start and end share one dialog each. The values and
    // callbacks come from the separate date and time UI flows, so those must already describe
    // whichever field is being asked for.
    when (dateTimePickerDialogState) {
        DateTimePickerDialogState.CLOSED -> {}
        DateTimePickerDialogState.ASK_START_DATE, DateTimePickerDialogState.ASK_END_DATE -> {
            DatePickerDialog(
                date = datePickerState.localDateTime?.date,
                dateValidator = datePickerState.dateValidator,
                onConfirm = datePickerState.onConfirm,
                onDismiss = datePickerState.onDismiss,
                onDismissRequest = datePickerState.onDismissRequest,
            )
        }

        DateTimePickerDialogState.ASK_START_TIME, DateTimePickerDialogState.ASK_END_TIME -> {
            // With no time set, the picker opens at midnight: a null localDateTime gives hour 0
            // and minute 0.
            TimePickerDialog(
                onDismissRequest = timePickerState.onDismissRequest,
                initialHour = timePickerState.localDateTime?.hour ?: 0,
                initialMinute = timePickerState.localDateTime?.minute ?: 0,
                is24Hour = timePickerState.is24Hour,
                onConfirmButtonClicked = timePickerState.onConfirm,
                onDismissButtonClicked = timePickerState.onDismiss,
                onValidateTime = timePickerState.timeValidator,
            )
        }
    }
}

/**
 * Top bar with the new or edit title, a back icon that calls onBack, and a Save button. Save is
 * enabled only when all three flags allow it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(state: EventEditState) {
    val context = LocalContext.current
    // The activity is handed to onSave only if it is a FragmentActivity. Otherwise `as?` passes
    // null.
    val activity = context.getActivity()
    val navigator = LocalNavigator.current
    val hasChanges by state.hasChangesFlow.collectAsStateWithLifecycle()
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    val isSaving by state.isSavingFlow.collectAsStateWithLifecycle()
    // Save is enabled only when there are changes, the form can be saved, and no save is running.
    // For example, with changes true, canSave true and isSaving true, the button is disabled, so a
    // second tap cannot start another save while one is in flight.
    val enabled = hasChanges && canSave && !isSaving
    val title = stringResource(if (state.isNew) R.string.activity_page_title_new else R.string.activity_page_title_edit)

    // After a save the notification permission may be asked for; whatever the answer, the editor closes.
    val launcher = rememberLauncherForActivityResult(RequestPermission()) {
        // The navigator can be null. In that case the result is ignored and nothing pops.
        navigator?.popBackStack()
    }

    // Save passes the whole state, the activity and the permission launcher to onSave. The
    // launcher has to be registered during composition, which is why it is created above and not
    // inside the action.
    OurAppBar(
        title = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            MenuIconBack { state.onBack() }
        },
        actions = {
            TextButton(
                onClick = {
                    state.onSave(state, activity as? FragmentActivity, launcher)
                },
                enabled = enabled,
            ) {
                Text(text = stringResource(R.string.save))
            }
        },
    )
}

/**
 * Lays out the form sections in a fixed order inside one scrolling column. Each section draws its
 * own divider.
 */
@Composable
fun EventEditContent(
    state: EventEditState,
    modifier: Modifier,
) {
    val isSaving by state.isSavingFlow.collectAsStateWithLifecycle()

    // While a save is running, BusyLayout is told to show its busy indicator. The same flag
    // disables Save in the top bar.
    BusyLayout(showBusyIndicator = isSaving) {
        // The scaffold padding is applied before verticalScroll, so it stays outside the scrolled
        // area. Consuming the status-bar insets stops descendants from padding for them again.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .consumeWindowInsets(WindowInsets.statusBars)
        ) {
            EventTextField(
                flow = state.titleFlow,
                onValueChange = state.onChangeTitle,
                label = R.string.activity_field_title,
            )

            EventTextField(
                flow = state.purposeFlow,
                onValueChange = state.onChangePurpose,
                label = R.string.activity_field_purpose,
            )

            DateTimeFields(state = state)

            LocationField(
                locationFlow = state.combinedLocationFlow,
                onLocationClear = state.onLocationClear,
            )

            PhotoField(
                state = state,
            )

            InvitedCirclesField(
                state = state,
            )

            LinksSection(
                state = state,
            )
        }
    }
}

@Composable
fun DateTimeFields(
    state: EventEditState,
) {
    // A null start or end renders as empty strings, so both rows keep their layout before any
    // value is set.
    val startDateTime by state.startDateTimeFlow.collectAsStateWithLifecycle()
    val endDateTime by state.endDateTimeFlow.collectAsStateWithLifecycle()

    // Tapping anywhere in the row asks for the start date. The time Text has its own clickable,
    // which takes taps in its area, so tapping the time asks for the time instead.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { state.onStartDateClick() }
            .padding(horizontal = 16.dp)
    ) {
        val label = stringResource(R.string.activity_field_start)
        Icon(
            imageVector = Icons.Outlined.Schedule,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = label,
            modifier = Modifier.padding(start = 10.dp, end = 26.dp),
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier.weight(2f),
        )
        // The 2:3:2 weights split the width left after the icon. For example, with 210dp left, the
        // label gets 60dp, the date 90dp and the time 60dp.
        Text(
            text = startDateTime?.date?.formatMedium() ?: "",
            modifier = Modifier
                .weight(3f)
                .padding(end = 8.dp),
        )
        Text(
            text = startDateTime?.time?.formatShort() ?: "",
            modifier = Modifier
                .clickable { state.onStartTimeClick() }
                .weight(2f)
                .padding(vertical = 16.dp),
        )
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { state.onEndDateClick() }
            .padding(horizontal = 16.dp)
    ) {
        // Lines the end row up with the text after the start icon
        Spacer(modifier = Modifier.width((10 + 24 + 26).dp))
        // Uses the same weights as the start row, so the label, date and time columns line up
        // across both rows.
        Text(
            text = stringResource(R.string.activity_field_end),
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier.weight(2f),
        )
        Text(
            text = endDateTime?.date?.formatMedium() ?: "",
            modifier = Modifier
                .weight(3f)
                .padding(end = 8.dp),
        )
        Text(
            text = endDateTime?.time?.formatShort() ?: "",
            modifier = Modifier
                .clickable { state.onEndTimeClick() }
                .weight(2f)
                .padding(vertical = 16.dp),
        )
    }

    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun InvitedCirclesField(
    state: EventEditState,
) {
    // When the list is empty, a prompt is shown instead of names.
    val invitedCircles by state.invitedCirclesFlow.collectAsStateWithLifecycle()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { state.onInviteCircles() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        val inviteCirclesLabel = stringResource(R.string.activity_invite_circles_acc)
        Icon(
            painter = painterResource(R.drawable.ic_circles_24dp),
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = inviteCirclesLabel,
            modifier = Modifier.padding(start = 10.dp, end = 26.dp),
        )

        // An empty selection shows the invite label in the outline color as a prompt.
        if (invitedCircles.isEmpty()) {
            Text(
                text = inviteCirclesLabel,
                color = MaterialTheme.colorScheme.outline,
                modifier = Modifier.padding(vertical = 16.dp),
            )
        } else {
            // The names are joined with joinToString's default ", " separator. For example, two
            // circles named A and B show as "A, B".
            Text(
                text = invitedCircles.joinToString(transform = CircleNameLambda()),
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }

    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun LinksSection(
    state: EventEditState,
) {
    // The event id and link list are collected here because both routes below need them when the
    // user taps.
    val eventId by state.eventIdFlow.collectAsStateWithLifecycle()
    val links by state.linksFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current

    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable {
                // The index after the last link opens the link screen on a new link. Each link's own
                // tap below passes its index in the list and its current text.
                navigator?.navigateSafely(EventLinkRoute(eventId, links.size))
            }
            .padding(horizontal = 16.dp)
    ) {
        Icon(
            imageVector = Icons.Outlined.AttachFile,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = stringResource(R.string.activity_section_links),
            modifier = Modifier.padding(start = 10.dp, end = 26.dp, top = 14.dp),
        )
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 6.dp),
        ) {
            // Each link shows its titleOrUrl. Its own clickable takes the tap, so the row's
            // add-new handler does not fire, and the route gets this link's index, title and url
            // for editing.
            links.forEachIndexed { index, link ->
                val text = link.titleOrUrl
                Text(
                    text = text,
                    modifier = Modifier
                        .clickable {
                            navigator?.navigateSafely(EventLinkRoute(eventId, index, link.title, link.url))
                        }
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                )
            }
            // This text has no clickable of its own, so a tap on it reaches the row handler and
            // opens a new link. For example, with two links the new one gets index 2.
            Text(
                text = stringResource(R.string.activity_add_link),
                color = MaterialTheme.colorScheme.outline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
            )
        }
    }
}

@Composable
fun PhotoField(
    state: EventEditState,
) {
    val context = LocalContext.current
    // Both flows are read through state.model. A file on disk takes priority over remote
    // renditions.
    val foundPhotoFile by state.model.photoFileFlow.collectAsStateWithLifecycle()
    val foundPhotoRendition by state.model.renditionsFlow.collectAsStateWithLifecycle()
    var showPrompt by remember { mutableStateOf(false) }

    // The image model is the photo file only if it still exists, otherwise the renditions wrapped
    // in ImageRenditions, otherwise null. For example, a file whose path is set but has been
    // deleted falls through to the renditions.
    val model: Any? =
        foundPhotoFile?.takeIf { it.exists() } ?: foundPhotoRendition?.let { ImageRenditions(it) }

    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable { showPrompt = true }
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        val addPhotoLabel = stringResource(R.string.activity_field_add_photo)
        val contentDescription = stringResource(R.string.activity_photo_acc)
        Icon(
            imageVector = Icons.Outlined.PhotoCamera,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = addPhotoLabel,
            modifier = Modifier.padding(start = 10.dp, end = 26.dp, top = 14.dp),
        )
        // With nothing to show, the row offers the add-photo label. A tap anywhere in the row
        // opens the prompts either way.
        if (model == null) {
            Text(
                text = addPhotoLabel,
                color = MaterialTheme.colorScheme.outline,
                modifier = Modifier.padding(vertical = 16.dp),
            )
        } else {
            // The same vector placeholder is used while loading and on error, so a failed load
            // still fills the 220dp slot.
            val placeholder = rememberVectorPainter(Icons.Outlined.Image)
            // ContentScale.Crop fills the fixed 220dp height and trims any overflow. After a
            // successful load, CacheKeysLambda receives the state and the context.
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 16.dp)
                    .height(220.dp),
                placeholder = placeholder,
                error = placeholder,
                onSuccess = CacheKeysLambda(state, context),
                contentScale = ContentScale.Crop,
            )
        }
    }

    // The prompt flag is local to this composable. It opens on a row tap and closes through
    // onDismiss.
    if (showPrompt) {
        PhotoPrompts(
            state,
            false,
            onDismiss = { showPrompt = false },
        )
    }

    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun LocationField(
    locationFlow: StateFlow<String?>,
    onLocationClear: () -> Unit,
) {
    // A null location shows a 48dp placeholder label. A tap on the row, in either case, opens the
    // location route.
    val location = locationFlow.collectAsStateWithLifecycle().value
    val navigator = LocalNavigator.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { navigator?.navigateSafely(EventLocationRoute) }
            .fillMaxWidth()
    ) {
        if (location == null) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.activity_field_location),
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        } else {
            // The text is split on newlines. The first line becomes the headline and the second
            // the supporting text, and anything after that is dropped. For example, "Cafe\nMain
            // St\nCity" shows "Cafe" over "Main St".
            val lines = location.split("\n").toMutableList<String?>()
            // A one-line location gets a null second entry, so supportingContent draws nothing.
            if (lines.size < 2) lines.add(null)
            ListItem(
                headlineContent = {
                    lines.getOrNull(0)?.let {
                        Text(it)
                    }
                },
                supportingContent = {
                    lines.getOrNull(1)?.let {
                        Text(it)
                    }
                },
                trailingContent = {
                    IconButton(onClick = onLocationClear) {
                        Icon(
                            imageVector = Icons.Outlined.RemoveCircleOutline,
                            contentDescription = stringResource(R.string.clear_location),
                        )
                    }
                }
            )
        }
    }

    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

/**
 * A full-width text field bound to a string flow. It has no container or indicator colors of its
 * own and uses a divider below as its separator.
 */
@Composable
fun EventTextField(
    flow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    label: Int = 0,
    placeholder: Int = label,
) {
    val value by flow.collectAsStateWithLifecycle()
    // While the field is blank the label shows the placeholder text
    val labelId = if (value.isBlank()) placeholder else label
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(text = stringResource(labelId))
        },
        placeholder = { Text(text = "") },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
        ),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background,
        )
    )

    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

/**
 * Confirming runs EventEditBackupSignInAction, which is built from onDismiss and the navigator.
 * Declining and tapping outside both call onDismiss, which the screen uses to clear the flag and
 * pop the editor.
 */
@Composable
fun DialogBackup(
    onDismiss: () -> Unit,
) {
    val navigator = LocalNavigator.current
    // The confirm button sits in a Column aligned to the end, so it stays at the trailing edge of
    // the dialog.
    AlertDialog(
        confirmButton = {
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                TextButton(
                    onClick = EventEditBackupSignInAction(onDismiss, navigator),
                ) {
                    Text(
                        text = stringResource(R.string.activity_autobackup_appear),
                    )
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(
                    text = stringResource(R.string.activity_autobackup_won),
                )
            }
        },
        text = {
            Text(
                text = stringResource(R.string.activity_autobackup_text),
                modifier = Modifier.fillMaxWidth(),
            )
        },
        title = {
            Text(
                text = stringResource(R.string.activity_autobackup_title),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        onDismissRequest = onDismiss,
    )
}

/**
 * Both the OK button and a tap outside call onDismiss. The screen passes a lambda that only clears
 * the error flag.
 */
@Composable
fun DialogError(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        confirmButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(text = stringResource(R.string.ok))
            }
        },
        text = {
            Text(text = stringResource(R.string.activity_page_error_dialog_message_edit))
        },
        title = {
            Text(text = stringResource(R.string.activity_page_error_dialog_title))
        },
        onDismissRequest = onDismiss,
    )
}
