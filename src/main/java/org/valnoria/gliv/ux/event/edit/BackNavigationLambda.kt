/*
 * Back handler that ignores its Boolean argument and pops the navigator's back stack.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.ui.base.Navigator

class BackNavigationLambda(
    private val navigator: Navigator?,
) : (Boolean) -> Unit {
    /**
     * Each call pops one entry if a navigator exists; a null navigator makes this a no-op.
     */
    override fun invoke(value: Boolean) {
        navigator?.popBackStack()
    }
}
