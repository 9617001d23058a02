/*
 * Pops the navigator's back stack when invoked; with no navigator, does nothing.
 */
package org.valnoria.gliv.ux.circle.member.detail

import org.valnoria.gliv.ui.base.Navigator

class PopBackStackAction(
    private val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
