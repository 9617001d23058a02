/*
 * Calls ReminderText again for the captured note item with the given Composer.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.db.user.note.NoteItem

class `NoteEditKt$$ExternalSyntheticLambda32`(
    @JvmField val `f$0`: NoteItem,
    @JvmField val `f$1`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored flags is forced on, so 4 becomes 5 and 5 stays 5.
        NoteEditKt.ReminderText(`f$0`, composer, updateChangedFlags(`f$1` or 1))
    }
}
