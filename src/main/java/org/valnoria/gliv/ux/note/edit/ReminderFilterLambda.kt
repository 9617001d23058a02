package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * Keeps only reminder items; the circle-item lambda beside it deliberately discards its input.
 */
class ReminderFilterLambda : (NoteItem) -> Boolean {
    override fun invoke(item: NoteItem) = item.type == NoteItem.Type.REMINDER
}

// Accepts a circle item and does nothing with it
class IgnoreCircleItemLambda : (CircleItem) -> Unit {
    override fun invoke(item: CircleItem) = Unit
}
