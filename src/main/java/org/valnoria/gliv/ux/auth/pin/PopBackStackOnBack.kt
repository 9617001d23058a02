/*
 * Back handler that pops the navigator's back stack; with a null navigator it does nothing.
 */
package org.valnoria.gliv.ux.auth.pin

import org.valnoria.gliv.ui.base.Navigator

class PopBackStackOnBack(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
