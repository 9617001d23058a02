/*
 * Pops the navigator's back stack when invoked; a null navigator does nothing.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ui.base.Navigator

class PopBackStackAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
