/*
 * Pops the navigator's back stack when invoked, and does nothing if navigator is null.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator

class CloseScreenAction(val navigator: Navigator?) : () -> Unit {

    override fun invoke() {
        navigator?.popBackStack()
    }
}
