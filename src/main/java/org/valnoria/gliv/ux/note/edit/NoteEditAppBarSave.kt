/*
 * A composable RowScope lambda object for the save action, drawn as a MenuTextButton labelled with
 * the save string resource.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.liv.R

private class NoteEditAppBarSave(
    private val canSave: Boolean,
    private val onSave: () -> Unit,
    private val onAddClick: () -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // While canSave is false the button is disabled, so onSave cannot be triggered from it.
        MenuTextButton(textResId = R.string.action_save, enabled = canSave, onClick = onSave)
    }
}
