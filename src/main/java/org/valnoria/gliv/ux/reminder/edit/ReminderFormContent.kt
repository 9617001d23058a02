/*
 * A composable object that renders ReminderForm with the stored state and modifier, passing 1 as
 * the change mask instead of the argument it receives.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class ReminderFormContent(
    private val state: ReminderEditState,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ReminderForm(state, modifier, composer, 1)
    }
}
