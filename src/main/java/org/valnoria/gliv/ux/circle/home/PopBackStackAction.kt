/*
 * Pops the navigator's back stack, and does nothing when the navigator is null.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.base.Navigator

private class PopBackStackAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
