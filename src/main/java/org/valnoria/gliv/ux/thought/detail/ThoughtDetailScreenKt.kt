/*
 * Shows one thought in detail: a top bar, then a scrollable panel with date, tag, title,
 * description and note items, or a spinner while the thought is being deleted. The route-level
 * ThoughtDetailScreen gets a ThoughtDetailState from the view model and passes it to the
 * state-level overload. That overload places ThoughtDetailAppBar and ThoughtDetailPanel inside
 * MainAppScaffold. The panel reads its values from the state's flows, collected with lifecycle
 * awareness. The state's onStart and onStop bracket its time in composition, and the view model's
 * contextHolder is reset when the route screen leaves.
 */
package org.valnoria.gliv.ux.thought.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteDivider
import org.valnoria.gliv.ux.note.detail.NoteItemsThoughtDetail
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.liv.R

/**
 * All-day entries format only the date part, and others the full date and time. A tag with a name
 * is joined to the date through the separator_dot resource, so a null tag or null name leaves the
 * date alone.
 */
@Composable
fun NoteDate(
    time: LocalDateTime,
    isAllDay: Boolean,
    tag: Tag?,
) {
    val dateString = if (isAllDay) time.date.formatMedium() else time.formatMedium()
    val label = tag?.name?.let { stringResource(R.string.separator_dot, dateString, it) } ?: dateString
    Text(
        text = label,
        fontSize = 14.sp,
        modifier = Modifier
            .padding(horizontal = NoteDefaults.margin, vertical = 8.dp)
    )
}

/**
 * Builds the title from ownership and window size and remembers the callbacks, so NoteAppBar
 * receives the same lambdas across recompositions unless their keys change.
 */
@Composable
fun ThoughtDetailAppBar(
    state: ThoughtDetailState,
    onThoughtDeleted: () -> Unit,
    navBack: (() -> Unit)?,
) {
    val navigator = LocalNavigator.current
    val tagState = state.selectedTagFlow.collectAsStateWithLifecycle()

    val isTablet = calculateWindowSize() != WindowSize.Small

    val isMine = state.isMine
    // Example: a shared thought on a tablet gets thoughts_tablet_title wrapping
    // thought_share_page_title, one's own thought on a tablet gets thoughts_page_title, and one's
    // own thought on a Small window gets null.
    var title = if (isMine) null else stringResource(R.string.thought_share_page_title)
    // On larger screens the title is always shown, wrapping the shared title when there is one
    if (title != null && isTablet) {
        title = stringResource(R.string.thoughts_tablet_title, title)
    } else if (isTablet) {
        title = stringResource(R.string.thoughts_page_title)
    }

    val noteId = state.noteId
    // Keyed on noteId so a different thought gets a new lambda, and the trailing Unit fixes the
    // lambda's type as () -> Unit whatever navigateSafely returns.
    val navToEdit = remember(navigator, noteId) { { navigator?.navigateSafely(ThoughtEditRoute(noteId)); Unit } }
    val navToAddTag = remember { { } }
    // The lambda reads tagState.value when tapped, not when composed, so it uses the tag selected
    // at that moment even though the remembered State object itself does not change.
    val navToAddToCollection = remember(navigator, tagState) {
        { navigator?.navigateSafely(AddToCollectionRoute(tagState.value?.id, false)); Unit }
    }
    // Hands onThoughtDeleted to state.onDelete as its callback.
    val onDelete = remember(state, onThoughtDeleted) { { state.onDelete(onThoughtDeleted) } }

    // Arguments are positional, so this order must match NoteAppBar's parameter list exactly.
    NoteAppBar(
        title,
        isMine,
        navToEdit,
        true,
        state.onShare,
        null,
        navToAddTag,
        true,
        navBack,
        navToAddToCollection,
        onDelete,
        isTablet,
    )
}

@Composable
fun ThoughtDetailPanel(
    state: ThoughtDetailState,
    modifier: Modifier,
) {
    val creationDate by state.creationDateFlow.collectAsStateWithLifecycle()
    val description by state.descriptionFlow.collectAsStateWithLifecycle()
    val isAllDay by state.isAllDayFlow.collectAsStateWithLifecycle()
    val noteItems by state.noteItemsFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val showDescription by state.showDescriptionFlow.collectAsStateWithLifecycle()
    val tag by state.selectedTagFlow.collectAsStateWithLifecycle()
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val isDeleting by state.isDeletingFlow.collectAsStateWithLifecycle()

    // While deleting, the content is replaced wholesale by a spinner, so nothing of the thought is
    // shown during deletion.
    if (!isDeleting) {
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            NoteDate(
                time = creationDate,
                isAllDay = isAllDay,
                tag = tag,
            )

            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(horizontal = NoteDefaults.margin),
            )

            NoteDivider()

            // When showDescription is false, the thought_missing_description text is shown in
            // place of the description.
            Text(
                text = if (showDescription) description else stringResource(R.string.thought_missing_description),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(horizontal = NoteDefaults.margin)
                    .padding(top = 8.dp)
            )

            NoteDivider()

            NoteItemsThoughtDetail(
                noteItems = noteItems,
                isMine = state.isMine,
                openLinksExternal = false,
            )

            // Adds scrollview_bottom_margin of empty space after the note items, inside the
            // scrolling column.
            Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }
    } else {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The indicator's own Center alignment overrides the Box's TopStart content alignment.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Route entry point: it builds the state, renders it, and attaches navigation handling for the
 * view model.
 */
@Composable
fun ThoughtDetailScreen(
    args: ThoughtDetailRoute,
    viewModel: ThoughtDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val navController = navigator?.navController

    // The state is rebuilt only when args, context, view model or nav controller change, and
    // navController is null when no navigator is provided.
    val uiState = remember(args, context, viewModel, navController) {
        viewModel.uiState(args = args, context = context, navController = navController)
    }

    ThoughtDetailScreen(uiState)

    NavigationHandler(viewModel)

    // Keyed on the view model, so a replaced view model has its own contextHolder reset before the
    // effect restarts.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.contextHolder.reset()
        }
    }
}

/**
 * State-level layout, usable with any ThoughtDetailState without a view model.
 */
@Composable
fun ThoughtDetailScreen(
    uiState: ThoughtDetailState,
) {
    val navigator = LocalNavigator.current

    MainAppScaffold(
        topBar = {
            val onThoughtDeleted = remember(navigator) { { navigator?.popBackStack(); Unit } }
            val navToBack = remember(navigator) { { navigator?.popBackStack(); Unit } }
            ThoughtDetailAppBar(
                state = uiState,
                onThoughtDeleted = onThoughtDeleted,
                navBack = navToBack,
            )
        },
    ) { padding ->
        ThoughtDetailPanel(
            state = uiState,
            modifier = Modifier.padding(padding)
        )
    }

    // Keyed on uiState: when a new state arrives, the old one's onStop runs before the new one's
    // onStart.
    DisposableEffect(uiState) {
        uiState.onStart()
        onDispose { uiState.onStop() }
    }
}
