/*
 * A composable lambda object for the cancel action: a MenuIconButton with the Close icon and the
 * cancel string resource that calls onCancel when tapped.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.liv.R

private class NoteEditAppBarCancel(private val onCancel: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MenuIconButton(icon = Icons.Filled.Close, textResId = R.string.action_cancel, onClick = onCancel)
    }
}
