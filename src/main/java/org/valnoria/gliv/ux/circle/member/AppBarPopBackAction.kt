/*
 * Callable object that pops the navigator's back stack, and does nothing when no navigator was
 * given.
 */
package org.valnoria.gliv.ux.circle.member

import org.valnoria.gliv.ui.base.Navigator

private class AppBarPopBackAction(
    val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
