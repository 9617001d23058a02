/*
 * Draws the action box for the captured item's thought under the given goal and routes delete
 * through onDelete; the ThoughtItem passed to invoke is not read.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ux.thought.main.ThoughtItem

internal class GoalDetailReflectSectionItem(
    private val item: ThoughtItem,
    private val goalId: String,
    private val onDelete: (Note) -> Unit,
) : @Composable ThoughtItem.() -> Unit {
    @Composable
    override fun invoke(cardItem: ThoughtItem) {
        ReflectItemActionBox(item.thought, goalId, onDelete, null)
    }
}
