/*
 * Callable that pops the back stack and does nothing when no navigator is given.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.ui.base.Navigator

internal class PopBackStackAction(
    private val navigator: Navigator?,
): () -> Unit {

    override fun invoke() {
        navigator?.popBackStack()
    }

}
