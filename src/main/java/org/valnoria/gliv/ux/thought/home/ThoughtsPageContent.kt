/*
 * Builds the thoughts page's lazy list in a fixed order. The prompt and the default header come
 * first unless searching, then a loving-kindness item, then either the thought cards or an
 * empty-state item, and last a declutter item.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.widget.EmptyState

private class ThoughtsPageContent(
    private val isSearching: Boolean,
    private val createThought: () -> Unit,
    private val emptyStateDelegate: State<EmptyState>,
    private val thoughtsDelegate: State<List<ThoughtItem>>,
    private val viewModel: ThoughtsViewModel,
    private val navigator: Navigator?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // While searching, the prompt and default header are left out, and the rest of the list
        // stays the same.
        if (!isSearching) {
            scope.item(content = ThoughtPromptItem(createThought))
            scope.item { ThoughtsPageDefault() }
        }

        scope.item { LovingKindness() }

        // Cards are listed only when the empty state is NOT_EMPTY. Any other value shows the
        // empty-state item, even if the list holds thoughts.
        if (emptyStateDelegate.value == EmptyState.NOT_EMPTY) {
            val items = thoughtsDelegate.value

            // The item count, the keys and the cards all use the same read of the list, so index
            // lookups stay in range.
            scope.items(
                items.size,
                key = ThoughtItemKeyAt(ThoughtKeySelector, items),
                itemContent = ThoughtItemCard(items, viewModel, navigator),
            )
        } else {
            scope.item(content = EmptyStateItem(emptyStateDelegate))
        }

        scope.item { Declutter() }
    }
}
