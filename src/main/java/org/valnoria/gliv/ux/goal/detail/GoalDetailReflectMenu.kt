/*
 * Builds the two dropdown entries of a reflection's menu, edit and delete, and both close the menu
 * through the shared expandedMenu state.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute

internal class GoalDetailReflectMenu(
    private val navigator: Navigator?,
    private val note: NotePlus,
    private val goalId: String,
    private val onDelete: (Note) -> Unit,
    private val expandedMenu: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Edit collapses the menu first, then opens the reflection editor for this goal and note
        // id; with a null navigator only the menu closes.
        DropdownMenuItem(
            text = { },
            onClick = {
                expandedMenu.value = false
                navigator?.navigateSafely(ReflectionEditRoute(goalId, note.note.id))
            },
        )
        // Delete also collapses the menu before handing the underlying Note to onDelete.
        DropdownMenuItem(
            text = { },
            onClick = {
                expandedMenu.value = false
                onDelete(note.note)
            },
        )
    }
}
