/*
 * Callback that navigates to a ReflectionEditRoute built from the captured reflection id; when the
 * navigator is null, the safe call skips navigation.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute

class GoalDetailNavigateReflectionEditAction(
    private val navigator: Navigator?,
    private val reflectionId: String
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(
            ReflectionEditRoute(
                reflectionId,
            )
        )
    }
}
