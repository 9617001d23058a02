/*
 * Renders the app bar action row by handing the seven captured flags and callbacks to
 * CollectionAppBarActions; the row scope argument is not used.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class DefaultAppBarActionsContent(private val isSearching: Boolean, private val isSelecting: Boolean, private val enableActions: Boolean, private val onSearchClick: () -> Unit, private val onSelectClick: () -> Unit, private val onDeleteClick: () -> Unit, private val onMoveClick: () -> Unit) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, commonTokenUpdated: Int) {
        // When the incoming flags masked with 17 equal 16 and the composer reports it may skip,
        // the earlier output is kept and nothing is recomposed.
        if (commonTokenUpdated and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured values are copied to locals before the call, and
            // CollectionAppBarActions receives 0 as its changed flags.
            val isSearching2 = isSearching
            val isSelecting2 = isSelecting
            val enableActions2 = enableActions
            val onSearchClick2 = onSearchClick
            val onSelectClick2 = onSelectClick
            val onDeleteClick2 = onDeleteClick
            val onMoveClick2 = onMoveClick
            CollectionAppBarActions(isSearching2, isSelecting2, enableActions2, onSearchClick2, onSelectClick2, onDeleteClick2, onMoveClick2, composer, 0)
        }
    }
}
