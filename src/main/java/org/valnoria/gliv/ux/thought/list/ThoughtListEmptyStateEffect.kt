/*
 * Calls onClearFocus only when the list's empty state is anything but NOT_EMPTY.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ui.widget.EmptyState

suspend fun ThoughtListEmptyStateEffect(emptyState: EmptyState, onClearFocus: () -> Unit) {
    if (emptyState != EmptyState.NOT_EMPTY) {
        onClearFocus()
    }
}
