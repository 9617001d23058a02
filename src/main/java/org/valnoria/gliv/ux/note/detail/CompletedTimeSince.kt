package org.valnoria.gliv.ux.note.detail

import android.content.Context
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.liv.R

/**
 * The completion banner text: today, days ago, a week ago, or the date (year and abbreviated month) from ten days
 * on, as NoteDetailViewModel.completedTimeSince words it.
 */
fun completedTimeSince(context: Context, completedTime: LocalDateTime): String {
    val completedDate = completedTime.date.toJavaLocalDate()
    val daysAgo = ChronoUnit.DAYS.between(completedDate, LocalDate.now()).toInt()

    val middle = when (daysAgo) {
        0 -> context.getString(R.string.time_duration_today)
        in 1..6 -> context.resources.getQuantityString(R.plurals.days_ago, daysAgo, daysAgo)
        in 7..9 -> context.getString(R.string.time_duration_week_ago)
        else -> completedDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    }

    return context.getString(R.string.entry_banner_completed, middle)
}
