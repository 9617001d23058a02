/*
 * Each upcoming range carries a label string and the Period it spans.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import java.time.Period

import org.valnoria.gliv.R

enum class UpcomingRange(@StringRes val stringId: Int, val period: Period) {
    /**
     * Zero-day period, so adding it to a date gives back that same date.
     */
    DAY(stringId = R.string.goal_filter_range_today, period = Period.ofDays(0)),
    WEEK(stringId = R.string.goal_filter_range_7, period = Period.ofWeeks(1)),
    MONTH(stringId = R.string.goal_filter_range_30, period = Period.ofMonths(1)),
}
