/*
 * Builds a thought's options menu: it makes select, delete and move handlers bound to the
 * constructor's item and passes them to ThoughtsOptionMenu. The receiver item given at call time
 * is not used.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ThoughtOptionsMenuContent(
    private val onSelectAction: (ThoughtItem) -> Unit,
    private val item: ThoughtItem,
    private val onDeleteAction: (ThoughtItem) -> Unit,
    private val onMoveAction: (ThoughtItem) -> Unit,
) : @Composable ThoughtItem.() -> Unit {

    @Composable
    override fun invoke(it: ThoughtItem) {
        // The keys keep the same handler across recompositions until the callback or the item
        // changes.
        val select = remember(onSelectAction, item) {
            SelectActionHandler(onSelectAction, item)
        }
        val delete = remember(onDeleteAction, item) {
            DeleteActionHandler(onDeleteAction, item)
        }
        val move = remember(onMoveAction, item) {
            MoveActionHandler(onMoveAction, item)
        }
        ThoughtsOptionMenu(select, delete, move)
    }
}
