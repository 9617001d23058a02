/*
 * Calls NoteItemsEdit again with a list of note items, a flag and a list handler.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.user.note.NoteItem

class `NoteEditKt$$ExternalSyntheticLambda30`(
    @JvmField val `f$0`: List<NoteItem>,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$2`: Function1<List<NoteItem>, Unit>,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from f$3 with bit 0 set, so 8 gives 9. f$4 is passed unchanged.
        NoteEditKt.NoteItemsEdit(`f$0`, `f$1`, `f$2`, composer, updateChangedFlags(`f$3` or 1), `f$4`)
    }
}
