/*
 * Shows the app bar title as a single ellipsized line, choosing the add or edit string from isNew.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class AppBarTitle(private val isNew: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // It skips only when the low two bits equal 2 and the composer permits skipping, matching
        // the close button.
        if (changed and 3 != 2 || !composer.skipping) {
            Text(
                stringResource(if (isNew) R.string.entry_reminder_add_title else R.string.entry_reminder_edit_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
