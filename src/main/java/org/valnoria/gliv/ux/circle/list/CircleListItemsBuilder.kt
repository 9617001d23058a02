/*
 * Fills a lazy list in a fixed order: an optional notification prompt, an optional header, one row
 * per circle, then a fixed closing item.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

class CircleListItemsBuilder(
    private val promptEnabled: Boolean?,
    private val list: List<Any>?,
    private val promptState: CircleListViewModel.NotificationPromptState,
    private val state: CircleListState,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val circles: MutableState<List<CircleItem>>,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Only true shows the prompt, and both null and false skip it.
        if (promptEnabled == true) {
            scope.item {
                NotificationPromptItem(promptState, state, launcher)
            }
        }
        // The header is shown whenever list is non-null, even if that list is empty.
        if (list != null) {
            scope.item {
                CircleItemsListHeader(state)
            }
        }

        // The list is read once so that the count, content types and rows share one snapshot. For
        // example, with the prompt, the header and 3 circles, the circles fill positions 2–4 and
        // the closing item takes position 5.
        val items = circles.value

        scope.items(
            count = items.size,
            key = null,
            contentType = CircleItemsContentType(items),
            itemContent = CircleItemsRow(items, state)
        )
        scope.item(null, null, CircleListPanelSingletons.lambda1195753415)
    }
}
