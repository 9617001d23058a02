/*
 * Shows the collection tags as a list the user can reorder by dragging, with a save action and
 * per-row delete and rename actions. The Hilt-backed overload passes the view model's uiState to
 * the stateless overload and also composes NavigationHandler with the model. The stateless
 * overload collects sortableNoteTagsFlow and hands the list to CollectionItems. CollectionItems
 * joins one LazyListState to a drag-drop state that reports moves through onMove, and each row
 * forwards delete and rename with its own TagPlus.
 */
package org.valnoria.gliv.ux.thought.collection

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.DraggableItem
import org.valnoria.gliv.ui.compose.dragContainer
import org.valnoria.gliv.ui.compose.rememberDragDropState
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.thought.main.CollectionItemActions
import org.valnoria.liv.R
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/**
 * Resolves the view model through Hilt, so the stateless overload below can be used with any
 * CollectionEditState.
 */
@Composable
fun CollectionEditScreen(
    model: CollectionsEditViewModel = hiltViewModel(),
) {
    CollectionEditScreen(state = model.uiState)

    NavigationHandler(model)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionEditScreen(
    state: CollectionEditState,
) {
    // Collection follows the lifecycle, so the list is re-read on each emission only while the
    // screen is at least started.
    val sortableList: List<TagPlus> by state.sortableNoteTagsFlow.collectAsStateWithLifecycle()

    // Inside the content, the onMove lambda is wrapped in remember(state), so
    // rememberDragDropState keeps the same callback until a different state object arrives.
    MainAppScaffold(
        topBar = {
            OurAppBar(
                title = collectionsEditTitle,
                actions = {
                    MenuIconButton(
                        imageVector = Icons.Filled.Check,
                        contentDescriptionId = R.string.action_cancel,
                        onClick = state.onSave,
                    )
                }
            )
        }
    ) { scaffoldPadding ->
        CollectionItems(
            list = sortableList,
            modifier = Modifier
                .padding(scaffoldPadding)
                .padding(top = 16.dp),
            onMove = remember(state) { { fromIndex, toIndex -> state.onTagMove(fromIndex, toIndex) } },
            onDelete = state.onTagDelete,
            onRename = state.onTagRename,
        )

        // Dialogs are composed after the list in the same content block, so they draw above it and
        // read their own state from collectionsState.
        CollectionDialogs(
            state = state.collectionsState,
        )
    }
}

@Composable
fun CollectionItems(
    list: List<TagPlus>,
    modifier: Modifier,
    onMove: (fromIndex: Int, toIndex: Int) -> Unit,
    onDelete: (TagPlus) -> Unit,
    onRename: (TagPlus) -> Unit,
) {
    // The drag-drop state is built on the same LazyListState the LazyColumn uses, so both work
    // from one scroll position and item layout.
    val lazyListState = rememberLazyListState()
    val dragDropState = rememberDragDropState(lazyListState, onMove)

    // The drag container is chained after the caller's modifier, so the scaffold and top padding
    // are applied before it.
    val dragDropListModifier = modifier.dragContainer(dragDropState)

    LazyColumn(
        modifier = dragDropListModifier,
        state = lazyListState
    ) {
        // Keys are list positions, not tag identities. After a move from index 2 to 0, keys 0 to n
        // stay the same and only the content at each position changes. DraggableItem receives the
        // same index so it matches the drag-drop state's indices.
        itemsIndexed(list, key = { index, _ -> index }) { index, item ->
            DraggableItem(dragDropState, index, null) { isDragging ->
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
                // While a row is dragged, its elevation animates from 0 to 16dp and its background
                // animates to primaryContainer. Both return to their resting values when the row
                // is dropped.
                val bgColor by animateColorAsState(if (isDragging) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.background)
                CollectionItem(
                    item = item,
                    modifier = Modifier
                        .shadow(elevation)
                        .background(bgColor, RectangleShape),
                    onDelete = onDelete,
                    onRename = onRename,
                )
            }
        }
    }
}

@Composable
fun CollectionItem(
    item: TagPlus,
    modifier: Modifier,
    onDelete: (TagPlus) -> Unit,
    onRename: (TagPlus) -> Unit,
) {
    // The supporting line formats the count through a plural resource, which picks the form from
    // count and also inserts count as the argument. In English, 1 uses the singular form and 5
    // uses the plural form.
    ListItem(
        modifier = modifier.fillMaxWidth(),
        headlineContent = { Text(item.tag.name) },
        supportingContent = {
            val resources = LocalContext.current.resources
            val count = item.count
            Text(
                text = resources.getQuantityString(R.plurals.entries, count, count),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
            )
        },
        trailingContent = {
            CollectionItemActions(
                onDelete = { onDelete(item) },
                onRename = { onRename(item) },
            )
        }
    )
}

private val collectionsEditTitle: @Composable () -> Unit
    @Composable
    get() = {
        Text(
            text = stringResource(R.string.thoughts_collection_edit_title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

private val dragHandleIcon: @Composable () -> Unit
    @Composable get() = {
        Icon(Icons.Outlined.DragHandle, null)
    }
