/*
 * Draws the note app bar's edit icon, dimming it once the note is complete.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.mobile.ui.compose.Hoisted

class NoteAppBarEditIcon(private val isComplete: Hoisted<Boolean>?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null holder or a false value gives the primary tint; only a true value gives
        // onBackground at 30% alpha.
        val tint = when {
            isComplete?.value == true -> MaterialTheme.colors.onBackground.copy(alpha = 0.3f)
            else -> MaterialTheme.colors.primary
        }
        // Only the tint depends on completion; the image and description stay fixed.
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = stringResource(id = R.string.goal_detail_page_action_edit_acc),
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = tint,
        )
    }
}
