/*
 * Draws a step's completion toggle: a filled check circle when the note has a completed value,
 * otherwise an empty radio outline, tinted with the theme primary color and optionally clickable
 * to report the note back.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.Note

internal class StepItemIcon(private val note: Note, private val enableClick: Boolean, private val onCompleteClick: (Note) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any non-null completed counts as done, and since note is fixed at construction, the icon
        // changes only when a new instance gets the updated note.
        val icon = if (note.completed != null) Icons.Default.CheckCircle else Icons.Outlined.RadioButtonUnchecked
        val primaryColor = MaterialTheme.colorScheme.primary
        // When enableClick is false the modifier stays plain, so the icon is shown but taps do
        // nothing.
        var modifier = Modifier.then(
            if (enableClick) {
                Modifier.clickable { onCompleteClick(note) }
            } else {
                Modifier
            }
        )
        Icon(icon, "", modifier = modifier, tint = primaryColor)
    }
}
