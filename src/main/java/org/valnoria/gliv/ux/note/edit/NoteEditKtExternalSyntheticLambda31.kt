/*
 * Calls ReminderText again for the captured note item.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.user.note.NoteItem

class `NoteEditKt$$ExternalSyntheticLambda31`(
    @JvmField val `f$0`: NoteItem,
    @JvmField val `f$1`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags are ORed with 1, so 0 becomes 1 and 6 becomes 7.
        NoteEditKt.ReminderText(`f$0`, composer, updateChangedFlags(`f$1` or 1))
    }
}
