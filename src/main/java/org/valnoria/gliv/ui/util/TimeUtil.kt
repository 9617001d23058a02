package org.valnoria.gliv.ui.util

import android.app.Application
import java.util.Locale
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.util.ext.toEpochMilli
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R

class TimeUtil @Inject constructor(private val clock: Clock, private val context: Application) {
    /**
     * Get the elapsed time string since [time] to now(). If [time] is null, the elapsed
     * time will be "never" in the current locale. Otherwise, it will be "just now",
     * "one minute ago", "X minutes ago", "one hour ago", "X hours ago", "one day ago",
     * "X days ago", "one week ago", "X weeks ago", depending on the time elapsed between [time] and now,
     * or the future string if [time] is later than now.
     */
    fun elapsedTime(time: LocalDateTime?): String {
        if (time == null) {
            return context.getString(R.string.elapsed_never).lowercase(Locale.getDefault())
        }

        val now = clock.now().toLocalDateTime().toEpochMilli()
        val start = time.toEpochMilli()

        // Each timestamp is rounded to whole seconds before taking the difference.
        val secondsPast = (now + 500L).div(1000L).toInt() - (start + 500L).div(1000L).toInt()
        // Each unit rounds to nearest, so 90 seconds gives 2 minutes and 36 hours gives 2 days.
        val minutesPast = (secondsPast + 30).div(60)
        val hoursPast = (minutesPast + 30).div(60)
        val daysPast = (hoursPast + 12).div(24)
        // Four or more days already round up to one week ago.
        val weeksPast = (daysPast + 3).div(7)
        val resources = context.resources
        return when {
            weeksPast > 0 -> resources.getQuantityString(R.plurals.weeks_ago, weeksPast, weeksPast)
            daysPast > 0 -> resources.getQuantityString(R.plurals.days_ago, daysPast, daysPast)
            hoursPast > 0 -> resources.getQuantityString(R.plurals.hours_ago, hoursPast, hoursPast)
            minutesPast > 0 -> resources.getQuantityString(R.plurals.minutes_ago, minutesPast, minutesPast)
            // Between 31 and 29 seconds rounds to zero minutes yet still reads as one minute ago.
            secondsPast > 30 -> resources.getQuantityString(R.plurals.minutes_ago, 1, 1)
            // Zero to 30 seconds is just now; negative means time lies after now.
            secondsPast >= 0 -> context.getString(R.string.elapsed_just_now)
            else -> context.getString(R.string.elapsed_future)
        }
    }
}
