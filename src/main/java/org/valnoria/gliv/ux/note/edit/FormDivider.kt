/*
 * Draws a horizontal line in the outline-variant color, inset on both sides by the note margin, to
 * separate sections of the note form.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.compose.HorizontalLine

@Composable
fun FormDivider() {
    HorizontalLine(
        modifier = Modifier
            .padding(horizontal = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outlineVariant
    )
}
