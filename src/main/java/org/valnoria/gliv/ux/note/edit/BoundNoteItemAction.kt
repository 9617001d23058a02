/*
 * Turns a per-item handler into a no-argument callback that always passes the captured item.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

class BoundNoteItemAction(
    @JvmField val action: Function1<NoteItem, Unit>,
    @JvmField val item: NoteItem,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke(item)
    }
}
