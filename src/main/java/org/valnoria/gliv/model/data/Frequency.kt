/*
 * Reminder repeat frequencies, each with a label resource and a one-unit Period; MONTHLY is a
 * calendar month, not a fixed number of days.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import java.time.Period
import org.valnoria.gliv.R

enum class Frequency(@StringRes val resId: Int, val period: Period) {
    DAILY(R.string.reminder_repeat_frequency_daily, Period.ofDays(1)),
    WEEKLY(R.string.reminder_repeat_frequency_weekly, Period.ofWeeks(1)),
    MONTHLY(R.string.reminder_repeat_frequency_monthly, Period.ofMonths(1))
}
