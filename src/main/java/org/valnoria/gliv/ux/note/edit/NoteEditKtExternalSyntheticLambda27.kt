/*
 * Calls ReminderItem again for one note item, with two flags and two item handlers.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.user.note.NoteItem

class `NoteEditKt$$ExternalSyntheticLambda27`(
    @JvmField val `f$0`: NoteItem,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Function1<NoteItem, Unit>,
    @JvmField val `f$4`: Function1<NoteItem, Unit>,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Stored f$5 gets bit 0 set before updateChangedFlags, so 2 becomes 3. f$6 passes through
        // unchanged.
        NoteEditKt.ReminderItem(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer, updateChangedFlags(`f$5` or 1), `f$6`)
    }
}
