/*
 * Renders four dropdown menu items in a column-scoped menu, each closing the menu and then running
 * its own callback. All items share the one isExpanded state, so any click hides the whole menu.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AppBarDropdownMenuContent(
    private val onTake: () -> Unit,
    private val onSelect: () -> Unit,
    private val onAdjust: () -> Unit,
    private val onRemove: () -> Unit,
    private val isExpanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(menuScope: ColumnScope) {
        // Items appear top to bottom in the order they are declared here.
        DropdownMenuItem(
            text = photoCameraAction,
            onClick = {
                isExpanded.value = false
                onTake()
            },
        )
        DropdownMenuItem(
            text = photoGalleryAction,
            onClick = {
                isExpanded.value = false
                onSelect()
            },
        )
        DropdownMenuItem(
            text = photoAdjustAction,
            onClick = {
                isExpanded.value = false
                onAdjust()
            },
        )
        DropdownMenuItem(
            text = photoRemoveAction,
            onClick = {
                isExpanded.value = false
                onRemove()
            },
        )
    }
}
