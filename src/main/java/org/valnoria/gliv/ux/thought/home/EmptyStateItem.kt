/*
 * Lazy-list item content that draws the current EmptyState value. The State is read inside the
 * composable, so the item recomposes when that value changes.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ui.widget.EmptyState

@JvmInline
internal value class EmptyStateItem(
    private val emptyStateDelegate: State<EmptyState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        EmptyState(emptyStateDelegate.value)
    }
}
