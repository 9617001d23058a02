/*
 * Reflection menu action that closes the overflow menu first and then, when a navigator exists,
 * opens the edit-reflection destination, passing the goal id and the note's own id as strings.
 * With no navigator, only the menu closes.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator

class ReflectItemEditAction(private val expandedMenu: MutableState<Boolean>,
                            private val navigator: Navigator?,
                            private val note: NotePlus,
                            private val goalId: Uuid) : () -> Unit {
    override fun invoke() {
        expandedMenu.value = false
        navigator?.navigateSafely(
                GoalDetailComposeDirections.actionEditReflection(
                        goalId.toString(),
                        note.note.id.toString()
                )
        )
    }
}
