/*
 * Click handler that pops the navigator's back stack, and does nothing when the navigator is null.
 */
package org.valnoria.gliv.ux.auth.pin

import org.valnoria.gliv.ui.base.Navigator

class PopBackStackOnClick(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
