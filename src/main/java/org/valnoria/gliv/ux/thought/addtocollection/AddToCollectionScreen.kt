/*
 * Shows a screen for picking at most one collection tag for a thought, either to add it to a
 * collection or to move it, depending on a title flag. The stateful entry gets a Hilt view model,
 * hands its state to the stateless screen, and sets where the view model hands results back. The
 * stateless screen collects four flows from AddToCollectionState: tags, selection, whether saving
 * is possible, and which title to show. It passes the state's callbacks down to the app bar and
 * the list rows. Collection dialogs are drawn inside the scaffold content, after the list.
 */
package org.valnoria.gliv.ux.thought.addtocollection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.thought.collection.CollectionDialogs
import org.valnoria.liv.R

@Composable
fun AddCollectionScreen(
    viewModel: AddToCollectionViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    AddCollectionScreen(viewModel.addToCollectionState)
    // Keyed on the view model and the previous back stack entry, so the handle is recomputed when
    // either changes; a missing navigator, previous entry or route, or a route containing none of
    // the class names, leaves the handle null.
    LaunchedEffect(viewModel, navigator?.navController?.previousBackStackEntry) {
        // Results are only handed back when the previous screen is one of the thought screens
        viewModel.resultSavedStateHandle = navigator?.navController?.previousBackStackEntry
            ?.takeIf { it.destination.route?.let { thoughtRoute -> AddToCollectionViewModel.thoughtFragmentClasses.any { thoughtRoute.contains(it.name) } } ?: false }
            ?.savedStateHandle
    }
    // Called after the state composable with the same view model, outside the LaunchedEffect, so
    // it runs on every composition of this entry.
    NavigationHandler(viewModel)
}

/**
 * The navigation slot holds either the check button (when canSave is true) or the back arrow,
 * never both, so a pending selection must be saved or cleared rather than simply backed out of
 * from this bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    canSave: Boolean,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSave: () -> Unit,
) {
    OurAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            if (canSave) {
                IconButton(onClick = onSave) {
                    Icon(Icons.Outlined.Check, contentDescription = stringResource(R.string.common_OK_acc))
                }
            } else {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = stringResource(R.string.common_back))
                }
            }
        },
        actions = {
            TextButton(onClick = onClear) {
                Text(stringResource(R.string.common_none))
            }
        }
    )
}

/**
 * Only one radio indicator can be checked for a given selection, so the list acts as a single
 * choice.
 */
@Composable
fun CollectionSectionListItem(
    tag: TagPlus,
    selectedTag: TagPlus?,
    onClick: (TagPlus) -> Unit,
) {
    ListItem(
        headlineContent = { Text(tag.tag.name) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(tag) },
        leadingContent = {
            Icon(
                imageVector = if ((selectedTag?.tag?.id)?.let { tag.tag.id == it } == true) Icons.Outlined.RadioButtonChecked else Icons.Outlined.RadioButtonUnchecked,
                contentDescription = stringResource(R.string.thoughts_add_to_collection_select_acc),
                tint = MaterialTheme.colorScheme.primary,
            )
        },
    )
}

@Composable
fun AddCollectionScreen(
    state: AddToCollectionState,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val allTags by state.allTagsFlow.collectAsStateWithLifecycle()
    val selectedTag by state.selectedTagFlow.collectAsStateWithLifecycle()
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    val showMoveTitle by state.showMovePageTitleFlow.collectAsStateWithLifecycle()
    MainAppScaffold(
        topBar = {
            AppBar(
                title = stringResource(if (showMoveTitle) R.string.thoughts_move_to_collection_title else R.string.thoughts_add_to_collection_title),
                canSave = canSave,
                onBack = state.onBack,
                onClear = state.onClear,
                onSave = state.onSave,
            )
        },
    ) { padding ->

        Column(Modifier.padding(padding).padding(horizontal = 8.dp)) {
            LazyColumn {
                // One row per tag, addressed by index into the current list; every row shares
                // state.onToggle, which receives the tapped tag.
                items(count = allTags.size, itemContent = { index ->
                    CollectionSectionListItem(
                        tag = allTags[index],
                        selectedTag = selectedTag,
                        onClick = state.onToggle,
                    )
                })
                // A fixed create-collection row always follows the tags, even when the tag list is
                // empty; tapping it calls onTagCreateClick.
                item {
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.thoughts_create_collection_description)) },
                        leadingContent = { Icon(Icons.Outlined.CollectionsBookmark, stringResource(R.string.collections_title)) },
                        modifier = Modifier
                            .clickable(onClick = state.onTagCreateClick)
                            .fillMaxWidth(),
                    )
                }
                item(content = { HorizontalDivider() })
            }
        }

        // The dialogs are placed after the Column inside the scaffold content, so they draw over
        // the list and are driven entirely by collectionsState.
        CollectionDialogs(state = state.collectionsState)
    }
}
