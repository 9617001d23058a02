package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ux.note.edit.NoteDefaults

/**
 * The line between the sections of a note's detail, inset by the note margin.
 */
@Composable
fun NoteDivider(modifier: Modifier = Modifier) {
    HorizontalLine(
        modifier = modifier.padding(horizontal = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.outlineVariant,
    )
}
