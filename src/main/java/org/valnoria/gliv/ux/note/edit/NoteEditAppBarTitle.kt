/*
 * A composable lambda object that shows the title on a single line, cut off with an ellipsis when
 * it overflows the available width.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private class NoteEditAppBarTitle(private val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
