/*
 * Binds a delete callback to one item; a no-argument call passes that item to it.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

class DeleteActionHandler(
    private val onDeleteAction: (ThoughtItem) -> Unit,
    private val item: ThoughtItem,
) : Function0<Unit> {

    override operator fun invoke() {
        onDeleteAction(item)
    }
}
