package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem

@Composable
fun PlatformMaterialTheme(content: @Composable () -> Unit) {
    content()
}

/**
 * A null item, a missing pattern or frequency, or a ONCE pattern all fall back to ONCE, so any
 * partial note still yields a repeat.
 */
val NoteItem?.reminderRepeat: ReminderRepeat get() = if (this == null || pattern == null || pattern == Pattern.ONCE || frequency == null) {
    ReminderRepeat.ONCE
} else {
    // The null check above makes this assertion hold; the when has no else branch, so adding a
    // Frequency value requires a new branch here.
    when (frequency!!) {
        Frequency.DAILY -> ReminderRepeat.DAILY
        Frequency.WEEKLY -> ReminderRepeat.WEEKLY
        Frequency.MONTHLY -> ReminderRepeat.MONTHLY
    }
}

/**
 * How a reminder repeats: its label, the word for one period (for "ends after N periods"), and the
 * pattern and frequency a NoteItem stores for it.
 */
enum class ReminderRepeat(@StringRes val titleId: Int, @StringRes val periodId: Int, val pattern: Pattern, val frequency: Frequency?) {
    ONCE(R.string.reminder_repeat_once, R.string.today_filter_range_day, Pattern.ONCE, null),
    DAILY(R.string.reminder_repeat_frequency_daily, R.string.today_filter_range_day, Pattern.REPEAT, Frequency.DAILY),
    WEEKLY(R.string.reminder_repeat_frequency_weekly, R.string.today_filter_range_week, Pattern.REPEAT, Frequency.WEEKLY),
    MONTHLY(R.string.reminder_repeat_frequency_monthly, R.string.today_filter_range_month, Pattern.REPEAT, Frequency.MONTHLY),
}
