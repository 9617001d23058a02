/*
 * Draws the note app bar's completion icon as a composable lambda, reading the hoisted completed
 * flag on each composition.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle as OutlinedCheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.mobile.ui.compose.Hoisted

class NoteAppBarCompletionIcon(private val completed: Hoisted<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Filled check circle when completed, outlined otherwise; the primary tint and the content
        // description stay the same in both states.
        Icon(
            imageVector = if (completed.value) Icons.Filled.CheckCircle else Icons.Outlined.OutlinedCheckCircle,
            contentDescription = stringResource(id = R.string.goal_detail_page_action_complete_acc),
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}
