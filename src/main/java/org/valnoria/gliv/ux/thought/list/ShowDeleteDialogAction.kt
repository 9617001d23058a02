/*
 * Asks the list state to show the delete dialog, passing the captured Android context.
 */
package org.valnoria.gliv.ux.thought.list

import android.content.Context

class ShowDeleteDialogAction(private val state: ThoughtListState, private val context: Context) : () -> Unit {
    override fun invoke() {
        state.onShowDeleteDialog(context)
    }
}
