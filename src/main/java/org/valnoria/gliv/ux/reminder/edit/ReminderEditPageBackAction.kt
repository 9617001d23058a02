/*
 * Back action for the edit page: it pops the navigation stack, and does nothing when navigator is
 * null.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator

internal class ReminderEditPageBackAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
