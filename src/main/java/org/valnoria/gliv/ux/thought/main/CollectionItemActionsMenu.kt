/*
 * Fills a dropdown menu's column with Rename and Delete items, and each click closes the menu
 * through the shared expanded state before running its action.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CollectionItemActionsMenu(
    private val onRename: () -> Unit,
    private val onDelete: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // remember keyed on the callback keeps the same click object across recompositions until
        // that callback changes.
        DropdownMenuItem(
            text = { RenameMenuItemLabel() },
            onClick = remember(onRename) { DismissThenRename(onRename, expanded) }
        )
        DropdownMenuItem(
            text = { DeleteMenuItemLabel() },
            onClick = remember(onDelete) { DismissThenDelete(onDelete, expanded) }
        )
    }
}
