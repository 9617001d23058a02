/*
 * Maps the repeat choices offered for a reminder to the stored Frequency and Pattern values, and
 * back again. Each constant holds a string resource id for its label. NEVER stands for no
 * frequency and the one-time pattern, while the other three use the repeating pattern with their
 * matching frequency.
 */
package org.valnoria.gliv.ux.note.reminderstep

import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern

enum class ScheduleRepeat(val nameId: Int) {
    NEVER(R.string.reminder_repeat_frequency_never),
    DAILY(R.string.reminder_repeat_frequency_daily),
    WEEKLY(R.string.reminder_repeat_frequency_weekly),
    MONTHLY(R.string.reminder_repeat_frequency_monthly),
    ;

    val asFrequency: Frequency?
        get() {
            val value = when (this) {
                NEVER -> null
                DAILY -> Frequency.DAILY
                WEEKLY -> Frequency.WEEKLY
                MONTHLY -> Frequency.MONTHLY
            }
            return value
        }

    /**
     * The pattern alone cannot tell daily, weekly and monthly apart, so read asFrequency as well
     * to keep the interval.
     */
    val asPattern: Pattern
        get() {
            val value = when (this) {
                NEVER -> Pattern.ONCE
                DAILY -> Pattern.REPEAT
                WEEKLY -> Pattern.REPEAT
                MONTHLY -> Pattern.REPEAT
            }
            return value
        }

    companion object {
        /**
         * A null frequency gives NEVER. So fromFrequency(x.asFrequency) returns x for each of the
         * four constants, and NEVER, for example, goes through null and back to NEVER.
         */
        fun fromFrequency(frequency: Frequency?): ScheduleRepeat {
            val value = when (frequency) {
                null -> NEVER
                Frequency.DAILY -> DAILY
                Frequency.WEEKLY -> WEEKLY
                Frequency.MONTHLY -> MONTHLY
            }
            return value
        }
    }
}
