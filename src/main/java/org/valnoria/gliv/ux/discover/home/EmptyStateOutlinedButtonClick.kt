/*
 * Maps each kind of empty state to the action of its outlined button.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ui.widget.EmptyState

@Suppress("ktlint:standard:function-naming")
internal fun EmptyStateOutlinedButtonClick(
    emptyState: EmptyState,
    state: DiscoverHomeState,
): () -> kotlin.Unit =
    {
        when (emptyState) {
            // Only the no-content state does anything, and it reloads the cards. Every other kind
            // gives a click that does nothing.
            EmptyState.DISCOVER_NO_CONTENT -> state.onRefreshCards()
            else -> {}
        }
    }
