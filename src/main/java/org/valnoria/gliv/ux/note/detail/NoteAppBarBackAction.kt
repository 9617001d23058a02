/*
 * Back callback that pops the back stack, doing nothing when the navigator is null.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.ui.base.Navigator

class NoteAppBarBackAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
