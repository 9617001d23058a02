/*
 * Selects the given item, then asks the state to show the delete dialog with the stored context.
 * In that order, the item is already selected when the dialog is requested.
 */
package org.valnoria.gliv.ux.thought.list

import android.content.Context
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class SelectAndShowDeleteDialog(private val state: ThoughtListState, private val context: Context) : (ThoughtItem) -> Unit {
    override fun invoke(input: ThoughtItem) {
        state.onSelectThought(input)
        state.onShowDeleteDialog(context)
    }
}
