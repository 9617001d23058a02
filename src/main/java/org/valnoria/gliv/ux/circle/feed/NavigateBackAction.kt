/*
 * Click handler that pops the back stack and does nothing when the navigator is null.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.ui.base.Navigator

private class NavigateBackAction(
    private val navigator: Navigator?,
) : () -> Unit {

    override fun invoke() {
        navigator?.popBackStack()
    }
}
