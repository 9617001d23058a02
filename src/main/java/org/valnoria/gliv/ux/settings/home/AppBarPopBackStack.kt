/*
 * Callback that pops the navigator's back stack, or does nothing without a navigator.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.ui.base.Navigator

class AppBarPopBackStack(
    private val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
