/*
 * Pops the navigator's back stack whatever the Boolean result is, and does nothing when navigator
 * is null.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator

class BackOnResultAction(val navigator: Navigator?) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        navigator?.popBackStack()
    }
}
