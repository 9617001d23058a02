/*
 * Day, week and month filter spans, each pairing a label resource with a one-unit java.time
 * Period.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import java.time.Period
import org.valnoria.gliv.R

enum class FilterRange(@StringRes val stringId: Int, val period: Period) {
    DAY(R.string.today_filter_range_day, Period.ofDays(1)),
    WEEK(R.string.today_filter_range_week, Period.ofWeeks(1)),
    MONTH(R.string.today_filter_range_month, Period.ofMonths(1))
}
