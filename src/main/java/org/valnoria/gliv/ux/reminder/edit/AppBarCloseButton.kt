/*
 * Draws a close icon button that runs the stored cancel callback, wrapped as a composable function
 * object that takes the composer and a change bitmask.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.liv.R

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class AppBarCloseButton(private val onCancel: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // otherwise it draws the button.
        if (changed and 3 != 2 || !composer.skipping) {
            MenuIconButton(
                imageVector = Icons.Default.Close,
                contentDescription = R.string.action_cancel,
                onClick = onCancel,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
