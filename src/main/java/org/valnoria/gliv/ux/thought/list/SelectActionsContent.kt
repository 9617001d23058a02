/*
 * An object usable as a composable lambda that renders SelectActions. It passes the selecting flag
 * and the select-all and clear-selection handlers fixed at construction, and computes nothing
 * itself.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class SelectActionsContent(
    private val isSelecting: Boolean,
    private val onSelectAll: () -> Unit,
    private val onClearSelection: () -> Unit,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectActions(
            isSelecting = isSelecting,
            onSelectAll = onSelectAll,
            onClearSelection = onClearSelection
        )
    }
}
