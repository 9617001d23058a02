/*
 * Adapts EndsField to a (Composer, Int) callable. The captured repeat, end, date, count, enabled
 * flag and three callbacks are passed through unchanged, and count may be null.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat

class ReminderEditScreenKtExternalSyntheticLambda16(
    val repeat: ReminderRepeat,
    val end: ReminderEnd,
    val date: LocalDate,
    val count: Int?,
    val enabled: Boolean,
    val onEndChange: (ReminderEnd) -> Unit,
    val onCountChange: (Int) -> Unit,
    val onDateClick: () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used. Flags are always computed from the constant 1,
        // so every call hands EndsField the same flag value whatever the caller passes.
        val updateChangedFlags = updateChangedFlags(1)
        EndsField(repeat, end, date, count, enabled, onEndChange, onCountChange, onDateClick, composer, updateChangedFlags)
    }
}
