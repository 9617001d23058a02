/*
 * Calls DateField again with a captured date-time, flag, date and date callback.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class `NoteEditKt$$ExternalSyntheticLambda23`(
    @JvmField val `f$0`: LocalDateTime,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$2`: LocalDate,
    @JvmField val `f$3`: Function1<LocalDate, Unit>,
    changed: Int,
    @JvmField val `f$5`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are always updateChangedFlags(1), and both changed arguments go unused. f$5 is
        // passed exactly as it was stored.
        NoteEditKt.DateField(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags(1), `f$5`)
    }
}
