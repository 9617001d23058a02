/*
 * Renders WhenField with the captured date, time and enabled flag and the start, time and when
 * click callbacks, using the Composer passed to invoke.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

class ReminderEditScreenKtExternalSyntheticLambda25(
    val date: LocalDate,
    val time: LocalTime,
    val enabled: Boolean,
    val onStartClick: () -> Unit,
    val onTimeClick: () -> Unit,
    val onWhenClick: () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored, and updateChangedFlags(1) yields identical flags on
        // every call.
        val updateChangedFlags = updateChangedFlags(1)
        WhenField(date, time, enabled, onStartClick, onTimeClick, onWhenClick, composer, updateChangedFlags)
    }
}
