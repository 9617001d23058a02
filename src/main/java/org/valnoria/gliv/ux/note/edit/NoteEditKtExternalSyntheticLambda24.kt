package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

class `NoteEditKt$$ExternalSyntheticLambda24`(
    @JvmField val `f$0`: Function1<NoteItem, Unit>,
    @JvmField val `f$1`: NoteItem,
) : Function0<Unit> {
    override fun invoke() {
        // Binds one item so the action can be used as a no-argument click handler.
        `f$0`.invoke(`f$1`)
    }
}
