/*
 * Shows one reflection note read-only. The route-level composable asks the view model for a
 * ReflectionDetailState and passes it to a stateless screen, which builds the scaffold, the app
 * bar and a scrolling panel. The panel collects the state's flows in a lifecycle-aware way and
 * replaces its content with a centred spinner while a delete is running. The app bar sends edit,
 * share and delete actions back through the state and the navigator. When the route composable
 * leaves composition, the model's context holder is reset.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteDivider
import org.valnoria.gliv.ux.note.detail.NoteItemsThoughtDetail
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.liv.R

@Composable
fun ReflectDetailScreen(
    args: ReflectionDetailRoute,
    model: ReflectionDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The state is built again only when args, context or model changes, so recomposition reuses
    // the same flows instead of asking the model for new ones.
    val state = remember(args, context, model) { model.uiState(args, context) }
    ReflectDetailScreen(state = state)
    NavigationHandler(model)

    // Keyed on model, so the reset runs when this composable leaves composition or when a
    // different model instance replaces it.
    DisposableEffect(model) {
        onDispose {
            model.contextHolder.reset()
        }
    }
}

@Composable
fun ReflectDetailScreen(state: ReflectionDetailState) {
    val navigator = LocalNavigator.current
    MainAppScaffold(
        topBar = {
            ReflectionDetailAppBar(
                state = state,
                onReflectionDeleted = { navigator?.popBackStack() },
                onBackClick = { navigator?.navController?.navigateUp() },
            )
        },
    ) {
        ReflectionDetailPanel(
            state = state,
            modifier = Modifier.padding(it)
        )
    }

    // Keyed on the state instance, so onStart runs once for each state that the remember call
    // above produces; a null onStart is skipped.
    LaunchedEffect(state) {
        state.onStart?.invoke()
    }
}

@Composable
fun ReflectionDetailPanel(
    state: ReflectionDetailState,
    modifier: Modifier = Modifier,
) {
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val description by state.descriptionFlow.collectAsStateWithLifecycle()
    val noteItems by state.noteItemsFlow.collectAsStateWithLifecycle()
    val showDescription by state.showDescriptionFlow.collectAsStateWithLifecycle()
    val isDeleting by state.isDeletingFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // While a delete is in progress, none of the note content is shown and the panel fills its
    // space with a spinner.
    if (!isDeleting) {
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .padding(
                    vertical = 16.dp,
                    horizontal = 8.dp,
                )
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(horizontal = NoteDefaults.margin),
            )

            NoteDivider()

            // The description and its trailing divider are shown or hidden together, so a hidden
            // description leaves no extra divider.
            if (showDescription) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                NoteDivider()
            }

            NoteItemsThoughtDetail(
                noteItems = noteItems,
                isMine = state.isMine,
                false,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }
    } else {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun ReflectionDetailAppBar(
    state: ReflectionDetailState,
    title: String? = null,
    onReflectionDeleted: () -> Unit,
    onBackClick: (() -> Unit)?,
) {
    val windowSize = calculateWindowSize()
    val navigator = LocalNavigator.current

    // The title argument is used only for the user's own reflection; with the default null title,
    // an own reflection passes null to the app bar, and anyone else's shows the shared-reflection
    // string.
    val titleText = if (state.isMine) title else stringResource(R.string.reflect_share_title)

    NoteAppBar(
        titleText = titleText,
        isMine = state.isMine,
        onEditClick = remember(navigator, state.noteId) { { navigator?.navigateSafely(ReflectionEditRoute(noteId = state.noteId)) } },
        true,
        onShareClick = { state.onShare?.invoke() },
        null,
        { null },
        onBackClick = onBackClick,
        onCopyClick = {},
        onDeleteClick = remember(state, onReflectionDeleted) { { state.onDelete(onReflectionDeleted) } },
        isLarge = windowSize != WindowSize.Small,
    )
}
