/*
 * Packs the collection app bar's flags and handlers into an object that can be passed where a
 * composable lambda is expected. Invoking it renders CollectionAppBarActions with exactly those
 * values, passed by name and unchanged.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class CollectionAppBarActionsContent(
    private val isSelecting: Boolean,
    private val canShare: Boolean,
    private val canDelete: Boolean,
    private val onShare: () -> Unit,
    private val onDelete: () -> Unit,
    private val onAddToCollection: () -> Unit,
    private val onSelectAll: () -> Unit,
    ) : @Composable () -> Unit {
    /**
     * All values are fixed at construction, so a new instance is needed before changed flags or
     * handlers show up.
     */
    @Composable
    override fun invoke() {
        CollectionAppBarActions(
            isSelecting = isSelecting,
            canShare = canShare,
            canDelete = canDelete,
            onShare = onShare,
            onDelete = onDelete,
            onAddToCollection = onAddToCollection,
            onSelectAll = onSelectAll,
        )
    }
}
