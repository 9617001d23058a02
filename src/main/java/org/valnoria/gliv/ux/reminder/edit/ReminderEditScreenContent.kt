/*
 * A composable object that renders ReminderEditScreen for the stored view model, always passing 1
 * as the change mask.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class ReminderEditScreenContent(private val model: ReminderEditViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ReminderEditScreen(model, composer, 1)
    }
}
