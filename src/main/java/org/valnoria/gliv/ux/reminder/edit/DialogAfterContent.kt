/*
 * A composable object that calls DialogAfter with the stored repeat, count and callbacks.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import org.valnoria.gliv.model.data.ReminderRepeat

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class DialogAfterContent(
    private val repeat: ReminderRepeat,
    private val count: Int?,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored flags with bit 0 set, for example 4 becomes 5.
        DialogAfter(repeat, count, onDismiss, onConfirm, composer, flags or 1)
    }
}
